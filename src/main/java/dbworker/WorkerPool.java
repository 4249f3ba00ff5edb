/*
 * A pool with start and quit, plus post, which takes a DatabaseTask.
 */
package dbworker;

public interface WorkerPool {
    void start();

    void quit();

    void post(DatabaseTask task);
}
