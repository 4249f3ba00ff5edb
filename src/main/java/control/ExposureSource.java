/*
 * Groups camera properties, the frame sink and executors; FlashController takes one as its
 * exposure source.
 */
package control;

public class ExposureSource {
    public final CameraProperties properties;
    public final CameraFrameSink frameSink;
    public final CameraExecutors executors;

    public ExposureSource(CameraProperties properties, CameraFrameSink frameSink, CameraExecutors executors) {
        this.properties = properties;
        this.frameSink = frameSink;
        this.executors = executors;
    }
}
