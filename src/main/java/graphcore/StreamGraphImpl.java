/*
 * Stream graph built from one camera's metadata and graph config, together with defaults and a
 * controller provider.
 */
package graphcore;

import dagger.internal.DelegateFactory;
import outputs.OutputMap;
import pipe.CameraMetadata;
import pipe.GraphConfig;
import pipe.StreamGraph;
import support.GraphDefaults;

public class StreamGraphImpl implements StreamGraph {
    public final CameraMetadata metadata;
    public final GraphConfig config;
    public final GraphDefaults defaults;
    /**
     * Kept unresolved because the controller needs this stream graph; call get only after the
     * DelegateFactory has its delegate, or it throws.
     */
    public final DelegateFactory controllerProvider;
    /**
     * Each stream graph gets its own new OutputMap.
     */
    public final OutputMap outputMap = new OutputMap();

    public StreamGraphImpl(CameraMetadata metadata, GraphConfig config, GraphDefaults defaults, DelegateFactory controllerProvider) {
        this.metadata = metadata;
        this.config = config;
        this.defaults = defaults;
        this.controllerProvider = controllerProvider;
    }
}
