/*
 * Opens a MessageChannel named "app/keyevent" on the given messenger, which sends JSON objects.
 */
package channels

import channel.MessageChannel
import messaging.BinaryMessenger

class KeyEventChannel(messenger: BinaryMessenger) {
    val channel = MessageChannel(messenger, "app/keyevent")
}
