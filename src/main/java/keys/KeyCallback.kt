package keys

/** Completes one key event with whether the framework handled it. */
class KeyCallback(var target: Any?, private val onComplete: (Boolean) -> Unit) {
    /**
     * Starts true; nothing in this class changes it.
     */
    var active = true

    fun complete(handled: Boolean) = onComplete(handled)
}
