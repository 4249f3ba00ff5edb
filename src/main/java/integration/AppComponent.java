package integration;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import camera.ModuleHolder;
import java.util.concurrent.Executors;

/** The app-wide camera parts that every CameraComponent reads from module. */
public class AppComponent {
    public final ModuleHolder module = new ModuleHolder();
    private final Context context;

    public AppComponent(Context context) {
        this.context = context;
        initialize();
    }

    /** Fills module on the first call; later calls keep what is there. */
    public synchronized void initialize() {
        // A non-null id marks module as filled; synchronized keeps two threads from filling it
        // twice.
        if (module.id != null) {
            return;
        }
        module.id = context;
        // A single-thread executor runs its tasks one at a time, in the order they are given.
        module.config = new cameracore.ExecutorHolder(Executors.newSingleThreadExecutor());
        module.processor = new pipe.CameraDeviceHandle(new session.MetadataSource(context.getSystemService(CameraManager.class)));
        module.tracker = new usecase.CameraStateSource();
        module.backend = new camerainfo.CameraInfoProvider();
        module.graph = new callbacks.ComponentCallback(this, 16, null);
    }
}
