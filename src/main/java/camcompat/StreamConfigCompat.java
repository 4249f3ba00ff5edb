/*
 * Pairs an Android stream configuration map with the metadata-backed features of the same camera,
 * both fixed at construction.
 */
package camcompat;

import android.hardware.camera2.params.StreamConfigurationMap;
import features.MetadataFeatures;

public class StreamConfigCompat {
    public final StreamConfigurationMap map;
    public final MetadataFeatures features;

    public StreamConfigCompat(StreamConfigurationMap map, MetadataFeatures features) {
        this.map = map;
        this.features = features;
    }
}
