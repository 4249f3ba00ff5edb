package flows

interface FlowSource {
    suspend fun collect(collector: FlowSink)
}
