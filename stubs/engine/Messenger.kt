// Stand-in for the engine side of the message channels: one of two in-process ends made by pair(); each keeps one
// handler per channel name, and a message sent on one end reaches the other end's handler, its reply the sender.
package engine

import messaging.BinaryMessenger

class Messenger private constructor() : BinaryMessenger {
    private lateinit var peer: Messenger
    private val handlers = HashMap<String, BinaryMessenger.Handler>()

    override fun send(channel: String, message: Any?, reply: BinaryMessenger.Reply?) {
        val handler = synchronized(peer.handlers) { peer.handlers[channel] }
        if (handler == null) reply?.reply(null) else handler.onMessage(message) { reply?.reply(it) }
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.Handler?) {
        synchronized(handlers) { if (handler == null) handlers.remove(channel) else handlers[channel] = handler }
    }

    companion object {
        /** The two ends: the app's and the engine's. */
        fun pair(): Pair<Messenger, Messenger> {
            val app = Messenger()
            val engine = Messenger()
            app.peer = engine
            engine.peer = app
            return app to engine
        }
    }
}
