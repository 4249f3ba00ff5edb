/*
 * Gathers what AF-region handling draws on: camera properties, a Workaround setting, the frame
 * sink, executors and zoom, all fixed at construction.
 */
package control;

import camcompat.ZoomCompat;
import features.Workaround;

public class AfRegionController {
    public final CameraProperties properties;
    /**
     * One Workaround constant; the frame sink holds its own, which need not match this one.
     */
    public final Workaround workaround;
    public final CameraFrameSink frameSink;
    public final CameraExecutors executors;
    public final ZoomCompat zoomCompat;

    public AfRegionController(CameraProperties properties, Workaround workaround, CameraFrameSink frameSink, CameraExecutors executors, ZoomCompat zoomCompat) {
        this.properties = properties;
        this.workaround = workaround;
        this.frameSink = frameSink;
        this.executors = executors;
        this.zoomCompat = zoomCompat;
    }
}
