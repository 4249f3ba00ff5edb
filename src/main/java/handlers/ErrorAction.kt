package handlers

import flows.FlowSink

fun interface ErrorAction {
    suspend fun run(collector: FlowSink, error: Throwable)
}
