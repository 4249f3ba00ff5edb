/*
 * Extends the base camera threads with a coroutine dispatcher over the same executor, so
 * coroutines and executor tasks run on the same threads.
 */
package pipecore;

import android.os.Handler;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class CameraThreads extends threading.CameraThreads {
    public final CoroutineDispatcher dispatcher;

    public CameraThreads(Executor executor, Handler handler) {
        super(executor, handler);
        dispatcher = ExecutorsKt.from(executor);
    }
}
