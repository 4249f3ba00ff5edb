/*
 * Turns a camera id into CameraMetadata through the camera manager, so callers see a single
 * unchecked exception type when the lookup fails.
 */
package session;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import pipe.CameraMetadata;
import pipe.MetadataAccessException;

/** Reads a camera's characteristics from the camera manager. */
public class MetadataSource {
    public final CameraManager manager;

    public MetadataSource(CameraManager manager) {
        this.manager = manager;
    }

    public CameraMetadata getMetadata(String cameraId) {
        try {
            return new CameraMetadata(manager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException | IllegalArgumentException e) {
            // An id that matches no camera (IllegalArgumentException) and an access failure both
            // surface as a MetadataAccessException that wraps the cause.
            throw new MetadataAccessException(e);
        }
    }
}
