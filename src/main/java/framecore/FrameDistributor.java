/*
 * A frame listener tied to one stream graph and one capture queue, with a realtime flag fixed at
 * construction; CameraGraphImpl holds one.
 */
package framecore;

import graphcore.StreamGraphImpl;
import pipe.FrameListener;

public class FrameDistributor implements FrameListener {
    public final StreamGraphImpl streamGraph;
    public final FrameCaptureQueue captureQueue;
    public final boolean realtime;

    public FrameDistributor(StreamGraphImpl streamGraph, FrameCaptureQueue captureQueue, boolean realtime) {
        this.streamGraph = streamGraph;
        this.captureQueue = captureQueue;
        this.realtime = realtime;
    }
}
