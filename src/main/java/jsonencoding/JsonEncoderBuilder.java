/*
 * Gathers the settings a JsonWriter takes: exact-class encoder maps, a fallback that starts at
 * MISSING, and null skipping, off by default.
 */
package jsonencoding;

import encoders.ValueEncoder;
import java.util.HashMap;
import telemetry.EncoderConfig;

public class JsonEncoderBuilder {
    public final HashMap<Class<?>, ValueEncoder> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public EncoderConfig fallbackEncoder = EncoderConfig.MISSING;
    public boolean ignoreNullValues;
}
