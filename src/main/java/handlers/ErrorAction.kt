/*
 * A suspending handler given the flow collector and the error raised.
 */
package handlers

import kotlinx.coroutines.flow.FlowCollector

fun interface ErrorAction {
    suspend fun run(collector: FlowCollector<Any?>, error: Throwable)
}
