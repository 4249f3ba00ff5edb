package fonts

import android.graphics.Typeface

/** Hears how a font request ended; the library's caller hands it in through a [deps.Supplier]. */
interface FontCallback {
    fun onTypefaceRetrieved(typeface: Typeface?)

    /**
     * reason is an int code, passed through unchanged by FontFailureTask.
     */
    fun onTypefaceRequestFailed(reason: Int)
}
