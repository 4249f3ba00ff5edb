/*
 * Every emit throws the same stored error, so collection fails at the first value, while a flow
 * with no values completes normally.
 */
package flows

import kotlinx.coroutines.flow.FlowCollector

class ThrowingSink(private val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}
