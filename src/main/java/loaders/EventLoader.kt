/*
 * Appends one PersistedEvent per cursor row, tied to the shared context, to the given list;
 * earlier contents stay and the result is always null.
 */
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
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            // A nonzero column 7 means the payload is inline in column 5; otherwise the store
            // loads it by row id.
            val payload = if (cursor.getInt(7) != 0) cursor.getBlob(5) else store.payloadOf(id)
            // A null column 6 keeps the code null instead of 0.
            val code = if (cursor.isNull(6)) null else cursor.getInt(6)
            val record = EventRecord(
                cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getString(4) ?: EventStore.DEFAULT_ENCODING,
                payload, code, emptyMap()
            )
            out.add(PersistedEvent(id, context, record))
        }
        return null
    }
}
