/*
 * Takes the same GraphState, GraphProcessor and scope types as GraphStateMonitor and keeps all
 * three fixed after construction.
 */
package framecore;

import graphcore.GraphProcessor;
import kotlinx.coroutines.CoroutineScope;

public class GraphStateUpdater {
    public final GraphState state;
    public final GraphProcessor processor;
    public final CoroutineScope scope;

    public GraphStateUpdater(GraphState state, GraphProcessor processor, CoroutineScope scope) {
        this.state = state;
        this.processor = processor;
        this.scope = scope;
    }
}
