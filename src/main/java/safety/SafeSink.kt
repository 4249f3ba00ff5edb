/*
 * Guards a downstream collector; both checks throw IllegalStateException, so misuse fails the
 * emitting coroutine instead of emitting.
 */
package safety

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Forwards values only from the collecting coroutine, and none after [release]. */
class SafeSink(private var downstream: FlowCollector<Any?>?, private val context: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val sink = checkNotNull(downstream) { "Emission after the sink was released" }
        // Job identity is compared, so a child coroutine of the collector, which has its own Job,
        // is refused too.
        check(coroutineContext[Job] === context[Job]) { "Emission from another coroutine" }
        sink.emit(value)
    }

    fun release() {
        downstream = null
    }
}
