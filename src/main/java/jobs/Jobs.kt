package jobs

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

object Jobs {
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
