/*
 * Creates every pipe-wide part eagerly in the constructor and wraps each in an InstanceFactory, so
 * every get returns that single object. The camera backend is built with a BackendContext that
 * holds this component before the last two fields are assigned. Code in the backend constructor
 * that reads backendsProvider or cameraContextProvider through it therefore sees null.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import java.util.concurrent.Executors;
import kotlinx.coroutines.JobKt;

/** The camera pipe: the parts that every camera graph shares. */
public class PipeComponent {
    public final Provider threadsProvider;
    public final Provider deviceListenerProvider;
    public final Provider executorBindingProvider;
    public final Provider settingsProvider;
    public final Provider surfaceManagerProvider;
    public final Provider timestampSourceProvider;
    public final Provider sessionManagerProvider;
    public final Provider jobProvider;
    public final Provider cameraManagerProvider;
    public final Provider frameProcessorProvider;
    public final Provider eventBusProvider;
    public final Provider backendsProvider;
    public final Provider cameraContextProvider;

    public PipeComponent(Context context) {
        // getSystemService may return null when the service is missing, which is why
        // cameraManagerProvider uses createNullable; InstanceFactory.create rejects null.
        CameraManager manager = context.getSystemService(CameraManager.class);
        // One single-thread executor and a Handler on the main looper, created once per component.
        threadsProvider = InstanceFactory.create(new pipecore.CameraThreads(Executors.newSingleThreadExecutor(), new Handler(context.getMainLooper())));
        deviceListenerProvider = InstanceFactory.create(new pipe.DeviceStateListener());
        executorBindingProvider = InstanceFactory.create(new session.ExecutorBinding());
        settingsProvider = InstanceFactory.create(new session.CameraSettings());
        surfaceManagerProvider = InstanceFactory.create(new pipe.SurfaceManager());
        timestampSourceProvider = InstanceFactory.create(new pipecore.TimestampSource());
        sessionManagerProvider = InstanceFactory.create(new session.SessionManager());
        // A root Job with no parent.
        jobProvider = InstanceFactory.create(JobKt.Job(null));
        cameraManagerProvider = InstanceFactory.createNullable(manager);
        frameProcessorProvider = InstanceFactory.create(new session.FrameProcessor());
        eventBusProvider = InstanceFactory.create(new session.CameraEventBus());
        // The same manager instance feeds both the backend's MetadataSource and
        // cameraManagerProvider.
        session.CameraBackend backend = new session.CameraBackend(new session.MetadataSource(manager), new BackendContext(this));
        backendsProvider = InstanceFactory.create(new framecore.CameraBackends(backend));
        cameraContextProvider = InstanceFactory.create(new CameraContext());
    }
}
