package compat

import android.view.View

object ImeCompat {
    /** Lets [view] take focus, which the input method serves its calls through. */
    fun prepare(view: View) {
        view.isFocusable = true
        // Setting this too lets a tap focus the view in touch mode, not only key navigation.
        view.isFocusableInTouchMode = true
    }
}
