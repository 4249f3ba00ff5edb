/*
 * Suspending action given only the flow's collector, with no value and no cause.
 */
package actions

import kotlinx.coroutines.flow.FlowCollector

fun interface StartAction {
    suspend fun run(sink: FlowCollector<Any?>)
}
