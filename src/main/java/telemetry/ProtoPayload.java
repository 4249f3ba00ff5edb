/*
 * Wraps the RecordSink that EncoderRegistry writes as the payload's SINK field.
 */
package telemetry;

import widget.RecordSink;

public class ProtoPayload {
    public final RecordSink sink;

    public ProtoPayload(RecordSink sink) {
        this.sink = sink;
    }
}
