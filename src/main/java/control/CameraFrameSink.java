/*
 * Pairs camera properties and executors with one Workaround setting. The exposure, flash,
 * AF-region and session-coordinator classes each take one as their frame sink.
 */
package control;

import features.Workaround;

public class CameraFrameSink {
    public final CameraProperties properties;
    public final Workaround workaround;
    public final CameraExecutors executors;

    public CameraFrameSink(CameraProperties properties, Workaround workaround, CameraExecutors executors) {
        this.properties = properties;
        this.workaround = workaround;
        this.executors = executors;
    }
}
