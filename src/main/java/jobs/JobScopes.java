package jobs;

import corocontext.TaskContext;

public final class JobScopes {
    private JobScopes() {
    }

    public static JobScope create(TaskContext context) {
        return new JobScope(context.context);
    }
}
