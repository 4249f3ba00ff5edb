package messaging

/** Sends messages to the other side's handler of a channel, and takes this side's handlers. */
interface BinaryMessenger {
    /**
     * reply is nullable, so a sender may pass none when it needs no answer.
     */
    fun send(channel: String, message: Any?, reply: Reply?)

    fun setMessageHandler(channel: String, handler: Handler?)

    fun interface Handler {
        fun onMessage(message: Any?, reply: Reply)
    }

    fun interface Reply {
        fun reply(message: Any?)
    }
}
