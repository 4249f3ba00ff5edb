/*
 * Gathers eleven camera-info collaborators into public final fields set once by the constructor,
 * with no methods of its own. Two of them come from this package: registry is the member-less
 * ConfigRegistry, and aggregator is StateAggregator, which holds the zoom, config cache, exposure
 * and coordinator objects.
 */
package usecase;

import camcompat.StreamConfigCompat;
import camera.GraphSettings;
import cameracore.SessionProcessorHolder;
import capture.SessionConfigHolder;
import control.AfRegionController;
import control.CameraProperties;
import control.ImageCaptureWrapper;
import integration.CameraConfig;
import quirks.CameraQuirks;

public class CameraInfoAdapter {
    public final CameraProperties properties;
    public final CameraConfig config;
    public final ConfigRegistry registry;
    public final StateAggregator aggregator;
    public final ImageCaptureWrapper imageCapture;
    public final AfRegionController afRegion;
    public final CameraQuirks quirks;
    public final SessionProcessorHolder processorHolder;
    public final StreamConfigCompat streamConfig;
    public final SessionConfigHolder captureConfigs;
    public final GraphSettings graphSettings;

    /**
     * Assigns every argument as given, with no null check.
     */
    public CameraInfoAdapter(CameraProperties properties, CameraConfig config, ConfigRegistry registry, StateAggregator aggregator, ImageCaptureWrapper imageCapture, AfRegionController afRegion, CameraQuirks quirks, SessionProcessorHolder processorHolder, StreamConfigCompat streamConfig, SessionConfigHolder captureConfigs, GraphSettings graphSettings) {
        this.properties = properties;
        this.config = config;
        this.registry = registry;
        this.aggregator = aggregator;
        this.imageCapture = imageCapture;
        this.afRegion = afRegion;
        this.quirks = quirks;
        this.processorHolder = processorHolder;
        this.streamConfig = streamConfig;
        this.captureConfigs = captureConfigs;
        this.graphSettings = graphSettings;
    }
}
