/*
 * Builds one camera's parts: the constructor wraps each indexed part in a memoizing provider, so
 * nothing is created until its first get, while four fixed instances and the features object exist
 * from construction. The control provider starts empty and is bound last. The host reads
 * graphSettings to build its graph and pulls other parts through the providers.
 */
package integration;

import android.hardware.camera2.CameraCharacteristics;
import camera.ComponentProvider;
import camera.GraphSettings;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import java.util.ArrayList;

/** One camera of the app: each part is made once, by ComponentProvider's per-camera branch. */
public class CameraComponent {
    public final CameraConfig config;
    public final GraphSettings graphSettings;
    /**
     * Stays unbound until the constructor's last step, so no part may call get on it while the
     * constructor is still running.
     */
    public final DelegateFactory controlProvider = new DelegateFactory();
    public final Provider controllerImplProvider;
    public final Provider propertiesProvider;
    public final Provider metadataProvider;
    public final Provider coordinatorProvider;
    public final Provider frameSinkProvider;
    public final Provider quirksProvider;
    public final Provider streamConfigCompatProvider;
    public final Provider streamConfigMapProvider;
    public final Provider metadataFeaturesProvider;
    public final Provider threadsProvider;
    public final Provider requestTrackerProvider;
    public final Provider configCacheProvider;
    public final Provider requestCompatProvider;
    public final Provider flashControllerProvider;
    public final Provider exposureProvider;
    public final Provider afRegionProvider;
    public final Provider zoomStateProvider;
    public final Provider readerPoolProvider;
    public final Provider zoomSourceProvider;
    public final Provider requestControlProvider;
    public final Provider captureCompatProvider;
    public final Provider configRegistryProvider;
    public final Provider aggregatorProvider;
    public final Provider imageCaptureProvider;
    public final Provider cameraIdProvider;
    public final Provider captureConfigsProvider;
    public final Provider useCaseGroupProvider;
    /**
     * Made eagerly through InstanceFactory, so each get returns the instance built with this
     * component, without a ComponentProvider index.
     */
    public final Provider stateObservableProvider = InstanceFactory.create(new cameracore.StateObservable());
    public final Provider useCaseConfigsProvider = InstanceFactory.create(new cameracore.UseCaseConfigs());
    public final Provider schedulerProvider = InstanceFactory.create(new usecase.CameraScheduler());
    public final Provider sessionProcessorProvider = InstanceFactory.create(new cameracore.SessionProcessorHolder());
    /**
     * Created with the component and returned as is by cameraFeatures, so every caller shares it.
     */
    private final features.CameraFeatures features = new features.CameraFeatures();
    /**
     * Read by cached, so it is assigned before the first provider is made.
     */
    private final AppComponent app;

    public CameraComponent(AppComponent app, CameraConfig config) {
        this.app = app;
        this.config = config;
        // The graph starts with session mode 0, an empty mutable listener list and a fresh
        // GraphId; the host hands these settings to GraphComponent.
        graphSettings = new GraphSettings(new pipe.GraphConfig(config.cameraId, 0, new ArrayList<>()), new pipe.GraphId());
        // Each index selects the part ComponentProvider builds, so an index must stay paired with
        // its field; all share app and this component.
        controllerImplProvider = cached(1);
        propertiesProvider = cached(3);
        metadataProvider = cached(4);
        coordinatorProvider = cached(5);
        frameSinkProvider = cached(6);
        quirksProvider = cached(7);
        streamConfigCompatProvider = cached(8);
        streamConfigMapProvider = cached(9);
        metadataFeaturesProvider = cached(10);
        threadsProvider = cached(11);
        requestTrackerProvider = cached(12);
        configCacheProvider = cached(13);
        requestCompatProvider = cached(14);
        flashControllerProvider = cached(15);
        exposureProvider = cached(16);
        afRegionProvider = cached(17);
        zoomStateProvider = cached(18);
        readerPoolProvider = cached(19);
        zoomSourceProvider = cached(20);
        requestControlProvider = cached(21);
        captureCompatProvider = cached(22);
        configRegistryProvider = cached(23);
        aggregatorProvider = cached(25);
        imageCaptureProvider = cached(26);
        cameraIdProvider = cached(28);
        captureConfigsProvider = cached(29);
        useCaseGroupProvider = cached(30);
        // The controller takes the control adapter's provider unresolved; the adapter needs the controller.
        DelegateFactory.setDelegate(controlProvider, cached(31));
    }

    /**
     * DoubleCheck memoizes the first get under a lock, so each provider builds its part once and
     * returns that instance to every later caller on any thread.
     */
    private Provider cached(int index) {
        return DoubleCheck.provider(new ComponentProvider(index, 2, app, this));
    }

    /** The zoom over this camera's properties and its CONTROL_ZOOM_RATIO_RANGE. */
    public camcompat.ZoomCompat zoomCompat() {
        // Resolves, or builds on first use, the shared properties object.
        control.CameraProperties properties = (control.CameraProperties) propertiesProvider.get();
        // A new router is made on each call; only the properties behind it are shared.
        return new app.core.MultiRouter(properties, 0, properties.metadata.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE));
    }

    public features.CameraFeatures cameraFeatures() {
        return features;
    }
}
