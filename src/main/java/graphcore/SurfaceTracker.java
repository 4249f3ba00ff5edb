/*
 * Bundles a stream graph, a surface manager, an output map and a DelegateFactory controller
 * provider whose target can be bound later; each is set once by the constructor.
 */
package graphcore;

import dagger.internal.DelegateFactory;
import outputs.OutputMap;
import pipe.SurfaceManager;

public class SurfaceTracker {
    public final StreamGraphImpl streamGraph;
    public final DelegateFactory controllerProvider;
    public final SurfaceManager surfaceManager;
    public final OutputMap outputMap;

    public SurfaceTracker(StreamGraphImpl streamGraph, DelegateFactory controllerProvider, SurfaceManager surfaceManager, OutputMap outputMap) {
        this.streamGraph = streamGraph;
        this.controllerProvider = controllerProvider;
        this.surfaceManager = surfaceManager;
        this.outputMap = outputMap;
    }
}
