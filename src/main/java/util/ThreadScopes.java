package util;

import corocontext.TaskContext;

public final class ThreadScopes {
    private ThreadScopes() {
    }

    public static TaskContext combine(TaskContext first, TaskContext second) {
        return first.plus(second);
    }
}
