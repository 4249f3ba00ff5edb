package graphcore;

import outputs.OutputMap;
import pipe.CameraMetadata;
import pipe.GraphConfig;
import pipe.StreamGraph;
import provide.ForwardingProvider;
import support.GraphDefaults;

public class StreamGraphImpl implements StreamGraph {
    public final CameraMetadata metadata;
    public final GraphConfig config;
    public final GraphDefaults defaults;
    public final ForwardingProvider controllerProvider;
    public final OutputMap outputMap = new OutputMap();

    public StreamGraphImpl(CameraMetadata metadata, GraphConfig config, GraphDefaults defaults, ForwardingProvider controllerProvider) {
        this.metadata = metadata;
        this.config = config;
        this.defaults = defaults;
        this.controllerProvider = controllerProvider;
    }
}
