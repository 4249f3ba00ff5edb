/*
 * Declares a generic, typed lookup of a value by camera characteristics key.
 */
package session;

import android.hardware.camera2.CameraCharacteristics;

public interface MetadataAccess {
    <T> T get(CameraCharacteristics.Key<T> key);
}
