package session;

import inject.InstanceProvider;
import jobs.CameraPipeJob;
import pipecore.CameraThreads;

public class CameraStreamSetup {
    public final InstanceProvider managerProvider;
    public final CameraThreads threads;
    public final String cameraId;
    public final CameraPipeJob job;

    public CameraStreamSetup(InstanceProvider managerProvider, CameraThreads threads, String cameraId, CameraPipeJob job) {
        this.managerProvider = managerProvider;
        this.threads = threads;
        this.cameraId = cameraId;
        this.job = job;
    }
}
