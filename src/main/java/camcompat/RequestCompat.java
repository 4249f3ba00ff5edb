/*
 * Groups a camera's properties, its executors and its request tracker into one immutable value.
 * ConfigCache holds one, and the same three types recur across the control classes.
 */
package camcompat;

import control.CameraExecutors;
import control.CameraProperties;
import control.RequestTracker;

public class RequestCompat {
    public final CameraProperties properties;
    public final CameraExecutors executors;
    public final RequestTracker requestTracker;

    public RequestCompat(CameraProperties properties, CameraExecutors executors, RequestTracker requestTracker) {
        this.properties = properties;
        this.executors = executors;
        this.requestTracker = requestTracker;
    }
}
