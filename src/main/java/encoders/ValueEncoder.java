package encoders;

import java.io.IOException;

/**
 * IOException raised by the context's writes reaches the caller unchanged.
 */
public interface ValueEncoder {
    /** Writes the fields of value to context. */
    void encode(Object value, EncoderContext context) throws IOException;
}
