/*
 * Ties the session to camera metadata, the frame sink, executors and a request tracker, all fixed
 * at construction. RequestCompat and UseCaseGroup also take the RequestTracker type.
 */
package control;

import pipe.CameraMetadata;

public class CaptureSessionCoordinator {
    public final CameraMetadata metadata;
    public final CameraFrameSink frameSink;
    public final CameraExecutors executors;
    public final RequestTracker requestTracker;

    public CaptureSessionCoordinator(CameraMetadata metadata, CameraFrameSink frameSink, CameraExecutors executors, RequestTracker requestTracker) {
        this.metadata = metadata;
        this.frameSink = frameSink;
        this.executors = executors;
        this.requestTracker = requestTracker;
    }
}
