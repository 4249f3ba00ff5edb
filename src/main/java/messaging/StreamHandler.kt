/*
 * Receives a listen call with arguments and an event sink, and later a cancel call.
 */
package messaging

interface StreamHandler {
    fun onListen(arguments: Any?, sink: EventSink)

    fun onCancel()
}
