package tasks

import app.core.MultiRouter
import messaging.EventSink

/** Sends [payload] to the router's listener, if one is attached when this runs. */
class PostedTask(private val router: MultiRouter, mode: Int, private val payload: Map<*, *>) : Runnable {
    /**
     * primary is read when this runs, not when it is posted; with no listener attached, payload is
     * dropped.
     */
    override fun run() {
        (router.primary as EventSink?)?.success(payload)
    }
}
