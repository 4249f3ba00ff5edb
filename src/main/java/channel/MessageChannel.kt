package channel

import messaging.BinaryMessenger
import org.json.JSONObject

/** A channel whose messages are JSON objects; replies are handed on as the JSON text that came back. */
class MessageChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun send(message: Any?, reply: BinaryMessenger.Reply?) {
        // message must be a non-null Map, or the cast throws before anything is sent.
        messenger.send(name, JSONObject(message as Map<*, *>).toString(), reply)
    }
}
