/*
 * Streams values through android.util.JsonWriter: primitives go out directly, while other objects
 * become JSON objects whose fields their encoder writes by calling back into this context, so
 * nesting recurses through both add methods.
 */
package jsonencoding;

import descriptors.Descriptor;
import encoders.EncoderContext;
import encoders.ValueEncoder;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import telemetry.EncoderConfig;

/** Writes values as JSON, records as objects of their fields. */
public class JsonWriter implements EncoderContext {
    public final android.util.JsonWriter writer;
    private final HashMap<Class<?>, ValueEncoder> objectEncoders;
    private final HashMap<Class<?>, ValueEncoder> valueEncoders;
    private final EncoderConfig fallback;
    private final boolean ignoreNullValues;

    public JsonWriter(Writer out, HashMap<Class<?>, ValueEncoder> objectEncoders, HashMap<Class<?>, ValueEncoder> valueEncoders, EncoderConfig fallback, boolean ignoreNullValues) {
        writer = new android.util.JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public void add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof String) {
            writer.value((String) value);
        } else {
            // Lookup is by exact runtime class, objectEncoders before valueEncoders, then the
            // fallback; a subclass of a registered class falls through to the next choice.
            ValueEncoder encoder = objectEncoders.getOrDefault(value.getClass(), valueEncoders.getOrDefault(value.getClass(), fallback));
            writer.beginObject();
            // Whichever encoder wins, its output sits inside an object, so it must write named
            // fields.
            encoder.encode(value, this);
            writer.endObject();
        }
    }

    @Override
    public void add(Descriptor field, Object value) throws IOException {
        // A skipped null writes neither name nor value, so the field is absent rather than null.
        if (value == null && ignoreNullValues) {
            return;
        }
        writer.name(field.name);
        add(value);
    }

    public void close() throws IOException {
        writer.close();
    }
}
