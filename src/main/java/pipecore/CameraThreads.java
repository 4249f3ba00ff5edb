package pipecore;

import android.os.Handler;
import java.util.concurrent.Executor;
import jobs.Dispatcher;

public class CameraThreads extends threading.CameraThreads {
    public final Dispatcher dispatcher;

    public CameraThreads(Executor executor, Handler handler) {
        super(executor, handler);
        dispatcher = new Dispatcher(executor);
    }
}
