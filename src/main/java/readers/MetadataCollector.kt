/*
 * Adds one entry per cursor row to the given map under its id, returning null.
 */
package readers

import android.database.Cursor
import storage.MetadataEntry
import storage.StoreFunction

/** Groups `event_metadata` rows by event id. */
class MetadataCollector(private val index: MutableMap<Long, Set<MetadataEntry>>) : StoreFunction {
    override fun apply(value: Any?): Any? {
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            // A new set replaces the old one and keeps the entries from earlier rows for that id.
            index[id] = index[id].orEmpty() + MetadataEntry(cursor.getString(1), cursor.getString(2))
        }
        return null
    }
}
