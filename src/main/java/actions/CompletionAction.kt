package actions

import flows.FlowSink

fun interface CompletionAction {
    suspend fun run(sink: FlowSink, cause: Throwable?)
}
