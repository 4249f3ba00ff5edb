/*
 * Passes each value emitted into it, together with its flag and downstream collector, to a
 * three-argument transform.
 */
package transforms

import functions.TriFunction
import kotlinx.coroutines.flow.FlowCollector
import refs.FlagRef

class FlagSink(private val flag: FlagRef, private val downstream: FlowCollector<Any?>, private val transform: TriFunction) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = transform.invoke(flag, downstream, value)
}
