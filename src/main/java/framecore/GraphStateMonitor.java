/*
 * Holds a GraphState, a GraphProcessor and a coroutine scope, the same three types that
 * GraphStateUpdater takes; none can be changed once set.
 */
package framecore;

import graphcore.GraphProcessor;
import kotlinx.coroutines.CoroutineScope;

public class GraphStateMonitor {
    public final GraphState state;
    public final GraphProcessor processor;
    public final CoroutineScope scope;

    public GraphStateMonitor(GraphState state, GraphProcessor processor, CoroutineScope scope) {
        this.state = state;
        this.processor = processor;
        this.scope = scope;
    }
}
