/*
 * Groups what a graph's processing draws on: pipe threads, the graph id and config, the 3A
 * listener, other listeners and an executor binding.
 */
package graphcore;

import java.util.List;
import pipe.GraphConfig;
import pipe.GraphId;
import pipecore.CameraThreads;
import session.ExecutorBinding;

public class GraphProcessor {
    public final CameraThreads threads;
    public final GraphId graphId;
    public final GraphConfig config;
    public final Listener3A listener3A;
    /**
     * Raw list, so element types are checked only where items are cast; listener3A is held apart
     * from it.
     */
    public final List listeners;
    public final ExecutorBinding binding;

    public GraphProcessor(CameraThreads threads, GraphId graphId, GraphConfig config, Listener3A listener3A, List listeners, ExecutorBinding binding) {
        this.threads = threads;
        this.graphId = graphId;
        this.config = config;
        this.listener3A = listener3A;
        this.listeners = listeners;
        this.binding = binding;
    }
}
