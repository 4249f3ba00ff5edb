package control;

import java.util.concurrent.Executor;
import jobs.Dispatcher;
import scopes.TaskScope;

public class CameraExecutors {
    public final TaskScope scope;
    public final Executor executor;
    public final Dispatcher dispatcher;

    public CameraExecutors(TaskScope scope, Executor executor, Dispatcher dispatcher) {
        this.scope = scope;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
