/*
 * Holds a camera's config and metadata, and exposes the metadata through the CameraInfo interface.
 */
package control;

import integration.CameraConfig;
import pipe.CameraMetadata;
import session.CameraInfo;

public class CameraProperties implements CameraInfo {
    public final CameraConfig config;
    public final CameraMetadata metadata;

    public CameraProperties(CameraConfig config, CameraMetadata metadata) {
        this.config = config;
        this.metadata = metadata;
    }

    /**
     * Returns the stored metadata as a plain Object: the same reference on each call, or null if
     * it was built with null.
     */
    @Override
    public Object getMetadata() {
        return metadata;
    }
}
