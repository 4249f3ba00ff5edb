/*
 * Gathers thirteen camera-control collaborators into public final fields set once by the
 * constructor, from FlashController, AfRegionController and the zoom types to request control,
 * executors and ImageReaderPool. It has no methods, so callers reach each dependency through its
 * field. RequestControl here is requests.RequestControl, a different type from
 * session.RequestControl, and CameraScheduler is the member-less class in this package.
 */
package usecase;

import control.AfRegionController;
import control.CameraControllerImpl;
import control.CameraExecutors;
import control.CameraProperties;
import control.CaptureSessionCoordinator;
import control.ConfigCache;
import control.ExposureSource;
import control.FlashController;
import control.ImageReaderPool;
import control.ZoomSource;
import control.ZoomStateRegistry;
import requests.RequestControl;

public class CameraControlAdapter {
    public final CameraProperties properties;
    public final ConfigCache configCache;
    public final FlashController flashController;
    public final AfRegionController afRegion;
    public final ZoomStateRegistry zoomState;
    public final ExposureSource exposureSource;
    public final CaptureSessionCoordinator coordinator;
    public final ZoomSource zoomSource;
    public final CameraScheduler scheduler;
    public final RequestControl requestControl;
    public final CameraControllerImpl controllerImpl;
    public final CameraExecutors executors;
    public final ImageReaderPool readerPool;

    /**
     * Stores each argument as given, with no null check, so a null argument shows up only when a
     * caller reads that field.
     */
    public CameraControlAdapter(CameraProperties properties, ConfigCache configCache, FlashController flashController, AfRegionController afRegion, ZoomStateRegistry zoomState, ExposureSource exposureSource, CaptureSessionCoordinator coordinator, ZoomSource zoomSource, CameraScheduler scheduler, RequestControl requestControl, CameraControllerImpl controllerImpl, CameraExecutors executors, ImageReaderPool readerPool) {
        this.properties = properties;
        this.configCache = configCache;
        this.flashController = flashController;
        this.afRegion = afRegion;
        this.zoomState = zoomState;
        this.exposureSource = exposureSource;
        this.coordinator = coordinator;
        this.zoomSource = zoomSource;
        this.scheduler = scheduler;
        this.requestControl = requestControl;
        this.controllerImpl = controllerImpl;
        this.executors = executors;
        this.readerPool = readerPool;
    }
}
