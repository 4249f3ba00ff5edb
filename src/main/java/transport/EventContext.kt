package transport

/** The backend that a stream of events is sent to. */
open class EventContext(val backendName: String)
