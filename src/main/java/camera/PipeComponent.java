package camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import inject.InstanceProvider;
import java.util.concurrent.Executors;
import kotlinx.coroutines.JobKt;

/** The camera pipe: the parts that every camera graph shares. */
public class PipeComponent {
    public final InstanceProvider threadsProvider;
    public final InstanceProvider deviceListenerProvider;
    public final InstanceProvider executorBindingProvider;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider surfaceManagerProvider;
    public final InstanceProvider timestampSourceProvider;
    public final InstanceProvider sessionManagerProvider;
    public final InstanceProvider jobProvider;
    public final InstanceProvider cameraManagerProvider;
    public final InstanceProvider frameProcessorProvider;
    public final InstanceProvider eventBusProvider;
    public final InstanceProvider backendsProvider;
    public final InstanceProvider cameraContextProvider;

    public PipeComponent(Context context) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        threadsProvider = InstanceProvider.of(new pipecore.CameraThreads(Executors.newSingleThreadExecutor(), new Handler(context.getMainLooper())));
        deviceListenerProvider = InstanceProvider.of(new pipe.DeviceStateListener());
        executorBindingProvider = InstanceProvider.of(new session.ExecutorBinding());
        settingsProvider = InstanceProvider.of(new session.CameraSettings());
        surfaceManagerProvider = InstanceProvider.of(new pipe.SurfaceManager());
        timestampSourceProvider = InstanceProvider.of(new pipecore.TimestampSource());
        sessionManagerProvider = InstanceProvider.of(new session.SessionManager());
        jobProvider = InstanceProvider.of(JobKt.Job(null));
        cameraManagerProvider = InstanceProvider.of(manager);
        frameProcessorProvider = InstanceProvider.of(new session.FrameProcessor());
        eventBusProvider = InstanceProvider.of(new session.CameraEventBus());
        session.CameraBackend backend = new session.CameraBackend(new session.MetadataSource(manager), new BackendContext(this));
        backendsProvider = InstanceProvider.of(new framecore.CameraBackends(backend));
        cameraContextProvider = InstanceProvider.of(new CameraContext());
    }
}
