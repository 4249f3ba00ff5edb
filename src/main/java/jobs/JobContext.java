package jobs;

import corocontext.TaskContext;
import kotlinx.coroutines.JobKt;

/** A new job, the child of parent's job when there is one. */
public class JobContext extends TaskContext {
    public JobContext(CameraPipeJob parent) {
        super(JobKt.Job(parent == null ? null : parent.job));
    }
}
