package session

import android.hardware.camera2.CameraCaptureSession
import atomics.AtomicRef

class CallbackList {
    var callbacks: AtomicRef<List<CameraCaptureSession.StateCallback>>? = null
}
