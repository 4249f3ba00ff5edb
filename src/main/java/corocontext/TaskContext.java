package corocontext;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context that tasks run in. */
public class TaskContext {
    public final CoroutineContext context;

    public TaskContext(CoroutineContext context) {
        this.context = context;
    }

    public TaskContext plus(TaskContext other) {
        return new TaskContext(context.plus(other.context));
    }
}
