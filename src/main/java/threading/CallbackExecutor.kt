package threading

import android.os.Handler
import java.util.concurrent.Executor

/** Runs font callbacks on the thread of [handler]. */
class CallbackExecutor(private val handler: Handler) : Executor {
    /**
     * Always posts, even on the handler's own thread, so command never runs inline; the result of
     * post is ignored.
     */
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
