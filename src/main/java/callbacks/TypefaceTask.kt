/*
 * Runnable that gets the callback from its Supplier only when run, casts it to FontCallback and
 * passes it the stored typeface, which may be null.
 */
package callbacks

import android.graphics.Typeface
import deps.Supplier
import fonts.FontCallback

class TypefaceTask(private val callback: Supplier, mode: Int, private val typeface: Typeface?) : Runnable {
    override fun run() {
        (callback.get() as FontCallback).onTypefaceRetrieved(typeface)
    }
}
