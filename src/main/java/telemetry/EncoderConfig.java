package telemetry;

import encoders.EncodingFailure;
import encoders.ValueEncoder;

/** The encoder a writer falls back to for a type that has none. */
public interface EncoderConfig extends ValueEncoder {
    /**
     * Throws rather than writing nothing, so one type without an encoder fails the whole encoding.
     */
    EncoderConfig MISSING = (value, context) -> {
        throw new EncodingFailure("No encoder for " + value.getClass());
    };
}
