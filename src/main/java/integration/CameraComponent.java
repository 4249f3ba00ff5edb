package integration;

import android.hardware.camera2.CameraCharacteristics;
import camera.ComponentProvider;
import camera.GraphSettings;
import inject.CachingProvider;
import inject.InstanceProvider;
import java.util.ArrayList;
import provide.ForwardingProvider;

/** One camera of the app: each part is made once, by ComponentProvider's per-camera branch. */
public class CameraComponent {
    public final CameraConfig config;
    public final GraphSettings graphSettings;
    public final ForwardingProvider controlProvider = new ForwardingProvider();
    public final InstanceProvider controllerImplProvider;
    public final InstanceProvider propertiesProvider;
    public final InstanceProvider metadataProvider;
    public final InstanceProvider coordinatorProvider;
    public final InstanceProvider frameSinkProvider;
    public final InstanceProvider quirksProvider;
    public final InstanceProvider streamConfigCompatProvider;
    public final InstanceProvider streamConfigMapProvider;
    public final InstanceProvider metadataFeaturesProvider;
    public final InstanceProvider threadsProvider;
    public final InstanceProvider requestTrackerProvider;
    public final InstanceProvider configCacheProvider;
    public final InstanceProvider requestCompatProvider;
    public final InstanceProvider flashControllerProvider;
    public final InstanceProvider exposureProvider;
    public final InstanceProvider afRegionProvider;
    public final InstanceProvider zoomStateProvider;
    public final InstanceProvider readerPoolProvider;
    public final InstanceProvider zoomSourceProvider;
    public final InstanceProvider requestControlProvider;
    public final InstanceProvider captureCompatProvider;
    public final InstanceProvider configRegistryProvider;
    public final InstanceProvider aggregatorProvider;
    public final InstanceProvider imageCaptureProvider;
    public final InstanceProvider cameraIdProvider;
    public final InstanceProvider captureConfigsProvider;
    public final InstanceProvider useCaseGroupProvider;
    public final InstanceProvider stateObservableProvider = InstanceProvider.of(new cameracore.StateObservable());
    public final InstanceProvider useCaseConfigsProvider = InstanceProvider.of(new cameracore.UseCaseConfigs());
    public final InstanceProvider schedulerProvider = InstanceProvider.of(new usecase.CameraScheduler());
    public final InstanceProvider sessionProcessorProvider = InstanceProvider.of(new cameracore.SessionProcessorHolder());
    private final features.CameraFeatures features = new features.CameraFeatures();
    private final AppComponent app;

    public CameraComponent(AppComponent app, CameraConfig config) {
        this.app = app;
        this.config = config;
        graphSettings = new GraphSettings(new pipe.GraphConfig(config.cameraId, 0, new ArrayList<>()), new pipe.GraphId());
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
        controlProvider.delegate = cached(31);
    }

    private InstanceProvider cached(int index) {
        return CachingProvider.of(new ComponentProvider(index, 2, app, this));
    }

    /** The zoom over this camera's properties and its CONTROL_ZOOM_RATIO_RANGE. */
    public camcompat.ZoomCompat zoomCompat() {
        control.CameraProperties properties = (control.CameraProperties) propertiesProvider.get();
        return new app.core.MultiRouter(properties, 0, properties.metadata.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE));
    }

    public features.CameraFeatures cameraFeatures() {
        return features;
    }
}
