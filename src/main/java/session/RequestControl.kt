package session

import android.hardware.camera2.CaptureRequest
import jobs.PendingWork

/** The parameters that one camera's capture requests carry, by request type. */
interface RequestControl {
    /**
     * Adds these values to the parameters of requests of the given type; the returned work is how
     * callers follow the change.
     */
    fun addParameters(values: Map<CaptureRequest.Key<*>, Any>, type: RequestType): PendingWork

    fun removeKeys(keys: List<CaptureRequest.Key<*>>, type: RequestType): PendingWork

    /**
     * submit always targets DEFAULT, so callers of it never choose a request type.
     */
    companion object {
        /** Adds [values] to the default request's parameters. */
        fun submit(control: RequestControl, values: Map<CaptureRequest.Key<*>, Any>): PendingWork =
            control.addParameters(values, RequestType.DEFAULT)
    }
}
