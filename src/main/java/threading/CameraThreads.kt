package threading

import android.os.Handler
import java.util.concurrent.Executor

/** The camera's executor, and the handler that releases before API 28 deliver callbacks on. */
open class CameraThreads(executor: Executor, private val handler: Handler?) {
    /**
     * Already initialized, so reading it creates nothing; handler() may return null.
     */
    val lazyExecutor: Lazy<Executor> = lazyOf(executor)

    fun handler(): Handler? = handler
}
