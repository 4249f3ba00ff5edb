/*
 * Reads one camera characteristic by key, giving a nullable result.
 */
package properties

import android.hardware.camera2.CameraCharacteristics

interface MetadataReader {
    fun <T> read(key: CameraCharacteristics.Key<T>): T?
}
