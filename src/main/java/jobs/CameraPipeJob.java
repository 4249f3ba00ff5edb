package jobs;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The camera pipe's root job; the scopes it makes run as its children. */
public class CameraPipeJob {
    public final Job job = JobKt.Job(null);
}
