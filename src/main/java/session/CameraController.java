/*
 * Holds the seventeen collaborators that one camera controller is built from, from the coroutine
 * scope and threads to the session manager; the constructor only stores each argument in its
 * same-named final field, checking and copying none.
 */
package session;

import graphcore.GraphProcessor;
import graphcore.StreamGraphImpl;
import graphcore.SurfaceTracker;
import kotlinx.coroutines.CoroutineScope;
import pipe.DeviceStateListener;
import pipe.GraphConfig;
import pipe.GraphId;
import pipe.SurfaceManager;
import pipecore.CameraThreads;
import pipecore.GraphConfigurator;
import pipecore.TimestampSource;

public class CameraController {
    public final CoroutineScope scope;
    public final CameraThreads threads;
    public final DeviceStateListener deviceListener;
    public final GraphConfig config;
    public final GraphProcessor processor;
    public final SurfaceTracker tracker;
    /**
     * A CameraStreamSetup, which holds the manager provider, threads, camera id and job.
     */
    public final CameraStreamSetup deviceOpener;
    /**
     * Implemented by AndroidPSessionFactory and by ExtensionSessionFactory, which adds a frame
     * processor and a device listener.
     */
    public final CaptureSessionFactory sessionFactory;
    /**
     * Keeps its own threads, config and stream graph references; whether they match this object's
     * fields is up to the caller.
     */
    public final GraphConfigurator configurator;
    public final CameraSettings settings;
    public final SurfaceManager surfaceManager;
    public final ExecutorBinding binding;
    public final TimestampSource timestampSource;
    public final GraphId graphId;
    public final CameraBackend backend;
    public final StreamGraphImpl streamGraph;
    public final SessionManager sessionManager;

    public CameraController(CoroutineScope scope, CameraThreads threads, DeviceStateListener deviceListener, GraphConfig config, GraphProcessor processor, SurfaceTracker tracker, CameraStreamSetup deviceOpener, CaptureSessionFactory sessionFactory, GraphConfigurator configurator, CameraSettings settings, SurfaceManager surfaceManager, ExecutorBinding binding, TimestampSource timestampSource, GraphId graphId, CameraBackend backend, StreamGraphImpl streamGraph, SessionManager sessionManager) {
        this.scope = scope;
        this.threads = threads;
        this.deviceListener = deviceListener;
        this.config = config;
        this.processor = processor;
        this.tracker = tracker;
        this.deviceOpener = deviceOpener;
        this.sessionFactory = sessionFactory;
        this.configurator = configurator;
        this.settings = settings;
        this.surfaceManager = surfaceManager;
        this.binding = binding;
        this.timestampSource = timestampSource;
        this.graphId = graphId;
        this.backend = backend;
        this.streamGraph = streamGraph;
        this.sessionManager = sessionManager;
    }
}
