/*
 * Keeps one class-keyed table of encoders for three nested telemetry types and copies it into a
 * JSON or protobuf encoder builder. A ProtoPayload writes its RecordSink under SINK, that sink
 * writes its MessageWriter under MESSAGE, and the writer writes its ValueHolder's two provider
 * values under N_FLAG and M_FLAG.
 */
package telemetry;

import camera.ValueHolder;
import descriptors.Descriptor;
import encoders.TypedEncoder;
import java.util.HashMap;
import jsonencoding.JsonEncoderBuilder;
import widget.RecordSink;

/** The encoders of a log record: its payload, the sink, and the message with its flags. */
public final class EncoderRegistry {
    /**
     * Stays null until init runs; init is synchronized, so concurrent first calls still create
     * only one registry.
     */
    public static EncoderRegistry instance;
    private static final Descriptor SINK = new Descriptor("sink", 1);
    private static final Descriptor MESSAGE = new Descriptor("message", 1);
    private static final Descriptor N_FLAG = new Descriptor("androidNProvider", 1);
    private static final Descriptor M_FLAG = new Descriptor("androidMProvider", 2);
    public final HashMap<Class<?>, TypedEncoder> encoders = new HashMap<>();

    private EncoderRegistry() {
        encoders.put(ProtoPayload.class, (value, context) -> context.add(SINK, ((ProtoPayload) value).sink));
        encoders.put(RecordSink.class, (value, context) -> context.add(MESSAGE, ((RecordSink) value).message));
        encoders.put(MessageWriter.class, (value, context) -> {
            ValueHolder values = ((MessageWriter) value).values;
            context.add(N_FLAG, values.androidNProvider);
            context.add(M_FLAG, values.androidMProvider);
        });
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new EncoderRegistry();
        }
    }

    public void configure(JsonEncoderBuilder builder) {
        // putAll replaces any encoder the builder already had for these classes.
        builder.objectEncoders.putAll(encoders);
    }

    public void configure(EncoderBuilder builder) {
        builder.objectEncoders.putAll(encoders);
    }
}
