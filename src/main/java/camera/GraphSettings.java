/*
 * Pairs a graph's configuration with its id; GraphComponent receives these as its settings.
 */
package camera;

import pipe.GraphConfig;
import pipe.GraphId;

public class GraphSettings {
    public final GraphConfig config;
    public final GraphId graphId;

    public GraphSettings(GraphConfig config, GraphId graphId) {
        this.config = config;
        this.graphId = graphId;
    }
}
