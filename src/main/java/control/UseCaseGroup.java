/*
 * Gathers what a use-case group draws on: image capture, request tracker, config, quirks,
 * scheduler, features, metadata, camera info and the component callback, all final.
 * CameraControllerImpl holds one next to its own callback, scheduler and info provider. The
 * constructor does not require those to be the same objects as the ones here.
 */
package control;

import callbacks.ComponentCallback;
import camerainfo.CameraInfoProvider;
import features.CameraFeatures;
import integration.CameraConfig;
import pipe.CameraMetadata;
import quirks.CameraQuirks;
import usecase.CameraScheduler;

public class UseCaseGroup {
    public final ImageCaptureWrapper imageCapture;
    public final RequestTracker requestTracker;
    public final CameraConfig config;
    public final CameraQuirks quirks;
    public final CameraScheduler scheduler;
    public final CameraFeatures features;
    public final CameraMetadata metadata;
    public final CameraInfoProvider infoProvider;
    public final ComponentCallback callback;

    public UseCaseGroup(ImageCaptureWrapper imageCapture, RequestTracker requestTracker, CameraConfig config, CameraQuirks quirks, CameraScheduler scheduler, CameraFeatures features, CameraMetadata metadata, CameraInfoProvider infoProvider, ComponentCallback callback) {
        this.imageCapture = imageCapture;
        this.requestTracker = requestTracker;
        this.config = config;
        this.quirks = quirks;
        this.scheduler = scheduler;
        this.features = features;
        this.metadata = metadata;
        this.infoProvider = infoProvider;
        this.callback = callback;
    }
}
