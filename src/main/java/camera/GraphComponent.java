/*
 * The constructor builds eighteen lazy providers, indexes 0 to 17, each a ComponentProvider
 * wrapped by DoubleCheck. Nothing is created until a provider's get is first called, and after
 * that the provider returns that same object. The controller is reached through a DelegateFactory
 * that is filled in at index 8. Each GraphComponent keeps its own caches.
 */
package camera;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** One camera graph of a pipe: each part is made once, by ComponentProvider kind 1. */
public class GraphComponent {
    public final GraphSettings settings;
    /**
     * Created empty so it can be handed out before its delegate exists; Dagger's DelegateFactory
     * throws if get is called before setDelegate, and also if a delegate is set twice.
     */
    public final DelegateFactory controllerProvider = new DelegateFactory();
    public final Provider graphProvider;
    public final Provider metadataProvider;
    public final Provider backendProvider;
    public final Provider graphProcessorProvider;
    public final Provider listener3AProvider;
    public final Provider listenersProvider;
    public final Provider frameDistributorProvider;
    public final Provider streamGraphProvider;
    public final Provider surfaceTrackerProvider;
    public final Provider frameCaptureQueueProvider;
    public final Provider clockOffsetsProvider;
    public final Provider stateUpdaterProvider;
    public final Provider graphStateProvider;
    public final Provider scopeProvider;
    public final Provider stateMonitorProvider;
    public final Provider controller3AProvider;
    public final Provider captureStateProvider;
    private final PipeComponent pipe;

    public GraphComponent(PipeComponent pipe, GraphSettings settings) {
        // pipe must be assigned before the first cached call, since each ComponentProvider
        // captures it when built; moving this line down would pass them null.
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
        DelegateFactory.setDelegate(controllerProvider, cached(8));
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

    /**
     * index picks the part and 1 the kind; DoubleCheck makes repeated and concurrent get calls
     * return the single object made by the first.
     */
    private Provider cached(int index) {
        return DoubleCheck.provider(new ComponentProvider(index, 1, pipe, this));
    }
}
