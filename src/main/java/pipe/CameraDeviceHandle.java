/*
 * Wraps one MetadataSource; the field and cameraDevices both return that same object.
 */
package pipe;

import session.MetadataSource;

public class CameraDeviceHandle {
    public final MetadataSource source;

    public CameraDeviceHandle(MetadataSource source) {
        this.source = source;
    }

    public MetadataSource cameraDevices() {
        return source;
    }
}
