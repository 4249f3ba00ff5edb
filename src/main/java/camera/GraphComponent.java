package camera;

import inject.CachingProvider;
import inject.InstanceProvider;
import provide.ForwardingProvider;

/** One camera graph of a pipe: each part is made once, by ComponentProvider kind 1. */
public class GraphComponent {
    public final GraphSettings settings;
    public final ForwardingProvider controllerProvider = new ForwardingProvider();
    public final InstanceProvider graphProvider;
    public final InstanceProvider metadataProvider;
    public final InstanceProvider backendProvider;
    public final InstanceProvider graphProcessorProvider;
    public final InstanceProvider listener3AProvider;
    public final InstanceProvider listenersProvider;
    public final InstanceProvider frameDistributorProvider;
    public final InstanceProvider streamGraphProvider;
    public final InstanceProvider surfaceTrackerProvider;
    public final InstanceProvider frameCaptureQueueProvider;
    public final InstanceProvider clockOffsetsProvider;
    public final InstanceProvider stateUpdaterProvider;
    public final InstanceProvider graphStateProvider;
    public final InstanceProvider scopeProvider;
    public final InstanceProvider stateMonitorProvider;
    public final InstanceProvider controller3AProvider;
    public final InstanceProvider captureStateProvider;
    private final PipeComponent pipe;

    public GraphComponent(PipeComponent pipe, GraphSettings settings) {
        this.pipe = pipe;
        this.settings = settings;
        graphProvider = cached(0);
        metadataProvider = cached(1);
        backendProvider = cached(2);
        graphProcessorProvider = cached(3);
        listener3AProvider = cached(4);
        listenersProvider = cached(5);
        frameDistributorProvider = cached(6);
        streamGraphProvider = cached(7);
        // The stream graph takes the controller provider unresolved; the controller needs the stream graph.
        controllerProvider.delegate = cached(8);
        surfaceTrackerProvider = cached(9);
        frameCaptureQueueProvider = cached(10);
        clockOffsetsProvider = cached(11);
        stateUpdaterProvider = cached(12);
        graphStateProvider = cached(13);
        scopeProvider = cached(14);
        stateMonitorProvider = cached(15);
        controller3AProvider = cached(16);
        captureStateProvider = cached(17);
    }

    private InstanceProvider cached(int index) {
        return CachingProvider.of(new ComponentProvider(index, 1, pipe, this));
    }
}
