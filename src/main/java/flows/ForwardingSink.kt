package flows

import actions.ContinuePredicate
import handlers.MapAction
import kotlinx.coroutines.flow.FlowCollector
import safety.AbortException

/** Emits values that pass [predicate] and aborts at the first that fails, or emits each value mapped by [transform]. */
class ForwardingSink private constructor(
    private val downstream: FlowCollector<Any?>,
    private val predicate: ContinuePredicate?,
    private val transform: MapAction?,
) : FlowCollector<Any?> {
    constructor(predicate: ContinuePredicate, mode: Int, downstream: FlowCollector<Any?>) : this(downstream, predicate, null)

    constructor(downstream: FlowCollector<Any?>, transform: MapAction) : this(downstream, null, transform)

    /**
     * Transform mode wins. predicate is non-null whenever transform is null, since only the
     * constructors set them.
     */
    override suspend fun emit(value: Any?) {
        // A value that fails the predicate is not emitted; AbortException is built with this sink.
        if (transform != null) downstream.emit(transform.apply(value))
        else if (predicate!!.test(value)) downstream.emit(value)
        else throw AbortException(this)
    }
}
