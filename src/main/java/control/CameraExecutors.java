/*
 * Bundles a coroutine scope, a plain Executor and a coroutine dispatcher. The frame sink and the
 * exposure, flash, AF-region, zoom-state and session-coordinator classes each hold one.
 */
package control;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public class CameraExecutors {
    public final CoroutineScope scope;
    public final Executor executor;
    public final CoroutineDispatcher dispatcher;

    public CameraExecutors(CoroutineScope scope, Executor executor, CoroutineDispatcher dispatcher) {
        this.scope = scope;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
