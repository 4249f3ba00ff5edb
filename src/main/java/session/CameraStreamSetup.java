/*
 * Bundles managerProvider, camera threads, a camera id and a coroutine Job, each set once in the
 * constructor and read through final fields.
 */
package session;

import dagger.internal.Provider;
import kotlinx.coroutines.Job;
import pipecore.CameraThreads;

public class CameraStreamSetup {
    public final Provider managerProvider;
    public final CameraThreads threads;
    public final String cameraId;
    public final Job job;

    public CameraStreamSetup(Provider managerProvider, CameraThreads threads, String cameraId, Job job) {
        this.managerProvider = managerProvider;
        this.threads = threads;
        this.cameraId = cameraId;
        this.job = job;
    }
}
