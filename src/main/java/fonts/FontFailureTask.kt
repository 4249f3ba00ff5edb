/*
 * Runnable that gets the callback from its Supplier only when run and passes it the failure
 * reason.
 */
package fonts

import deps.Supplier

class FontFailureTask(private val callback: Supplier, private val reason: Int) : Runnable {
    override fun run() {
        (callback.get() as FontCallback).onTypefaceRequestFailed(reason)
    }
}
