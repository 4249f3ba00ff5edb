/*
 * Combines properties, the frame sink, executors, an ExposureSource and a Workaround setting, and
 * ZoomStateRegistry holds one. Its executors need not be the ones inside the frame sink or the
 * exposure source.
 */
package control;

import features.Workaround;

public class FlashController {
    public final CameraProperties properties;
    public final CameraFrameSink frameSink;
    public final CameraExecutors executors;
    public final ExposureSource exposureSource;
    public final Workaround workaround;

    public FlashController(CameraProperties properties, CameraFrameSink frameSink, CameraExecutors executors, ExposureSource exposureSource, Workaround workaround) {
        this.properties = properties;
        this.frameSink = frameSink;
        this.executors = executors;
        this.exposureSource = exposureSource;
        this.workaround = workaround;
    }
}
