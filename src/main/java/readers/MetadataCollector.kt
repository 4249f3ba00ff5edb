package readers

import android.database.Cursor
import storage.MetadataEntry
import storage.StoreFunction

/** Groups `event_metadata` rows by event id. */
class MetadataCollector(private val index: MutableMap<Long, Set<MetadataEntry>>) : StoreFunction {
    override fun apply(value: Any?): Any? {
        val c = value as Cursor
        while (c.moveToNext()) {
            val id = c.getLong(0)
            index[id] = index[id].orEmpty() + MetadataEntry(c.getString(1), c.getString(2))
        }
        return null
    }
}
