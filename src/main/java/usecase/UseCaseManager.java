/*
 * Holds six collaborators in public final fields set once by the constructor, with no methods: a
 * camera config, CameraControllerImpl, a state observable, use case configs, executors and the
 * member-less ConfigRegistry. CameraControlAdapter holds the same controller and executor types,
 * and CameraInfoAdapter holds the config and registry types.
 */
package usecase;

import cameracore.StateObservable;
import cameracore.UseCaseConfigs;
import control.CameraControllerImpl;
import control.CameraExecutors;
import integration.CameraConfig;

public class UseCaseManager {
    public final CameraConfig config;
    public final CameraControllerImpl controllerImpl;
    public final StateObservable observable;
    public final UseCaseConfigs useCaseConfigs;
    public final CameraExecutors executors;
    public final ConfigRegistry registry;

    public UseCaseManager(CameraConfig config, CameraControllerImpl controllerImpl, StateObservable observable, UseCaseConfigs useCaseConfigs, CameraExecutors executors, ConfigRegistry registry) {
        this.config = config;
        this.controllerImpl = controllerImpl;
        this.observable = observable;
        this.useCaseConfigs = useCaseConfigs;
        this.executors = executors;
        this.registry = registry;
    }
}
