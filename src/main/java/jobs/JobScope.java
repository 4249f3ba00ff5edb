package jobs;

import kotlin.coroutines.CoroutineContext;
import scopes.TaskScope;

public class JobScope implements TaskScope {
    private final CoroutineContext context;

    JobScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
