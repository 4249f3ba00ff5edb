package flows

import actions.CompletionAction
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowOps {
    /** Runs [action] for a failure; what it throws is kept as suppressed by [cause] and never replaces it. */
    suspend fun runSafely(sink: FlowCollector<Any?>, action: CompletionAction, cause: Throwable) {
        try {
            action.run(sink, cause)
        } catch (e: Throwable) {
            // Skips cause itself, since addSuppressed throws IllegalArgumentException when given
            // its own exception.
            if (e !== cause) cause.addSuppressed(e)
        }
    }

    /** Collects [upstream] into [collector]; returns upstream's failure, while the collector's own failures propagate. */
    suspend fun collectCatching(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var downstreamError: Throwable? = null
        try {
            upstream.collect {
                try {
                    collector.emit(it)
                } catch (e: Throwable) {
                    // Remembered so the outer catch can tell a collector failure from an upstream
                    // one.
                    downstreamError = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            // Cancellation is always rethrown and never returned as an upstream failure.
            if (e === downstreamError || e is CancellationException) throw e
            return e
        }
        // null means upstream completed normally.
        return null
    }
}
