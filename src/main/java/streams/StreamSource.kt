package streams

import kotlinx.coroutines.flow.FlowCollector
import transforms.UpstreamFlow

/** Holds the texts it is given; each collection emits them in order. */
class StreamSource : UpstreamFlow {
    /**
     * Guarded by its own monitor.
     */
    private val texts = ArrayList<String>()

    fun accept(text: String) {
        synchronized(texts) { texts.add(text) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits a snapshot: texts accepted mid-collection appear only in later collections, and
        // emit runs outside the lock.
        for (text in synchronized(texts) { texts.toList() }) collector.emit(text)
    }
}
