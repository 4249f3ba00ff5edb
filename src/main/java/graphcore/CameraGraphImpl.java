/*
 * Gathers one camera graph's parts into final fields: config, id, metadata, processor, stream
 * graph, surface tracker, controller, frame distributor, capture queue, event bus, state with its
 * updater and monitor, a coroutine scope and the 3A controller. The distributor, updater, monitor
 * and 3A controller keep their own references to parts that are also held here, such as the stream
 * graph, state, processor and scope. This constructor does not check that those references match.
 */
package graphcore;

import framecore.FrameCaptureQueue;
import framecore.FrameDistributor;
import framecore.GraphState;
import framecore.GraphStateMonitor;
import framecore.GraphStateUpdater;
import kotlinx.coroutines.CoroutineScope;
import pipe.CameraMetadata;
import pipe.GraphConfig;
import pipe.GraphId;
import session.CameraController;
import session.CameraEventBus;

public class CameraGraphImpl {
    public final GraphConfig config;
    public final CameraMetadata metadata;
    public final GraphProcessor processor;
    /**
     * A second GraphProcessor reference, stored apart from processor; nothing here requires the
     * two to be one object.
     */
    public final GraphProcessor sameProcessor;
    public final StreamGraphImpl streamGraph;
    public final SurfaceTracker tracker;
    public final CameraController controller;
    public final FrameDistributor distributor;
    public final FrameCaptureQueue captureQueue;
    public final CameraEventBus eventBus;
    public final GraphId graphId;
    public final GraphStateUpdater updater;
    public final GraphStateMonitor monitor;
    public final GraphState state;
    public final CoroutineScope scope;
    public final Controller3A controller3A;

    public CameraGraphImpl(GraphConfig config, CameraMetadata metadata, GraphProcessor processor, GraphProcessor sameProcessor, StreamGraphImpl streamGraph, SurfaceTracker tracker, CameraController controller, FrameDistributor distributor, FrameCaptureQueue captureQueue, CameraEventBus eventBus, GraphId graphId, GraphStateUpdater updater, GraphStateMonitor monitor, GraphState state, CoroutineScope scope, Controller3A controller3A) {
        this.config = config;
        this.metadata = metadata;
        this.processor = processor;
        this.sameProcessor = sameProcessor;
        this.streamGraph = streamGraph;
        this.tracker = tracker;
        this.controller = controller;
        this.distributor = distributor;
        this.captureQueue = captureQueue;
        this.eventBus = eventBus;
        this.graphId = graphId;
        this.updater = updater;
        this.monitor = monitor;
        this.state = state;
        this.scope = scope;
        this.controller3A = controller3A;
    }
}
