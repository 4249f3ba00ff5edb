package channels

import android.view.KeyEvent
import keys.KeyCallback

/**
 * Receives an Android key event together with a KeyCallback from the caller.
 */
interface KeyResponder {
    fun handleEvent(event: KeyEvent, callback: KeyCallback)
}
