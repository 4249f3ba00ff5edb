package loaders

import android.database.Cursor
import storage.EventRecord
import storage.EventStore
import storage.PersistedEvent
import storage.StoreFunction
import transport.EventContext

/** Reads the rows of an `events` query into [out]. */
class EventLoader(
    private val store: EventStore,
    private val out: MutableList<PersistedEvent>,
    private val context: EventContext,
    mode: Int,
) : StoreFunction {
    override fun apply(value: Any?): Any? {
        val c = value as Cursor
        while (c.moveToNext()) {
            val id = c.getLong(0)
            val payload = if (c.getInt(7) != 0) c.getBlob(5) else store.payloadOf(id)
            val code = if (c.isNull(6)) null else c.getInt(6)
            val record = EventRecord(
                c.getString(1), c.getLong(2), c.getLong(3), c.getString(4) ?: EventStore.DEFAULT_ENCODING, payload, code, emptyMap()
            )
            out.add(PersistedEvent(id, context, record))
        }
        return null
    }
}
