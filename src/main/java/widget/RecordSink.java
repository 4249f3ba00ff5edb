package widget;

import telemetry.MessageWriter;

/** A log record; its message is set by the encoder before each encoding. */
public class RecordSink {
    /**
     * Null until set; written by ProtobufWriter, a null message leaves the field out.
     */
    public MessageWriter message;
}
