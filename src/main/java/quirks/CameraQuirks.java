package quirks;

import camcompat.StreamConfigCompat;
import cameracore.QuirkSet;
import pipe.CameraMetadata;

public class CameraQuirks {
    public final CameraMetadata metadata;
    public final StreamConfigCompat streamConfig;
    /** The code gives no rule that puts a quirk in a camera's set, so it stays empty. */
    private final QuirkSet quirks = new QuirkSet();

    public CameraQuirks(CameraMetadata metadata, StreamConfigCompat streamConfig) {
        this.metadata = metadata;
        this.streamConfig = streamConfig;
    }

    /**
     * Returns the one set made with this object, not a copy.
     */
    public QuirkSet getQuirks() {
        return quirks;
    }
}
