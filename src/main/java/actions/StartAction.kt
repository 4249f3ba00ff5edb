package actions

import flows.FlowSink

fun interface StartAction {
    suspend fun run(sink: FlowSink)
}
