package flows

fun interface FlowSink {
    suspend fun emit(value: Any?)
}
