/*
 * Of its overrides, getDevice and each capture, burst, repeating, prepare, teardown, finalize and
 * abort call fail at once with the same IllegalStateException. The other three answer without a
 * device: there is no input surface, the session is not reprocessable, and close does nothing.
 */
package session

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.os.Handler
import android.view.Surface

/** The session handed to state callbacks; it has no camera device, so it cannot capture. */
class SessionWrapper : CameraCaptureSession() {
    /**
     * Returning Nothing lets this one throw serve as the body of overrides that return Int, Unit
     * or CameraDevice alike, so each fails before it reads any argument.
     */
    private fun noDevice(): Nothing = throw IllegalStateException("Session has no camera device")

    override fun getDevice(): CameraDevice = noDevice()

    override fun prepare(surface: Surface) = noDevice()

    override fun prepare(maxCount: Int, surface: Surface) = noDevice()

    override fun tearDown(surface: Surface) = noDevice()

    override fun finalizeOutputConfigurations(configs: List<OutputConfiguration>) = noDevice()

    override fun capture(request: CaptureRequest, listener: CaptureCallback?, handler: Handler?): Int = noDevice()

    override fun captureBurst(requests: List<CaptureRequest>, listener: CaptureCallback?, handler: Handler?): Int =
        noDevice()

    override fun setRepeatingRequest(request: CaptureRequest, listener: CaptureCallback?, handler: Handler?): Int =
        noDevice()

    override fun setRepeatingBurst(requests: List<CaptureRequest>, listener: CaptureCallback?, handler: Handler?): Int =
        noDevice()

    override fun stopRepeating() = noDevice()

    override fun abortCaptures() = noDevice()

    override fun isReprocessable() = false

    override fun getInputSurface(): Surface? = null

    /**
     * Left empty, so closing never throws, unlike capturing.
     */
    override fun close() {}
}
