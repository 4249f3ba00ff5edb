package graphcore;

import outputs.OutputMap;
import pipe.SurfaceManager;
import provide.ForwardingProvider;

public class SurfaceTracker {
    public final StreamGraphImpl streamGraph;
    public final ForwardingProvider controllerProvider;
    public final SurfaceManager surfaceManager;
    public final OutputMap outputMap;

    public SurfaceTracker(StreamGraphImpl streamGraph, ForwardingProvider controllerProvider, SurfaceManager surfaceManager, OutputMap outputMap) {
        this.streamGraph = streamGraph;
        this.controllerProvider = controllerProvider;
        this.surfaceManager = surfaceManager;
        this.outputMap = outputMap;
    }
}
