package upload;

/** The uploader over an event store, with the scheduler of its retries. */
public class UploadRunner extends scheduling.Uploader {
    /**
     * One scheduler per runner, created with it.
     */
    public final Scheduler scheduler = new Scheduler();

    public UploadRunner(Object eventStore) {
        super(eventStore);
    }
}
