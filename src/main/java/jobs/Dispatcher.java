package jobs;

import corocontext.TaskContext;
import java.util.concurrent.Executor;
import kotlinx.coroutines.ExecutorsKt;

/** Runs tasks on executor. */
public class Dispatcher extends TaskContext {
    public Dispatcher(Executor executor) {
        super(ExecutorsKt.from(executor));
    }
}
