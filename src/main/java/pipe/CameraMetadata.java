/*
 * Answers both MetadataAccess.get and MetadataReader.read from the same CameraCharacteristics, so
 * the two views always agree; a key the camera lacks comes back null, as CameraCharacteristics.get
 * gives.
 */
package pipe;

import android.hardware.camera2.CameraCharacteristics;
import properties.MetadataReader;
import session.MetadataAccess;

/** One camera's characteristics. */
public class CameraMetadata implements MetadataAccess, MetadataReader {
    public final CameraCharacteristics characteristics;

    public CameraMetadata(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }

    @Override
    public <T> T read(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
