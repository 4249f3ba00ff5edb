package safety

import flows.FlowSink
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Forwards values only from the collecting coroutine, and none after [release]. */
class SafeSink(private var downstream: FlowSink?, private val context: CoroutineContext) : FlowSink {
    override suspend fun emit(value: Any?) {
        val sink = checkNotNull(downstream) { "Emission after the sink was released" }
        check(coroutineContext[Job] === context[Job]) { "Emission from another coroutine" }
        sink.emit(value)
    }

    fun release() {
        downstream = null
    }
}
