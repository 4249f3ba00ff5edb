package flows

import actions.CompletionAction
import kotlin.coroutines.cancellation.CancellationException

object FlowOps {
    /** Runs [action] for a failure; what it throws is kept as suppressed by [cause] and never replaces it. */
    suspend fun runSafely(sink: FlowSink, action: CompletionAction, cause: Throwable) {
        try {
            action.run(sink, cause)
        } catch (e: Throwable) {
            if (e !== cause) cause.addSuppressed(e)
        }
    }

    /** Collects [upstream] into [collector]; returns upstream's failure, while the collector's own failures propagate. */
    suspend fun collectCatching(upstream: FlowSource, collector: FlowSink): Throwable? {
        var downstreamError: Throwable? = null
        try {
            upstream.collect {
                try {
                    collector.emit(it)
                } catch (e: Throwable) {
                    downstreamError = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstreamError || e is CancellationException) throw e
            return e
        }
        return null
    }
}
