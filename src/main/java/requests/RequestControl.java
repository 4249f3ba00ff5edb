/*
 * Keeps a map of capture request keys to values for each request type; both mutators are
 * synchronized and change the map before returning.
 */
package requests;

import android.hardware.camera2.CaptureRequest;
import camcompat.CaptureCompat;
import control.CameraExecutors;
import control.RequestTracker;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jobs.PendingWork;
import session.RequestType;

/** Holds the parameters that a camera's requests of each type carry. */
public class RequestControl implements session.RequestControl {
    /**
     * One shared, finished result, since every change is already applied when a method returns.
     */
    private static final PendingWork DONE = new PendingWork() {
    };
    public final CaptureCompat captureCompat;
    public final CameraExecutors executors;
    public final RequestTracker requestTracker;
    public final Map<RequestType, Map<CaptureRequest.Key<?>, Object>> parameters = new EnumMap<>(RequestType.class);

    public RequestControl(CaptureCompat captureCompat, CameraExecutors executors, RequestTracker requestTracker) {
        this.captureCompat = captureCompat;
        this.executors = executors;
        this.requestTracker = requestTracker;
    }

    @Override
    public synchronized PendingWork addParameters(Map<CaptureRequest.Key<?>, ?> values, RequestType type) {
        // The map for a type is made on first use; putAll overwrites, so adding CONTROL_AE_MODE 1
        // and then 3 for one type leaves 3.
        parameters.computeIfAbsent(type, t -> new HashMap<>()).putAll(values);
        return DONE;
    }

    @Override
    public synchronized PendingWork removeKeys(List<? extends CaptureRequest.Key<?>> keys, RequestType type) {
        Map<CaptureRequest.Key<?>, Object> values = parameters.get(type);
        // A type that never got parameters has nothing to remove.
        if (values != null) {
            values.keySet().removeAll(keys);
        }
        return DONE;
    }
}
