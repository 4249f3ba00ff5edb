package jobs;

import corocontext.TaskContext;
import kotlinx.coroutines.CoroutineName;

/** Names the tasks of a scope. */
public class NamedThreadFactory extends TaskContext {
    public NamedThreadFactory(String name) {
        super(new CoroutineName(name));
    }
}
