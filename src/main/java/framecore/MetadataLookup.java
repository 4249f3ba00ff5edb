/*
 * Finds a camera's metadata by asking the MetadataSource directly for that id; nothing is cached
 * here.
 */
package framecore;

import pipe.CameraMetadata;
import session.MetadataSource;

public final class MetadataLookup {
    private MetadataLookup() {
    }

    public static CameraMetadata find(MetadataSource source, String cameraId) {
        return source.getMetadata(cameraId);
    }
}
