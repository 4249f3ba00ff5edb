/*
 * Pairs an Android context, which may be null, with a TimeSource.
 */
package creation

import android.content.Context

class ContextFactory(val context: Context?, val clock: TimeSource)
