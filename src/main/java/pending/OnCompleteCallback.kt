/*
 * Called with a PendingTask once that task has completed.
 */
package pending

fun interface OnCompleteCallback {
    fun onComplete(task: PendingTask)
}
