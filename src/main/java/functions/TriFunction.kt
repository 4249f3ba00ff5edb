/*
 * Suspending call given a FlagRef, a collector and one value.
 */
package functions

import kotlinx.coroutines.flow.FlowCollector
import refs.FlagRef

interface TriFunction {
    suspend fun invoke(flag: FlagRef, sink: FlowCollector<Any?>, value: Any?)
}
