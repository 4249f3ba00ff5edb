/*
 * Wraps one Runnable so it can be posted to a WorkerPool.
 */
package dbworker;

public class DatabaseTask {
    public final Runnable runnable;

    public DatabaseTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
