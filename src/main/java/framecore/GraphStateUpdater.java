package framecore;

import graphcore.GraphProcessor;
import jobs.JobScope;

public class GraphStateUpdater {
    public final GraphState state;
    public final GraphProcessor processor;
    public final JobScope scope;

    public GraphStateUpdater(GraphState state, GraphProcessor processor, JobScope scope) {
        this.state = state;
        this.processor = processor;
        this.scope = scope;
    }
}
