package functions

import flows.FlowSink
import refs.FlagRef

interface TriFunction {
    suspend fun invoke(flag: FlagRef, sink: FlowSink, value: Any?)
}
