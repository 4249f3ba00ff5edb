/*
 * Gathers the same parts that ProtobufWriter's constructor takes: object and value encoders keyed
 * by class, and a fallback that starts as EncoderConfig.MISSING, plus an int of options.
 */
package telemetry;

import encoders.ValueEncoder;
import java.util.HashMap;

public class EncoderBuilder {
    public final int options;
    public final HashMap<Class<?>, ValueEncoder> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public EncoderConfig fallbackEncoder = EncoderConfig.MISSING;

    public EncoderBuilder(int options) {
        this.options = options;
    }
}
