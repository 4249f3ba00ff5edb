/*
 * Looks up the CameraManager service on each get; the result may be null.
 */
package providers

import android.content.Context
import android.hardware.camera2.CameraManager

class ManagerProvider(private val context: Context) {
    fun get(): CameraManager? = context.getSystemService(CameraManager::class.java)
}
