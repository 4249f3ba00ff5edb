package safety

import kotlin.coroutines.cancellation.CancellationException

/** Ends a collection early; [owner] is the sink that raised it. */
class AbortException(val owner: Any?) : CancellationException("Flow was aborted")
