package flows

class ThrowingSink(private val error: Throwable) : FlowSink {
    override suspend fun emit(value: Any?) = throw error
}
