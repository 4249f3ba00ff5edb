package replies

import android.util.Log
import keys.KeyCallback
import messaging.BinaryMessenger
import org.json.JSONObject

/** Mode 3 reads `handled` from a JSON reply and hands it to [target]; mode 24 completes the key callback. */
class ReplyBridge(private val mode: Int, private val target: Any?) : BinaryMessenger.Reply {
    override fun reply(message: Any?) {
        // Every mode other than 24 takes the JSON path.
        if (mode == 24) {
            (target as KeyCallback).complete(message as Boolean)
            return
        }
        // Bad JSON, a missing key or a reply that is not a string all give false.
        val handled = try {
            JSONObject(message as String).getBoolean("handled")
        } catch (e: Exception) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: $message", e)
            false
        }
        (target as BinaryMessenger.Reply).reply(handled)
    }
}
