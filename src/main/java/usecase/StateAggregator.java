/*
 * Holds four control objects, a ZoomSource, ConfigCache, ExposureSource and
 * CaptureSessionCoordinator, in public final fields set by the constructor; CameraControlAdapter
 * holds fields of the same four types.
 */
package usecase;

import control.CaptureSessionCoordinator;
import control.ConfigCache;
import control.ExposureSource;
import control.ZoomSource;

public class StateAggregator {
    public final ZoomSource zoomSource;
    public final ConfigCache configCache;
    public final ExposureSource exposureSource;
    public final CaptureSessionCoordinator coordinator;

    public StateAggregator(ZoomSource zoomSource, ConfigCache configCache, ExposureSource exposureSource, CaptureSessionCoordinator coordinator) {
        this.zoomSource = zoomSource;
        this.configCache = configCache;
        this.exposureSource = exposureSource;
        this.coordinator = coordinator;
    }
}
