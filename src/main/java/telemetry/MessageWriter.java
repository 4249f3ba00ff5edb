/*
 * Wraps the ValueHolder whose two provider values EncoderRegistry writes for a message.
 */
package telemetry;

import camera.ValueHolder;

public class MessageWriter {
    public final ValueHolder values;

    public MessageWriter(ValueHolder values) {
        this.values = values;
    }
}
