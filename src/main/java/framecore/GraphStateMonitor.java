package framecore;

import graphcore.GraphProcessor;
import jobs.JobScope;

public class GraphStateMonitor {
    public final GraphState state;
    public final GraphProcessor processor;
    public final JobScope scope;

    public GraphStateMonitor(GraphState state, GraphProcessor processor, JobScope scope) {
        this.state = state;
        this.processor = processor;
        this.scope = scope;
    }
}
