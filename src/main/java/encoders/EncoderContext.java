package encoders;

import descriptors.Descriptor;
import java.io.IOException;

/** Where an encoder writes a record's fields: JSON or protobuf. */
public interface EncoderContext {
    /**
     * Writes one field under its descriptor; write failures surface as IOException.
     */
    void add(Descriptor field, Object value) throws IOException;
}
