package camera;

import app.core.R;

import pipecore.CameraThreads;
import pipecore.GraphConfigurator;
import pipecore.TimestampSource;

import graphcore.GraphProcessor;
import graphcore.StreamGraphImpl;
import graphcore.SurfaceTracker;

import framecore.GraphState;

import cameracore.QuirkSet;

import util.ArrayUtils;
import util.Checks;
import util.ResourceDrawables;

import telemetry.EncoderConfig;
import telemetry.EncoderRegistry;
import telemetry.LogSink;
import telemetry.MessageWriter;
import telemetry.ProtoPayload;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import widget.DrawableCompat;
import widget.RecordSink;
import widget.TintList;

import usecase.CameraInfoHolder;
import usecase.CameraScheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import viewcompat.ViewAttributes;

import control.CameraControllerImpl;
import control.CameraExecutors;
import control.CameraFrameSink;
import control.CaptureSessionCoordinator;
import control.ExposureSource;
import control.ImageReaderPool;
import control.ZoomSource;

import pipe.CameraMetadata;
import pipe.DeviceStateListener;
import pipe.FrameListener;
import pipe.MetadataAccessException;
import pipe.StreamGraph;
import pipe.SurfaceManager;

import session.CameraBackend;
import session.CameraController;
import session.CameraEventBus;
import session.CameraSettings;
import session.CameraStreamSetup;
import session.CaptureSessionFactory;
import session.ExecutorBinding;
import session.ExtensionSessionFactory;
import session.FrameProcessor;
import session.HighSpeedSessionFactory;
import session.MetadataAccess;
import session.SessionManager;
import session.StandardSessionFactory;

/**
 * Holder whose behaviour depends on {@code kind}: dependency providers for the camera graphs,
 * an image tint helper, a content sensitivity helper, a Sqflite worker thread and a log payload encoder.
 */
public final class ComponentProvider implements dagger.internal.Provider, LogSink, dbworker.WorkerPool, sync.CriticalSection {
    /**
     * Set once at construction and never changed; get() treats 0 and 1 as the two camera graph
     * tables and every other value as the integration table. The role constructors set 2 to 6,
     * while the four-argument constructor accepts any value.
     */
    public final int kind;
    /**
     * Main object of the role, cast by each method to what it needs. It is the pipe or app
     * component for providers, the HandlerThread after start(), an ImageView, an Activity, the
     * pair array for add(), a RecordSink for encode() or an upload runner for execute(). It is
     * public and mutable.
     */
    public Object source;
    /**
     * Holds the entry number that get() builds, the count of pairs stored by add(), the view id
     * for the sensitivity methods, the thread priority for start(), or the attempt number for
     * execute().
     */
    public int index;
    /**
     * Secondary object of the role: the graph or camera component for providers, the Handler
     * created by start(), the tint list read by applyImageTint(), the ValueHolder of encoder
     * flags, a channel binding or an upload target.
     */
    public Object holder;

    /**
     * Sets up the add() list. The eight slots hold four name/value pairs before the array has to
     * grow, and the pair count in index starts at zero.
     */
    public ComponentProvider() {
        kind = 2;
        source = new Object[8];
        index = 0;
    }

    /**
     * Queues the task's runnable on the Handler that start() stored in holder, so the task runs on
     * that worker thread. Before start(), or after quit() has cleared holder, the call throws
     * NullPointerException.
     */
    @Override
    public void post(dbworker.DatabaseTask task) {
        ((Handler) holder).post(task.runnable);
    }

    /**
     * Stops the worker thread and drops both the thread and its Handler, so post() fails until
     * start() runs again. Calling this before start(), or a second time, does nothing because
     * source is already null.
     */
    @Override
    public void quit() {
        HandlerThread thread = (HandlerThread) source;
        if (thread != null) {
            thread.quit();
            source = null;
            holder = null;
        }
    }

    /**
     * Passes the view's current drawable through DrawableCompat.fixDrawable, then tints it with
     * the list kept in holder against the view's present drawable state. Without a drawable
     * nothing happens, and without a tint list only the fix is applied.
     */
    public void applyImageTint() {
        ImageView view = (ImageView) source;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableCompat.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintList tint = (TintList) holder;
            if (tint != null) {
                widget.DrawableTinter.tint(drawable, tint, view.getDrawableState());
            }
        }
    }

    /**
     * index is the view id looked up in the Activity held by source. Below API 35 this returns
     * View.CONTENT_SENSITIVITY_NOT_SENSITIVE without any lookup. From API 35 on, a missing view
     * throws IllegalArgumentException.
     */
    public int getContentSensitivity() {
        int viewId = index;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View view = ((Activity) source).findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException(Messages.withId("FlutterView with ID ", "not found", viewId));
            }
            return view.getContentSensitivity();
        }
        return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
    }

    /**
     * This reads the IMAGE_VIEW styleable's srcCompat (a drawable resource, used only when the view
     * has none), tint (tint list) and tintMode (tint mode).
     */
    public void loadFromAttributes(int defStyleAttr) {
        ImageView view = (ImageView) source;
        Context context = view.getContext();
        int[] attrs = resources.StyleableIds.IMAGE_VIEW;
        support.StyledAttributes styled = support.StyledAttributes.obtain(context, null, attrs, defStyleAttr);
        TypedArray array = styled.array;
        // The attribute data is handed to ViewAttributes for the view before any single value is
        // read from the array.
        ViewAttributes.saveAttributeData(view, view.getContext(), attrs, null, array, defStyleAttr);
        try {
            Drawable drawable = view.getDrawable();
            if (drawable == null) {
                // The default of -1 marks an absent srcCompat resource, so only a real id triggers
                // a load. If the lookup returns null, the view keeps no drawable and the fix step
                // below is skipped.
                int resourceId = array.getResourceId(R.styleable.ImageHelper_srcCompat, -1);
                if (resourceId != -1) {
                    drawable = ResourceDrawables.getDrawable(view.getContext(), resourceId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            // This runs both for a drawable the view already had and for one just loaded from
            // srcCompat.
            if (drawable != null) {
                DrawableCompat.fixDrawable(drawable);
            }
            if (array.hasValue(R.styleable.ImageHelper_tint)) {
                view.setImageTintList(styled.getColorStateList(R.styleable.ImageHelper_tint));
            }
            if (array.hasValue(R.styleable.ImageHelper_tintMode)) {
                // -1 is the fallback when the value cannot be read as an int, and parseTintMode
                // receives null as its own default. The raw value is converted there, not here.
                view.setImageTintMode(DrawableCompat.parseTintMode(array.getInt(R.styleable.ImageHelper_tintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the styled attributes even when a lookup or a setter
            // throws, so the array must not be read after this point.
            styled.recycle();
        }
    }

    /**
     * Sets the sensitivity of the view whose id is in index, looked up in the Activity held by
     * source. Below API 35 it throws IllegalStateException before any lookup, and a missing view
     * throws IllegalArgumentException. A value equal to the current one returns without touching
     * the view.
     */
    public void setContentSensitivity(int sensitivity) {
        int viewId = index;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            throw new IllegalStateException("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
        }
        View view = ((Activity) source).findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException(Messages.withId("FlutterView with ID ", "not found", viewId));
        }
        if (view.getContentSensitivity() == sensitivity) {
            return;
        }
        view.setContentSensitivity(sensitivity);
        // Invalidation makes the view redraw under the new setting; it is skipped on the early
        // return when nothing changed.
        view.invalidate();
    }

    /**
     * Each call builds a new object for the entry chosen by kind and then index. Single instances
     * come only from wrapping a provider in dagger.internal.DoubleCheck, as kind 1 entry 8 does
     * for some of its kind 0 providers. An entry number with no case throws AssertionError
     * carrying that number.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 reads source as the shared pipe component and holder as the
                    // per-controller ValueHolder built by kind 1 entry 8. That holder's module
                    // carries the graph id, config, processor, stream graph, surface tracker and
                    // backend, and every entry here reads them through these casts.
                    PipeComponent component = (PipeComponent) source;
                    ValueHolder graph = (ValueHolder) holder;
                    ModuleHolder module = (ModuleHolder) graph.module;
                    int which = index;
                    Object result;
                    switch (which) {
                        case 0:
                            {
                                // Entry 0 builds the controller from the controller-scoped scope,
                                // device opener and session factory in the ValueHolder, plus
                                // pipe-wide services. When the holder comes from kind 1 entry 8,
                                // source and graph.component are the same pipe component, so
                                // threads and componentThreads come from one provider.
                                CoroutineScope scope = (CoroutineScope) ((dagger.internal.Provider) graph.scopeProvider).get();
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                DeviceStateListener deviceListener = (DeviceStateListener) component.deviceListenerProvider.get();
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                GraphProcessor processor = (GraphProcessor) module.processor;
                                SurfaceTracker tracker = (SurfaceTracker) module.tracker;
                                CameraStreamSetup deviceOpener = (CameraStreamSetup) ((dagger.internal.Provider) graph.deviceOpenerProvider).get();
                                CaptureSessionFactory sessionFactory = (CaptureSessionFactory) ((dagger.internal.Provider) graph.sessionFactoryProvider).get();
                                PipeComponent graphComponent = (PipeComponent) graph.component;
                                CameraThreads componentThreads = (CameraThreads) graphComponent.threadsProvider.get();
                                pipe.GraphConfig configuration = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(configuration);
                                StreamGraphImpl streamGraph = (StreamGraphImpl) module.graph;
                                ExecutorBinding binding = (ExecutorBinding) graphComponent.executorBindingProvider.get();
                                DeviceStateListener componentListener = (DeviceStateListener) graphComponent.deviceListenerProvider.get();
                                // The configurator takes its threads, executor binding and device
                                // listener through graph.component, and its config and stream
                                // graph from the module.
                                GraphConfigurator configurator = new GraphConfigurator(componentThreads, configuration, streamGraph, binding, componentListener);
                                CameraSettings settings = (CameraSettings) component.settingsProvider.get();
                                SurfaceManager surfaceManager = (SurfaceManager) component.surfaceManagerProvider.get();
                                ExecutorBinding executorBinding = (ExecutorBinding) component.executorBindingProvider.get();
                                TimestampSource timestampSource = (TimestampSource) component.timestampSourceProvider.get();
                                pipe.GraphId graphId = (pipe.GraphId) module.id;
                                CameraBackend backend = (CameraBackend) module.backend;
                                StreamGraphImpl graphImpl = (StreamGraphImpl) module.graph;
                                SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                                result = new CameraController(scope, threads, deviceListener, config, processor, tracker, deviceOpener, sessionFactory, configurator, settings, surfaceManager, executorBinding, timestampSource, graphId, backend, graphImpl, sessionManager);
                                break;
                            }
                        case 1:
                            {
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                Job job = (Job) component.jobProvider.get();
                                checks.NullChecks.checkNotNullArgument(threads, "threads");
                                checks.NullChecks.checkNotNullArgument(job, "cameraPipeJob");
                                // The Job is created as a child of the pipe-wide job, so
                                // cancelling cameraPipeJob also cancels this scope. Its coroutines
                                // run on the camera threads' dispatcher under the name
                                // CXCP-Camera2Controller.
                                result = CoroutineScopeKt.CoroutineScope(JobKt.Job(job).plus(threads.dispatcher.plus(new CoroutineName("CXCP-Camera2Controller"))));
                                break;
                            }
                        case 2:
                            {
                                // Entry 2 hands the camera manager provider itself, not a manager
                                // instance, to CameraStreamSetup.
                                dagger.internal.Provider managerProvider = component.cameraManagerProvider;
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                Job job = (Job) component.jobProvider.get();
                                checks.NullChecks.checkNotNullArgument(managerProvider, "cameraManager");
                                checks.NullChecks.checkNotNullArgument(threads, "threads");
                                checks.NullChecks.checkNotNullArgument(job, "cameraPipeJob");
                                // The camera to open is the one named in the graph config that the
                                // module carries.
                                String cameraId = config.cameraId;
                                result = new CameraStreamSetup(managerProvider, threads, cameraId, job);
                                break;
                            }
                        case 3:
                            {
                                // The five candidates are plain kind 0 providers that build a new
                                // factory on every get(); only the chosen one is called here. Kind
                                // 1 entry 8 wraps this entry in DoubleCheck, so the choice is made
                                // and its factory built once per controller.
                                ComponentProvider mProvider = (ComponentProvider) graph.androidMProvider;
                                ComponentProvider highSpeedProvider = (ComponentProvider) graph.androidMHighSpeedProvider;
                                ComponentProvider nProvider = (ComponentProvider) graph.androidNProvider;
                                ComponentProvider pProvider = (ComponentProvider) graph.androidPProvider;
                                ComponentProvider extensionProvider = (ComponentProvider) graph.androidExtensionProvider;
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                checks.NullChecks.checkNotNullArgument(mProvider, "androidMProvider");
                                checks.NullChecks.checkNotNullArgument(highSpeedProvider, "androidMHighSpeedProvider");
                                checks.NullChecks.checkNotNullArgument(nProvider, "androidNProvider");
                                checks.NullChecks.checkNotNullArgument(pProvider, "androidPProvider");
                                checks.NullChecks.checkNotNullArgument(extensionProvider, "androidExtensionProvider");
                                int sessionMode = config.sessionMode;
                                // Session factory choice works as follows. Mode 2 always takes the
                                // extension factory and needs API 31 or higher; below that it
                                // throws IllegalStateException. Any other mode on API 28 and up
                                // always uses the index 7 factory, whatever the mode. Below 28,
                                // mode 1 takes the high-speed factory at index 5; every other
                                // mode takes the index 6 one on API 24 and up, and the index 4
                                // one below. For example, API 30 with mode 1 yields the index 7
                                // factory, and API 26 with mode 1 yields the high-speed one.
                                if (sessionMode == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                        throw new IllegalStateException("Cannot use Extension sessions below Android S");
                                    }
                                    result = (CaptureSessionFactory) extensionProvider.get();
                                    break;
                                }
                                result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (CaptureSessionFactory) pProvider.get()
                                        : sessionMode == 1 ? (CaptureSessionFactory) highSpeedProvider.get()
                                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (CaptureSessionFactory) nProvider.get() : (CaptureSessionFactory) mProvider.get();
                                break;
                            }
                        case 4:
                            {
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                StreamGraphImpl streamGraph = (StreamGraphImpl) module.graph;
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                // Entry 4 serves API levels below 24 for modes other than 1. It
                                // differs from entry 6 only in the final argument, 0 here and 1
                                // there.
                                result = new StandardSessionFactory(threads, streamGraph, config, 0);
                                break;
                            }
                        case 5:
                            {
                                StreamGraphImpl streamGraph = (StreamGraphImpl) module.graph;
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                // The high-speed factory is chosen below API 28 when the session
                                // mode is 1, and it needs only the stream graph and threads.
                                result = new HighSpeedSessionFactory(streamGraph, threads);
                                break;
                            }
                        case 6:
                            {
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                StreamGraphImpl streamGraph = (StreamGraphImpl) module.graph;
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                // Entry 6 serves API 24 to 27 for modes other than 1 and 2.
                                result = new StandardSessionFactory(threads, streamGraph, config, 1);
                                break;
                            }
                        case 7:
                            {
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                StreamGraphImpl streamGraph = (StreamGraphImpl) module.graph;
                                // Entry 7 serves every mode except 2 from API 28 on.
                                result = new session.AndroidPSessionFactory(threads, config, streamGraph);
                                break;
                            }
                        case 8:
                            {
                                CameraThreads threads = (CameraThreads) component.threadsProvider.get();
                                pipe.GraphConfig config = (pipe.GraphConfig) module.config;
                                Checks.checkNotNull(config);
                                StreamGraphImpl streamGraph = (StreamGraphImpl) module.graph;
                                FrameProcessor frameProcessor = (FrameProcessor) component.frameProcessorProvider.get();
                                DeviceStateListener deviceListener = (DeviceStateListener) component.deviceListenerProvider.get();
                                // The extension factory serves mode 2 from API 31 on. Unlike the
                                // other factories, it also takes the frame processor and device
                                // listener from the pipe component.
                                result = new ExtensionSessionFactory(threads, config, streamGraph, frameProcessor, deviceListener);
                                break;
                            }
                        default:
                            // Any entry number outside 0 to 8 ends here with the number in the
                            // error.
                            throw new AssertionError(which);
                    }
                    return result;
                }
            case 1:
                {
                    Object result;
                    // Kind 1 reads source as the pipe component and holder as the graph component,
                    // whose settings carry the graph config and id. Entries that use the config
                    // check it for null before anything else.
                    switch (index) {
                        case 0:
                            {
                                // Entry 0 assembles the graph object from every graph-level
                                // service. Both processor arguments come from
                                // graphProcessorProvider, and the event bus is the one dependency
                                // read from the pipe component.
                                pipe.GraphConfig config = ((GraphComponent) holder).settings.config;
                                Checks.checkNotNull(config);
                                CameraMetadata metadata = (CameraMetadata) ((GraphComponent) holder).metadataProvider.get();
                                GraphProcessor processor = (GraphProcessor) ((GraphComponent) holder).graphProcessorProvider.get();
                                GraphProcessor sameProcessor = (GraphProcessor) ((GraphComponent) holder).graphProcessorProvider.get();
                                StreamGraphImpl streamGraph = (StreamGraphImpl) ((GraphComponent) holder).streamGraphProvider.get();
                                SurfaceTracker tracker = (SurfaceTracker) ((GraphComponent) holder).surfaceTrackerProvider.get();
                                CameraController controller = (CameraController) ((GraphComponent) holder).controllerProvider.get();
                                framecore.FrameDistributor distributor = (framecore.FrameDistributor) ((GraphComponent) holder).frameDistributorProvider.get();
                                framecore.FrameCaptureQueue captureQueue = (framecore.FrameCaptureQueue) ((GraphComponent) holder).frameCaptureQueueProvider.get();
                                CameraEventBus eventBus = (CameraEventBus) ((PipeComponent) source).eventBusProvider.get();
                                GraphComponent graphComponent = (GraphComponent) holder;
                                pipe.GraphId graphId = graphComponent.settings.graphId;
                                framecore.GraphStateUpdater updater = (framecore.GraphStateUpdater) graphComponent.stateUpdaterProvider.get();
                                framecore.GraphStateMonitor monitor = (framecore.GraphStateMonitor) ((GraphComponent) holder).stateMonitorProvider.get();
                                GraphState state = (GraphState) ((GraphComponent) holder).graphStateProvider.get();
                                CoroutineScope scope = (CoroutineScope) ((GraphComponent) holder).scopeProvider.get();
                                graphcore.Controller3A controller3A = (graphcore.Controller3A) ((GraphComponent) holder).controller3AProvider.get();
                                result = new graphcore.CameraGraphImpl(config, metadata, processor, sameProcessor, streamGraph, tracker, controller, distributor, captureQueue, eventBus, graphId, updater, monitor, state, scope, controller3A);
                                break;
                            }
                        case 1:
                            {
                                pipe.GraphConfig config = ((GraphComponent) holder).settings.config;
                                Checks.checkNotNull(config);
                                CameraBackend backend = (CameraBackend) ((GraphComponent) holder).backendProvider.get();
                                checks.NullChecks.checkNotNullArgument(backend, "cameraBackend");
                                String cameraId = config.cameraId;
                                checks.NullChecks.checkNotNullArgument(cameraId, "cameraId");
                                // The metadata is looked up by the config's camera id in the
                                // metadata source of the graph's backend.
                                result = backend.metadataSource.getMetadata(cameraId);
                                break;
                            }
                        case 2:
                            {
                                framecore.CameraBackends backends = (framecore.CameraBackends) ((PipeComponent) source).backendsProvider.get();
                                Checks.checkNotNull(((GraphComponent) holder).settings.config);
                                CameraContext cameraContext = (CameraContext) ((PipeComponent) source).cameraContextProvider.get();
                                checks.NullChecks.checkNotNullArgument(backends, "cameraBackends");
                                checks.NullChecks.checkNotNullArgument(cameraContext, "cameraContext");
                                // The config and camera context are only checked for null. The
                                // result is the default backend of the pipe's backend set, which
                                // must itself be non-null.
                                result = backends.defaultBackend;
                                Checks.checkNotNull(result);
                                break;
                            }
                        case 3:
                            {
                                CameraThreads threads = (CameraThreads) ((PipeComponent) source).threadsProvider.get();
                                GraphSettings settings = ((GraphComponent) holder).settings;
                                pipe.GraphId graphId = settings.graphId;
                                pipe.GraphConfig config = settings.config;
                                Checks.checkNotNull(config);
                                graphcore.Listener3A listener3A = (graphcore.Listener3A) ((GraphComponent) holder).listener3AProvider.get();
                                List listeners = (List) ((GraphComponent) holder).listenersProvider.get();
                                ExecutorBinding binding = (ExecutorBinding) ((PipeComponent) source).executorBindingProvider.get();
                                // The processor receives the graph id and config, the 3A listener,
                                // the frame listener list and the pipe's executor binding, all
                                // taken from providers at this moment.
                                result = new GraphProcessor(threads, graphId, config, listener3A, listeners, binding);
                                break;
                            }
                        case 4:
                            result = new graphcore.Listener3A();
                            break;
                        case 5:
                            {
                                pipe.GraphConfig config = ((GraphComponent) holder).settings.config;
                                Checks.checkNotNull(config);
                                graphcore.Listener3A listener3A = (graphcore.Listener3A) ((GraphComponent) holder).listener3AProvider.get();
                                framecore.FrameDistributor distributor = (framecore.FrameDistributor) ((GraphComponent) holder).frameDistributorProvider.get();
                                checks.NullChecks.checkNotNullArgument(listener3A, "listener3A");
                                checks.NullChecks.checkNotNullArgument(distributor, "frameDistributor");
                                // Entry 5 builds the frame listener list in a fixed order: the 3A
                                // listener, then the frame distributor, then every listener in the
                                // graph config. A config with two listeners therefore yields a
                                // list of four entries.
                                ArrayList list = lists.Lists.newList(new FrameListener[]{listener3A});
                                list.add(distributor);
                                list.addAll(config.listeners);
                                result = list;
                                break;
                            }
                        case 6:
                            {
                                StreamGraphImpl streamGraph = (StreamGraphImpl) ((GraphComponent) holder).streamGraphProvider.get();
                                framecore.FrameCaptureQueue captureQueue = (framecore.FrameCaptureQueue) ((GraphComponent) holder).frameCaptureQueueProvider.get();
                                CameraMetadata metadata = (CameraMetadata) ((GraphComponent) holder).metadataProvider.get();
                                pipecore.SystemClockOffsets offsets = (pipecore.SystemClockOffsets) ((GraphComponent) holder).clockOffsetsProvider.get();
                                checks.NullChecks.checkNotNullArgument(streamGraph, "streamGraphImpl");
                                checks.NullChecks.checkNotNullArgument(captureQueue, "frameCaptureQueue");
                                checks.NullChecks.checkNotNullArgument(metadata, "cameraMetadata");
                                checks.NullChecks.checkNotNullArgument(offsets, "systemClockOffsets");
                                CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                                checks.NullChecks.checkNotNullValue(key, "SENSOR_INFO_TIMESTAMP_SOURCE");
                                Integer timestampSource = ((MetadataAccess) metadata).get(key);
                                // The distributor learns whether sensor timestamps use the
                                // realtime clock. This is true only when the metadata reports
                                // SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME; a missing key or any
                                // other value yields false.
                                boolean realtime = timestampSource != null && timestampSource.intValue() == CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME;
                                result = new framecore.FrameDistributor(streamGraph, captureQueue, realtime);
                                break;
                            }
                        case 7:
                            {
                                CameraMetadata metadata = (CameraMetadata) ((GraphComponent) holder).metadataProvider.get();
                                pipe.GraphConfig config = ((GraphComponent) holder).settings.config;
                                Checks.checkNotNull(config);
                                checks.NullChecks.checkNotNullArgument((CameraThreads) ((PipeComponent) source).threadsProvider.get(), "threads");
                                support.GraphDefaults defaults = new support.GraphDefaults();
                                // Entry 7 hands over the DelegateFactory rather than a controller,
                                // so no controller is built while the stream graph is being built.
                                // Entry 8 needs the stream graph to build a controller. Each run
                                // of entry 7 also creates new GraphDefaults.
                                dagger.internal.DelegateFactory controllerProvider = ((GraphComponent) holder).controllerProvider;
                                result = new StreamGraphImpl(metadata, config, defaults, controllerProvider);
                                break;
                            }
                        case 8:
                            {
                                GraphSettings settings = ((GraphComponent) holder).settings;
                                pipe.GraphId graphId = settings.graphId;
                                pipe.GraphConfig config = settings.config;
                                Checks.checkNotNull(config);
                                CameraBackend backend = (CameraBackend) ((GraphComponent) holder).backendProvider.get();
                                CameraContext cameraContext = (CameraContext) ((PipeComponent) source).cameraContextProvider.get();
                                GraphProcessor processor = (GraphProcessor) ((GraphComponent) holder).graphProcessorProvider.get();
                                StreamGraph streamGraph = (StreamGraph) ((GraphComponent) holder).streamGraphProvider.get();
                                SurfaceTracker tracker = (SurfaceTracker) ((GraphComponent) holder).surfaceTrackerProvider.get();
                                checks.NullChecks.checkNotNullArgument(backend, "cameraBackend");
                                checks.NullChecks.checkNotNullArgument(cameraContext, "cameraContext");
                                checks.NullChecks.checkNotNullArgument(processor, "graphProcessor");
                                checks.NullChecks.checkNotNullArgument(streamGraph, "streamGraph");
                                checks.NullChecks.checkNotNullArgument(tracker, "surfaceTracker");
                                BackendContext backendContext = backend.backendContext;
                                // The cast requires the stream graph to be a StreamGraphImpl; any
                                // other implementation throws ClassCastException here.
                                StreamGraphImpl graphImpl = (StreamGraphImpl) streamGraph;
                                checks.NullChecks.checkNotNullArgument(config, "graphConfig");
                                // Entry 8 creates a private per-controller graph. It builds a
                                // ModuleHolder with this graph's id, config, processor, stream
                                // graph, surface tracker and backend, and a ValueHolder bound to
                                // the backend context's pipe component.
                                ModuleHolder module = new ModuleHolder();
                                module.id = graphId;
                                module.config = config;
                                module.processor = processor;
                                module.graph = graphImpl;
                                module.tracker = tracker;
                                module.backend = backend;
                                PipeComponent pipeComponent = backendContext.component;
                                ValueHolder graph = new ValueHolder();
                                graph.component = pipeComponent;
                                graph.module = module;
                                // The constructor takes the entry number first and the kind
                                // second, so (1, 0, ...) is kind 0 entry 1, the controller scope.
                                // The scope, device opener, session factory and controller are
                                // wrapped in DoubleCheck so each is built once per ValueHolder,
                                // while the five candidate factories stay unwrapped.
                                graph.scopeProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(1, 0, pipeComponent, graph));
                                graph.deviceOpenerProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(2, 0, pipeComponent, graph));
                                graph.androidMProvider = new ComponentProvider(4, 0, pipeComponent, graph);
                                graph.androidMHighSpeedProvider = new ComponentProvider(5, 0, pipeComponent, graph);
                                graph.androidNProvider = new ComponentProvider(6, 0, pipeComponent, graph);
                                graph.androidPProvider = new ComponentProvider(7, 0, pipeComponent, graph);
                                graph.androidExtensionProvider = new ComponentProvider(8, 0, pipeComponent, graph);
                                // Every ValueHolder field is filled in before the controller
                                // provider is first called below. Kind 0 entries 0 and 3 read
                                // these fields only when they run.
                                graph.sessionFactoryProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(3, 0, pipeComponent, graph));
                                graph.controllerProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(0, 0, pipeComponent, graph));
                                // This call builds the whole chain at once: the controller, its
                                // scope, its device opener and the chosen session factory.
                                result = (CameraController) ((dagger.internal.Provider) graph.controllerProvider).get();
                                // The new controller is added to the backend's list while holding
                                // backend.lock. Each run of this entry makes a new ValueHolder, so
                                // two runs register two separate controllers.
                                synchronized (backend.lock) {
                                    backend.controllers.add(result);
                                }
                                Checks.checkNotNull(result);
                                break;
                            }
                        case 9:
                            {
                                StreamGraphImpl streamGraph = (StreamGraphImpl) ((GraphComponent) holder).streamGraphProvider.get();
                                dagger.internal.DelegateFactory controllerProvider = ((GraphComponent) holder).controllerProvider;
                                SurfaceManager surfaceManager = (SurfaceManager) ((PipeComponent) source).surfaceManagerProvider.get();
                                checks.NullChecks.checkNotNullArgument(streamGraph, "streamGraphImpl");
                                checks.NullChecks.checkNotNullArgument(controllerProvider, "cameraController");
                                checks.NullChecks.checkNotNullArgument(surfaceManager, "cameraSurfaceManager");
                                outputs.OutputMap outputMap = streamGraph.outputMap;
                                // The tracker receives the stream graph's output map and the
                                // controller provider, not a controller instance.
                                result = new SurfaceTracker(streamGraph, controllerProvider, surfaceManager, outputMap);
                                break;
                            }
                        case 10:
                            result = new framecore.FrameCaptureQueue();
                            break;
                        case 11:
                            {
                                // Samples clock read latency; only the smallest gaps are tracked.
                                long bestNanoGap = Long.MAX_VALUE;
                                long bestRealtimeGap = Long.MAX_VALUE;
                                // The first loop makes three samples, timing a currentTimeMillis
                                // call with elapsedRealtimeNanos.
                                for (int attempt = 0; attempt < 3; attempt++) {
                                    long realtimeStart = SystemClock.elapsedRealtimeNanos();
                                    System.currentTimeMillis();
                                    long gap = SystemClock.elapsedRealtimeNanos() - realtimeStart;
                                    if (gap < bestRealtimeGap) {
                                        bestRealtimeGap = gap;
                                    }
                                }
                                // The second loop times an elapsedRealtimeNanos call with
                                // nanoTime. Because it starts from Long.MAX_VALUE, the first
                                // sample always becomes the best.
                                for (int sample = 0; sample < 3; sample++) {
                                    long nanoStart = System.nanoTime();
                                    SystemClock.elapsedRealtimeNanos();
                                    long nanoEnd = System.nanoTime();
                                    long gap = nanoEnd - nanoStart;
                                    if (gap < bestNanoGap) {
                                        bestNanoGap = gap;
                                    }
                                }
                                result = new pipecore.SystemClockOffsets();
                                break;
                            }
                        case 12:
                            {
                                GraphState state = (GraphState) ((GraphComponent) holder).graphStateProvider.get();
                                GraphProcessor processor = (GraphProcessor) ((GraphComponent) holder).graphProcessorProvider.get();
                                CoroutineScope scope = (CoroutineScope) ((GraphComponent) holder).scopeProvider.get();
                                // The updater here and the monitor in entry 15 take the same three
                                // inputs: graph state, graph processor and graph scope.
                                result = new framecore.GraphStateUpdater(state, processor, scope);
                                break;
                            }
                        case 13:
                            result = new GraphState();
                            break;
                        case 14:
                            {
                                CameraThreads threads = (CameraThreads) ((PipeComponent) source).threadsProvider.get();
                                Job job = (Job) ((PipeComponent) source).jobProvider.get();
                                checks.NullChecks.checkNotNullArgument(threads, "threads");
                                checks.NullChecks.checkNotNullArgument(job, "cameraPipeJob");
                                // This has the same shape as kind 0 entry 1: a child of the pipe
                                // job running on the camera dispatcher, here named CXCP-Graph.
                                // Cancelling the pipe job therefore also cancels each scope built
                                // by this entry.
                                result = CoroutineScopeKt.CoroutineScope(JobKt.Job(job).plus(threads.dispatcher.plus(new CoroutineName("CXCP-Graph"))));
                                break;
                            }
                        case 15:
                            {
                                GraphState state = (GraphState) ((GraphComponent) holder).graphStateProvider.get();
                                GraphProcessor processor = (GraphProcessor) ((GraphComponent) holder).graphProcessorProvider.get();
                                CoroutineScope scope = (CoroutineScope) ((GraphComponent) holder).scopeProvider.get();
                                result = new framecore.GraphStateMonitor(state, processor, scope);
                                break;
                            }
                        case 16:
                            {
                                GraphProcessor processor = (GraphProcessor) ((GraphComponent) holder).graphProcessorProvider.get();
                                CameraMetadata metadata = (CameraMetadata) ((GraphComponent) holder).metadataProvider.get();
                                graphcore.CaptureState captureState = (graphcore.CaptureState) ((GraphComponent) holder).captureStateProvider.get();
                                graphcore.Listener3A listener3A = (graphcore.Listener3A) ((GraphComponent) holder).listener3AProvider.get();
                                // 3A control uses the listener from the same listener3AProvider
                                // that entry 5 puts at the head of the frame listener list.
                                result = new graphcore.Controller3A(processor, metadata, captureState, listener3A);
                                break;
                            }
                        case 17:
                            result = new graphcore.CaptureState();
                            break;
                        default:
                            {
                                int which = index;
                                throw new AssertionError(which);
                            }
                    }
                    return result;
                }
            default:
                {
                    // Every kind other than 0 and 1 lands here. Source is read as the app
                    // component, holder as the camera component, and index picks one of entries 0
                    // to 31.
                    integration.AppComponent app = (integration.AppComponent) source;
                    integration.CameraComponent cam = (integration.CameraComponent) holder;
                    int which = index;
                    Object result = null;
                    switch (which) {
                        case 0:
                            {
                                integration.CameraConfig config = cam.config;
                                // Calling getClass() on the config throws NullPointerException
                                // when it is null; this table uses the call as its null check for
                                // the camera config.
                                config.getClass();
                                CameraControllerImpl controllerImpl = (CameraControllerImpl) cam.controllerImplProvider.get();
                                cameracore.StateObservable observable = (cameracore.StateObservable) cam.stateObservableProvider.get();
                                cameracore.UseCaseConfigs useCaseConfigs = (cameracore.UseCaseConfigs) cam.useCaseConfigsProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                usecase.ConfigRegistry registry = (usecase.ConfigRegistry) cam.configRegistryProvider.get();
                                result = new usecase.UseCaseManager(config, controllerImpl, observable, useCaseConfigs, threads, registry);
                                break;
                            }
                        case 1:
                            {
                                // The app module reuses ModuleHolder's fields for other types.
                                // Here processor holds the device handle, tracker the state
                                // source, backend the camera info provider and id the Context,
                                // while kind 0 uses the same fields for graph objects.
                                ModuleHolder appModule = app.module;
                                pipe.CameraDeviceHandle devices = (pipe.CameraDeviceHandle) appModule.processor;
                                Checks.checkNotNull(devices);
                                usecase.CameraStateSource stateSource = (usecase.CameraStateSource) appModule.tracker;
                                Checks.checkNotNull(stateSource);
                                callbacks.ComponentCallback callback = new callbacks.ComponentCallback(app, 16, cam);
                                CameraScheduler scheduler = (CameraScheduler) cam.schedulerProvider.get();
                                CaptureSessionCoordinator coordinator = (CaptureSessionCoordinator) cam.coordinatorProvider.get();
                                collect.SetBuilder builder = new collect.SetBuilder();
                                // Nine providers feed the set, which matches the initial capacity
                                // of nine.
                                builder.items = new ArrayList<>(9);
                                builder.add(cam.configCacheProvider.get());
                                builder.add(cam.flashControllerProvider.get());
                                builder.add(cam.afRegionProvider.get());
                                builder.add(cam.frameSinkProvider.get());
                                builder.add(cam.zoomStateProvider.get());
                                builder.add(cam.exposureProvider.get());
                                builder.add(cam.coordinatorProvider.get());
                                builder.add(cam.readerPoolProvider.get());
                                builder.add(cam.zoomSourceProvider.get());
                                ArrayList items = builder.items;
                                // An empty list gives the shared empty set and a single item gives
                                // a singleton. Otherwise a HashSet removes duplicates, so two
                                // providers returning one instance add only one member, and the
                                // set is wrapped as unmodifiable.
                                Set set = items.isEmpty() ? Collections.EMPTY_SET
                                        : items.size() == 1 ? Collections.singleton(items.get(0))
                                        : Collections.unmodifiableSet(new HashSet<>(items));
                                requests.RequestControl requestControl = (requests.RequestControl) cam.requestControlProvider.get();
                                usecase.ConfigRegistry registry = (usecase.ConfigRegistry) cam.configRegistryProvider.get();
                                dagger.internal.DelegateFactory controlProvider = cam.controlProvider;
                                dagger.internal.Provider threadsProvider = cam.threadsProvider;
                                dagger.internal.Provider observableProvider = cam.stateObservableProvider;
                                cameracore.SessionProcessorHolder processorHolder = (cameracore.SessionProcessorHolder) cam.sessionProcessorProvider.get();
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                camerainfo.CameraInfoProvider infoProvider = (camerainfo.CameraInfoProvider) appModule.backend;
                                control.UseCaseGroup useCaseGroup = (control.UseCaseGroup) cam.useCaseGroupProvider.get();
                                Context context = (Context) appModule.id;
                                // Quirks are resolved from the app context here, once for each
                                // controller this entry builds.
                                control.QuirkProvider quirkProvider = control.QuirkProvider.Companion.from(context);
                                result = new CameraControllerImpl(devices, stateSource, callback, scheduler, coordinator, set, requestControl, registry, controlProvider, threadsProvider, observableProvider, processorHolder, properties, infoProvider, useCaseGroup, context,
                                        quirkProvider);
                                break;
                            }
                        case 2:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                checks.NullChecks.checkNotNullArgument(properties, "cameraProperties");
                                result = new CameraInfoHolder(properties);
                                break;
                            }
                        case 3:
                            {
                                integration.CameraConfig config = cam.config;
                                config.getClass();
                                CameraMetadata metadata = (CameraMetadata) cam.metadataProvider.get();
                                result = new control.CameraProperties(config, metadata);
                                break;
                            }
                        case 4:
                            {
                                pipe.CameraDeviceHandle devices = (pipe.CameraDeviceHandle) app.module.processor;
                                Checks.checkNotNull(devices);
                                integration.CameraConfig config = cam.config;
                                config.getClass();
                                try {
                                    // On MetadataAccessException the error is logged when error
                                    // logging is enabled, and the result stays null. A metadata
                                    // provider backed by this entry can therefore hand out null,
                                    // which entry 9 tolerates.
                                    result = framecore.MetadataLookup.find(devices.cameraDevices(), config.cameraId);
                                    break;
                                } catch (MetadataAccessException e) {
                                    if (util.Logging.isErrorEnabled()) {
                                        Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                                    }
                                    break;
                                }
                            }
                        case 5:
                            {
                                CameraMetadata metadata = (CameraMetadata) cam.metadataProvider.get();
                                CameraFrameSink frameSink = (CameraFrameSink) cam.frameSinkProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                control.RequestTracker requestTracker = (control.RequestTracker) cam.requestTrackerProvider.get();
                                result = new CaptureSessionCoordinator(metadata, frameSink, threads, requestTracker);
                                break;
                            }
                        case 6:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                quirks.CameraQuirks cameraQuirks = (quirks.CameraQuirks) cam.quirksProvider.get();
                                checks.NullChecks.checkNotNullArgument(cameraQuirks, "cameraQuirks");
                                boolean failsWithAutoFlash = cameraQuirks.getQuirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                                // Auto flash is disabled when the device-wide quirk lookup finds
                                // CrashWhenTakingPhotoWithAutoFlashAEModeQuirk or this camera's
                                // quirks contain ImageCaptureFailWithAutoFlashQuirk. It is allowed
                                // only when neither holds.
                                features.Workaround workaround = quirks.DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null || failsWithAutoFlash
                                        ? features.Workaround.AUTO_FLASH_DISABLED : features.Workaround.AUTO_FLASH_ALLOWED;
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                result = new CameraFrameSink(properties, workaround, threads);
                                break;
                            }
                        case 7:
                            {
                                CameraMetadata metadata = (CameraMetadata) cam.metadataProvider.get();
                                camcompat.StreamConfigCompat streamConfig = (camcompat.StreamConfigCompat) cam.streamConfigCompatProvider.get();
                                result = new quirks.CameraQuirks(metadata, streamConfig);
                                break;
                            }
                        case 8:
                            {
                                StreamConfigurationMap map = (StreamConfigurationMap) cam.streamConfigMapProvider.get();
                                features.MetadataFeatures metadataFeatures = (features.MetadataFeatures) cam.metadataFeaturesProvider.get();
                                result = new camcompat.StreamConfigCompat(map, metadataFeatures);
                                break;
                            }
                        case 9:
                            {
                                CameraMetadata metadata = (CameraMetadata) cam.metadataProvider.get();
                                // When the metadata is null, the result stays null instead of a
                                // lookup being attempted.
                                if (metadata != null) {
                                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                                    checks.NullChecks.checkNotNullValue(key, "SCALER_STREAM_CONFIGURATION_MAP");
                                    result = ((MetadataAccess) metadata).get(key);
                                }
                                break;
                            }
                        case 10:
                            {
                                CameraMetadata metadata = (CameraMetadata) cam.metadataProvider.get();
                                StreamConfigurationMap map = (StreamConfigurationMap) cam.streamConfigMapProvider.get();
                                result = new features.MetadataFeatures(metadata);
                                break;
                            }
                        case 11:
                            {
                                integration.CameraConfig config = cam.config;
                                config.getClass();
                                Executor executor = ((cameracore.ExecutorHolder) app.module.config).executor;
                                checks.NullChecks.checkNotNullValue(executor, "getCameraExecutor(...)");
                                // The dispatcher wraps the app's camera executor, and Job(null)
                                // makes a root job with no parent. Unlike the kind 0 and kind 1
                                // scopes, this one is not cancelled through the pipe job. For
                                // camera id 0 the scope is named CXCP-UseCase-0.
                                CoroutineDispatcher dispatcher = ExecutorsKt.from(executor);
                                CoroutineContext context = JobKt.Job(null).plus(dispatcher);
                                String name = "CXCP-UseCase-" + config.cameraId;
                                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context.plus(new CoroutineName(name)));
                                result = new CameraExecutors(scope, executor, dispatcher);
                                break;
                            }
                        case 12:
                            result = new control.RequestTracker();
                            break;
                        case 13:
                            {
                                camcompat.RequestCompat requestCompat = (camcompat.RequestCompat) cam.requestCompatProvider.get();
                                result = new control.ConfigCache(requestCompat);
                                break;
                            }
                        case 14:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                control.RequestTracker requestTracker = (control.RequestTracker) cam.requestTrackerProvider.get();
                                result = new camcompat.RequestCompat(properties, threads, requestTracker);
                                break;
                            }
                        case 15:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                CameraFrameSink frameSink = (CameraFrameSink) cam.frameSinkProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                ExposureSource exposureSource = (ExposureSource) cam.exposureProvider.get();
                                quirks.CameraQuirks cameraQuirks = (quirks.CameraQuirks) cam.quirksProvider.get();
                                checks.NullChecks.checkNotNullArgument(cameraQuirks, "cameraQuirks");
                                // TORCH_FOR_3A is chosen only when this camera's quirks contain
                                // TorchFlashRequiredFor3aUpdateQuirk; unlike entry 6, no
                                // device-wide lookup is made.
                                features.Workaround workaround = cameraQuirks.getQuirks().contains(TorchFlashRequiredFor3aUpdateQuirk.class) ? features.Workaround.TORCH_FOR_3A : features.Workaround.NO_TORCH_FOR_3A;
                                result = new control.FlashController(properties, frameSink, threads, exposureSource, workaround);
                                break;
                            }
                        case 16:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                CameraFrameSink frameSink = (CameraFrameSink) cam.frameSinkProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                result = new ExposureSource(properties, frameSink, threads);
                                break;
                            }
                        case 17:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                quirks.CameraQuirks cameraQuirks = (quirks.CameraQuirks) cam.quirksProvider.get();
                                checks.NullChecks.checkNotNullArgument(cameraQuirks, "cameraQuirks");
                                // FLIP_AF_REGION is chosen only when this camera's quirks contain
                                // AfRegionFlipHorizontallyQuirk. Zoom support comes from
                                // cam.zoomCompat() rather than from a provider.
                                features.Workaround workaround = cameraQuirks.getQuirks().contains(AfRegionFlipHorizontallyQuirk.class) ? features.Workaround.FLIP_AF_REGION : features.Workaround.KEEP_AF_REGION;
                                CameraFrameSink frameSink = (CameraFrameSink) cam.frameSinkProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                camcompat.ZoomCompat zoomCompat = cam.zoomCompat();
                                result = new control.AfRegionController(properties, workaround, frameSink, threads, zoomCompat);
                                break;
                            }
                        case 18:
                            {
                                control.FlashController flashController = (control.FlashController) cam.flashControllerProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                // The zoom state registry depends on the flash controller as well
                                // as the executors.
                                result = new control.ZoomStateRegistry(flashController, threads);
                                break;
                            }
                        case 19:
                            result = new ImageReaderPool();
                            break;
                        case 20:
                            {
                                camcompat.ZoomCompat zoomCompat = cam.zoomCompat();
                                result = new ZoomSource(zoomCompat);
                                break;
                            }
                        case 21:
                            {
                                camcompat.CaptureCompat captureCompat = (camcompat.CaptureCompat) cam.captureCompatProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                control.RequestTracker requestTracker = (control.RequestTracker) cam.requestTrackerProvider.get();
                                checks.NullChecks.checkNotNullArgument(captureCompat, "compat");
                                checks.NullChecks.checkNotNullArgument(threads, "threads");
                                checks.NullChecks.checkNotNullArgument(requestTracker, "requestListener");
                                // A null compat layer, executor set or request tracker fails here
                                // with the argument named, before the request control is built.
                                result = new requests.RequestControl(captureCompat, threads, requestTracker);
                                break;
                            }
                        case 22:
                            result = new camcompat.CaptureCompat();
                            break;
                        case 23:
                            result = new usecase.ConfigRegistry();
                            break;
                        case 24:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                integration.CameraConfig config = cam.config;
                                config.getClass();
                                usecase.ConfigRegistry registry = (usecase.ConfigRegistry) cam.configRegistryProvider.get();
                                usecase.StateAggregator aggregator = (usecase.StateAggregator) cam.aggregatorProvider.get();
                                control.ImageCaptureWrapper imageCapture = (control.ImageCaptureWrapper) cam.imageCaptureProvider.get();
                                control.AfRegionController afRegion = (control.AfRegionController) cam.afRegionProvider.get();
                                quirks.CameraQuirks cameraQuirks = (quirks.CameraQuirks) cam.quirksProvider.get();
                                cameracore.SessionProcessorHolder processorHolder = (cameracore.SessionProcessorHolder) cam.sessionProcessorProvider.get();
                                camcompat.StreamConfigCompat streamConfig = (camcompat.StreamConfigCompat) cam.streamConfigCompatProvider.get();
                                capture.SessionConfigHolder captureConfigs = (capture.SessionConfigHolder) cam.captureConfigsProvider.get();
                                GraphSettings graphSettings = cam.graphSettings;
                                // The graph settings are read directly from the camera component
                                // rather than through a provider.
                                result = new usecase.CameraInfoAdapter(properties, config, registry, aggregator, imageCapture, afRegion, cameraQuirks, processorHolder, streamConfig, captureConfigs, graphSettings);
                                break;
                            }
                        case 25:
                            {
                                ZoomSource zoomSource = (ZoomSource) cam.zoomSourceProvider.get();
                                control.ConfigCache configCache = (control.ConfigCache) cam.configCacheProvider.get();
                                ExposureSource exposureSource = (ExposureSource) cam.exposureProvider.get();
                                CaptureSessionCoordinator coordinator = (CaptureSessionCoordinator) cam.coordinatorProvider.get();
                                result = new usecase.StateAggregator(zoomSource, configCache, exposureSource, coordinator);
                                break;
                            }
                        case 26:
                            result = new control.ImageCaptureWrapper();
                            break;
                        case 27:
                            {
                                String cameraIdString = (String) cam.cameraIdProvider.get();
                                quirks.CameraQuirks cameraQuirks = (quirks.CameraQuirks) cam.quirksProvider.get();
                                checks.NullChecks.checkNotNullArgument(cameraIdString, "cameraIdString");
                                checks.NullChecks.checkNotNullArgument(cameraQuirks, "cameraQuirks");
                                QuirkSet quirkSet = cameraQuirks.getQuirks();
                                // The quirk info pairs the camera id string with this camera's
                                // quirk set.
                                result = new usecase.CameraQuirkInfo(cameraIdString, quirkSet);
                                break;
                            }
                        case 28:
                            {
                                integration.CameraConfig config = cam.config;
                                config.getClass();
                                // Returns the config's camera id, which must be non-null.
                                result = config.cameraId;
                                Checks.checkNotNull(result);
                                break;
                            }
                        case 29:
                            {
                                // app.initialize() runs on every call of this entry, before the
                                // holder is created.
                                app.initialize();
                                result = new capture.SessionConfigHolder();
                                break;
                            }
                        case 30:
                            {
                                control.ImageCaptureWrapper imageCapture = (control.ImageCaptureWrapper) cam.imageCaptureProvider.get();
                                control.RequestTracker requestTracker = (control.RequestTracker) cam.requestTrackerProvider.get();
                                integration.CameraConfig config = cam.config;
                                config.getClass();
                                quirks.CameraQuirks cameraQuirks = (quirks.CameraQuirks) cam.quirksProvider.get();
                                CameraScheduler scheduler = (CameraScheduler) cam.schedulerProvider.get();
                                features.CameraFeatures cameraFeatures = cam.cameraFeatures();
                                CameraMetadata metadata = (CameraMetadata) cam.metadataProvider.get();
                                ModuleHolder appModule = app.module;
                                camerainfo.CameraInfoProvider infoProvider = (camerainfo.CameraInfoProvider) appModule.backend;
                                callbacks.ComponentCallback callback = (callbacks.ComponentCallback) appModule.graph;
                                Checks.checkNotNull(callback);
                                // The callback stored in the app module's graph field must be
                                // present, or the check above throws.
                                result = new control.UseCaseGroup(imageCapture, requestTracker, config, cameraQuirks, scheduler, cameraFeatures, metadata, infoProvider, callback);
                                break;
                            }
                        case 31:
                            {
                                control.CameraProperties properties = (control.CameraProperties) cam.propertiesProvider.get();
                                control.ConfigCache configCache = (control.ConfigCache) cam.configCacheProvider.get();
                                control.FlashController flashController = (control.FlashController) cam.flashControllerProvider.get();
                                control.AfRegionController afRegion = (control.AfRegionController) cam.afRegionProvider.get();
                                control.ZoomStateRegistry zoomState = (control.ZoomStateRegistry) cam.zoomStateProvider.get();
                                ExposureSource exposureSource = (ExposureSource) cam.exposureProvider.get();
                                CaptureSessionCoordinator coordinator = (CaptureSessionCoordinator) cam.coordinatorProvider.get();
                                ZoomSource zoomSource = (ZoomSource) cam.zoomSourceProvider.get();
                                CameraScheduler scheduler = (CameraScheduler) cam.schedulerProvider.get();
                                requests.RequestControl requestControl = (requests.RequestControl) cam.requestControlProvider.get();
                                CameraControllerImpl controllerImpl = (CameraControllerImpl) cam.controllerImplProvider.get();
                                CameraExecutors threads = (CameraExecutors) cam.threadsProvider.get();
                                ImageReaderPool readerPool = (ImageReaderPool) cam.readerPoolProvider.get();
                                // The control adapter gathers thirteen collaborators, all obtained
                                // from the camera component's providers at this moment.
                                result = new usecase.CameraControlAdapter(properties, configCache, flashController, afRegion, zoomState, exposureSource, coordinator, zoomSource, scheduler, requestControl, controllerImpl, threads, readerPool);
                                break;
                            }
                        default:
                            // Any entry number outside 0 to 31 ends here with the number in the
                            // error.
                            throw new AssertionError(which);
                    }
                    return result;
                }
        }
    }

    /**
     * Appends one name/descriptor pair to the flat array in source. Pair i sits in slots 2i and
     * 2i+1, and index counts the pairs. The array grows only when the next pair would not fit:
     * with eight slots and four pairs stored, count is 5 and required is 10, which exceeds 8, so
     * the array is copied to ArrayUtils.grownCapacity(8, 10) slots.
     */
    public void add(String name, descriptors.Descriptor value) {
        int count = index + 1;
        Object[] entries = (Object[]) source;
        int length = entries.length;
        int required = count + count;
        if (required > length) {
            source = Arrays.copyOf(entries, ArrayUtils.grownCapacity(length, required));
        }
        Object[] current = (Object[]) source;
        int size = index;
        int offset = size + size;
        current[offset] = name;
        current[offset + 1] = value;
        // The pair count is raised only after both slots of the new pair are written.
        index = size + 1;
    }

    /**
     * Format 0 produces UTF-8 JSON text and every other value produces protobuf bytes. Both are
     * built from a ProtoPayload wrapping the RecordSink in source. Before encoding, the
     * ValueHolder in holder receives two flags, and the sink's message is replaced with a new
     * MessageWriter over that holder on every call.
     */
    public byte[] encode(int format) {
        RecordSink sink = (RecordSink) source;
        ((ValueHolder) holder).androidNProvider = 1 == (format ^ 1);
        ValueHolder values = (ValueHolder) holder;
        values.androidMProvider = Boolean.FALSE;
        sink.message = new MessageWriter(values);
        try {
            // The registry is initialised before its shared instance is read and applied to the
            // builders below.
            EncoderRegistry.init();
            EncoderRegistry registry = EncoderRegistry.instance;
            if (format == 0) {
                ProtoPayload payload = new ProtoPayload(sink);
                jsonencoding.JsonEncoderBuilder builder = new jsonencoding.JsonEncoderBuilder();
                registry.configure(builder);
                // Null values are left out of the JSON output.
                builder.ignoreNullValues = true;
                StringWriter writer = new StringWriter();
                try {
                    jsonencoding.JsonWriter jsonWriter = new jsonencoding.JsonWriter(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
                    jsonWriter.add(payload);
                    jsonWriter.close();
                    // Closing and flushing push buffered output into the StringWriter before its
                    // text is read.
                    jsonWriter.writer.flush();
                } catch (IOException e) {
                    // Encoding errors are ignored; whatever was written is returned.
                }
                // getBytes with a named charset can throw UnsupportedEncodingException, which the
                // outer catch rethrows as UnsupportedOperationException.
                return writer.toString().getBytes("utf-8");
            }
            ProtoPayload payload = new ProtoPayload(sink);
            telemetry.EncoderBuilder builder = new telemetry.EncoderBuilder(0);
            registry.configure(builder);
            // The protobuf writer works on copies of the builder's object and value encoder maps.
            HashMap encoderMap = new HashMap<>((HashMap) builder.objectEncoders);
            HashMap valueEncoderMap = new HashMap<>((HashMap) builder.valueEncoders);
            EncoderConfig fallback = builder.fallbackEncoder;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                telemetry.ProtobufWriter protoWriter = new telemetry.ProtobufWriter(stream, encoderMap, valueEncoderMap, fallback);
                encoders.ValueEncoder encoder = (encoders.TypedEncoder) encoderMap.get(ProtoPayload.class);
                if (encoder == null) {
                    // Without an encoder registered for ProtoPayload nothing could be written, so
                    // this throws instead.
                    throw new encoders.EncodingFailure("No encoder for ".concat(String.valueOf(ProtoPayload.class)));
                }
                encoder.encode(payload, protoWriter);
            } catch (IOException e) {
                // Encoding errors are ignored; whatever was written is returned.
            }
            return stream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Reschedules the upload target through the runner's scheduler with the next attempt number,
     * so index 2 becomes attempt 3. The false flag is passed as is, and the method always returns
     * null.
     */
    @Override
    public Object execute() {
        upload.UploadRunner runner = (upload.UploadRunner) source;
        transport.TransportTarget target = (transport.TransportTarget) holder;
        int attempt = index;
        runner.scheduler.schedule(target, attempt + 1, false);
        return null;
    }

    /**
     * Creates and starts the worker thread, using index as its thread priority. The thread must be
     * started before getLooper(), which has no looper to return until the thread runs. The Handler
     * stored in holder then lets post() queue work on that thread.
     */
    @Override
    public void start() {
        Thread thread = new HandlerThread("Sqflite", index);
        source = thread;
        thread.start();
        holder = new Handler(((HandlerThread) source).getLooper());
    }

    /**
     * General constructor, mostly for providers. The argument order is index, kind, source,
     * holder, so the first int selects the entry and the second selects the role.
     */
    public ComponentProvider(int index, int kind, Object source, Object holder) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
        this.index = index;
    }

    /**
     * Encoder role with kind 3. A fresh ValueHolder receives the flags that encode() sets, and
     * index keeps the format given here, although encode() takes its own format argument.
     */
    public ComponentProvider(RecordSink sink, int format) {
        kind = 3;
        holder = new ValueHolder();
        source = sink;
        EncoderRegistry.init();
        index = format;
    }

    /**
     * Kind 4 keeps the id in index and the host in source. The binding gets a back-reference to
     * this instance through its owner field.
     */
    public ComponentProvider(int id, plugin.PluginHost host, channel.ChannelBinding binding) {
        kind = 4;
        source = host;
        index = id;
        holder = binding;
        binding.owner = this;
    }

    /**
     * Image role with kind 5. Holder, which should hold the tint list, starts null, so
     * applyImageTint() only fixes the drawable until a tint list is stored there.
     */
    public ComponentProvider(ImageView view) {
        kind = 5;
        index = 0;
        source = view;
    }

    /**
     * Kind 6 keeps only the id in index. Source and holder start null; start() fills them and
     * quit() clears them again.
     */
    public ComponentProvider(int id) {
        kind = 6;
        index = id;
    }
}
