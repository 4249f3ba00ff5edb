/*
 * Collects the seventeen dependencies of one camera's controller into final fields that the
 * constructor sets once. Most are plain objects. controlProvider, threadsProvider and
 * observableProvider are providers, so their values are fetched only when get is called, and the
 * control provider can be filled in after this object exists.
 */
package control;

import android.content.Context;
import callbacks.ComponentCallback;
import cameracore.SessionProcessorHolder;
import camerainfo.CameraInfoProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.Provider;
import java.util.Set;
import pipe.CameraDeviceHandle;
import requests.RequestControl;
import usecase.CameraScheduler;
import usecase.CameraStateSource;
import usecase.ConfigRegistry;

public class CameraControllerImpl {
    public final CameraDeviceHandle devices;
    public final CameraStateSource stateSource;
    public final ComponentCallback callback;
    public final CameraScheduler scheduler;
    public final CaptureSessionCoordinator coordinator;
    /**
     * Raw Set with no element type, so members are checked only where they are cast.
     */
    public final Set parts;
    public final RequestControl requestControl;
    public final ConfigRegistry registry;
    /**
     * A DelegateFactory whose delegate may be set later; calling get before that throws, so read
     * it only after wiring completes.
     */
    public final DelegateFactory controlProvider;
    /**
     * Untyped provider; callers cast whatever get returns.
     */
    public final Provider threadsProvider;
    public final Provider observableProvider;
    public final SessionProcessorHolder processorHolder;
    public final CameraProperties properties;
    public final CameraInfoProvider infoProvider;
    public final UseCaseGroup useCaseGroup;
    public final Context context;
    /**
     * Created per context; QuirkProvider.Companion.from makes a new instance on each call.
     */
    public final QuirkProvider quirkProvider;

    public CameraControllerImpl(CameraDeviceHandle devices, CameraStateSource stateSource, ComponentCallback callback, CameraScheduler scheduler, CaptureSessionCoordinator coordinator, Set parts, RequestControl requestControl, ConfigRegistry registry, DelegateFactory controlProvider, Provider threadsProvider, Provider observableProvider, SessionProcessorHolder processorHolder, CameraProperties properties, CameraInfoProvider infoProvider, UseCaseGroup useCaseGroup, Context context, QuirkProvider quirkProvider) {
        this.devices = devices;
        this.stateSource = stateSource;
        this.callback = callback;
        this.scheduler = scheduler;
        this.coordinator = coordinator;
        this.parts = parts;
        this.requestControl = requestControl;
        this.registry = registry;
        this.controlProvider = controlProvider;
        this.threadsProvider = threadsProvider;
        this.observableProvider = observableProvider;
        this.processorHolder = processorHolder;
        this.properties = properties;
        this.infoProvider = infoProvider;
        this.useCaseGroup = useCaseGroup;
        this.context = context;
        this.quirkProvider = quirkProvider;
    }
}
