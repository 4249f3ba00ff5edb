package pending

/** The result side of a [TaskSource]: it completes once and then tells its listeners. */
class PendingTask {
    private val listeners = ArrayList<OnCompleteCallback>()
    var isComplete = false
        private set
    var exception: Exception? = null
        private set

    fun addOnCompleteListener(listener: OnCompleteCallback) {
        synchronized(this) {
            // Checked under the lock, so a listener is either queued or run now, and never lost.
            if (!isComplete) {
                listeners.add(listener)
                return
            }
        }
        // Runs on the caller's thread, outside the lock, when the task is already complete.
        listener.onComplete(this)
    }

    /** Fails the task; false if it had already completed. */
    internal fun fail(error: Exception): Boolean {
        synchronized(this) {
            if (isComplete) return false
            exception = error
            isComplete = true
        }
        // Runs outside the lock; each listener queued before completion runs once.
        listeners.forEach { it.onComplete(this) }
        return true
    }
}
