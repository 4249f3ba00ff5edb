/*
 * Owns one PendingTask and fails it; setError returns false if the task was already complete.
 */
package pending

class TaskSource {
    val task = PendingTask()

    fun setError(error: Exception) = task.fail(error)
}
