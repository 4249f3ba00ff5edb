/*
 * Writes each added field straight to the stream as a key followed by its value. A string or an
 * object is first built in a byte buffer, so that its length prefix can come before its bytes.
 * Objects are encoded by a child writer that shares the encoder maps and fallback, so nested
 * messages recurse in the same way.
 */
package telemetry;

import descriptors.Descriptor;
import encoders.EncoderContext;
import encoders.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Writes fields as protobuf: varints for booleans and integers, length-delimited strings and messages. */
public class ProtobufWriter implements EncoderContext {
    private final OutputStream out;
    private final HashMap<Class<?>, ValueEncoder> objectEncoders;
    private final HashMap<Class<?>, ValueEncoder> valueEncoders;
    private final EncoderConfig fallback;

    public ProtobufWriter(OutputStream out, HashMap<Class<?>, ValueEncoder> objectEncoders, HashMap<Class<?>, ValueEncoder> valueEncoders, EncoderConfig fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    @Override
    public void add(Descriptor field, Object value) throws IOException {
        // A null value writes nothing, not even a key.
        if (value == null) {
            return;
        }
        if (value instanceof Boolean || value instanceof Integer || value instanceof Long) {
            varint(field.tag << 3);
            // Integer and Long widen to long, so a negative int takes ten varint bytes, because
            // the loop shifts without sign.
            varint(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            return;
        }
        ByteArrayOutputStream nested = new ByteArrayOutputStream();
        if (value instanceof String) {
            nested.write(((String) value).getBytes(StandardCharsets.UTF_8));
        } else {
            // Looks up the exact class in objectEncoders, then in valueEncoders, and otherwise
            // takes the fallback, so an unregistered subclass of a registered class falls through
            // to the fallback.
            ValueEncoder encoder = objectEncoders.getOrDefault(value.getClass(), valueEncoders.getOrDefault(value.getClass(), fallback));
            encoder.encode(value, new ProtobufWriter(nested, objectEncoders, valueEncoders, fallback));
        }
        // Wire type 2: tag 1 gives key byte 0x0A, and an empty string still writes the key and a
        // length of 0.
        varint(field.tag << 3 | 2);
        varint(nested.size());
        nested.writeTo(out);
    }

    private void varint(long value) throws IOException {
        // Writes seven bits per byte, lowest group first, with the high bit set while more bytes
        // follow: 300 writes 0xAC and then 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
