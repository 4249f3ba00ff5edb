package events

import messaging.BinaryMessenger
import messaging.EventSink
import messaging.StreamHandler

/**
 * A stream of events on one channel. The other side sends `{"method": "listen"|"cancel", "args": ...}`;
 * events go back on the same channel.
 */
class EventStream(private val messenger: BinaryMessenger, private val name: String) {
    fun setHandler(handler: StreamHandler?) {
        // A null handler is passed on as null instead of being wrapped.
        messenger.setMessageHandler(name, handler?.let {
            // Each incoming message must be a Map; otherwise the cast throws and no reply is sent.
            BinaryMessenger.Handler { message, reply ->
                val call = message as Map<*, *>
                // Methods other than "listen" and "cancel" are ignored but still get the null
                // reply.
                when (call["method"]) {
                    "listen" -> it.onListen(call["args"], EventSink { event -> messenger.send(name, event, null) })
                    "cancel" -> it.onCancel()
                }
                // Every handled call is answered with null, whatever the method was.
                reply.reply(null)
            }
        })
    }
}
