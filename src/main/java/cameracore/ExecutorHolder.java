/*
 * Wraps one Executor so it can be passed around as a distinct type.
 */
package cameracore;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
