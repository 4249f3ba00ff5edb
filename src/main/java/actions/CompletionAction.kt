/*
 * Suspending callback given a flow's collector and a Throwable cause, which may be null.
 */
package actions

import kotlinx.coroutines.flow.FlowCollector

fun interface CompletionAction {
    suspend fun run(sink: FlowCollector<Any?>, cause: Throwable?)
}
