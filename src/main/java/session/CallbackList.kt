/*
 * Holds an atomic reference to a list of session state callbacks, null until assigned.
 */
package session

import android.hardware.camera2.CameraCaptureSession
import kotlinx.atomicfu.AtomicRef

class CallbackList {
    var callbacks: AtomicRef<List<CameraCaptureSession.StateCallback>>? = null
}
