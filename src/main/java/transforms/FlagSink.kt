package transforms

import flows.FlowSink
import functions.TriFunction
import refs.FlagRef

class FlagSink(private val flag: FlagRef, private val downstream: FlowSink, private val transform: TriFunction) : FlowSink {
    override suspend fun emit(value: Any?) = transform.invoke(flag, downstream, value)
}
