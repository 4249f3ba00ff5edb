/*
 * Holds one camera's metadata; StreamConfigCompat pairs it with a stream map.
 */
package features;

import pipe.CameraMetadata;

public class MetadataFeatures {
    public final CameraMetadata metadata;

    public MetadataFeatures(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
