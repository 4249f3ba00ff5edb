/*
 * Creates and opens a version-1 SQLite database of contexts, events, per-event metadata and
 * out-of-line payloads. inTransaction runs a StoreFunction on the writable database inside one
 * transaction. readCursor hands a cursor to a StoreFunction and closes it afterward, even if the
 * function throws; payloadOf and contextIdOf use it to return the first matching value, or null
 * when no row matches.
 */
package storage

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import transport.EventContext

/** Stored events by context; [name] null keeps the database in memory. */
class EventStore(context: Context?, name: String?, val config: StoreConfig) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // backend_name is UNIQUE, so a backend has at most one context row, and the first row that
        // contextIdOf reads is the only one.
        db.execSQL("CREATE TABLE contexts (_id INTEGER PRIMARY KEY, backend_name TEXT UNIQUE)")
        db.execSQL(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER," +
                " uptime_ms INTEGER, payload_encoding TEXT, payload BLOB, code INTEGER, inline INTEGER)"
        )
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)")
        // Keyed by event_id, so each event has at most one out-of-line payload blob.
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER PRIMARY KEY, bytes BLOB)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun inTransaction(fn: StoreFunction): Any? {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val result = fn.apply(db)
            // The transaction is marked successful only after fn returns; if fn throws,
            // endTransaction below rolls the work back and the exception propagates.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /** The payload of an event that is not stored inline. */
    fun payloadOf(eventId: Long): ByteArray? =
        readCursor(writableDatabase.rawQuery("SELECT bytes FROM event_payloads WHERE event_id = ?", arrayOf(eventId.toString()))) {
            (it as Cursor).run { if (moveToFirst()) getBlob(0) else null }
        } as ByteArray?

    companion object {
        const val DEFAULT_ENCODING = "raw"

        fun contextIdOf(db: SQLiteDatabase, context: EventContext): Long? =
            readCursor(db.rawQuery("SELECT _id FROM contexts WHERE backend_name = ?", arrayOf(context.backendName))) {
                (it as Cursor).run { if (moveToFirst()) getLong(0) else null }
            } as Long?

        fun readCursor(cursor: Cursor, fn: StoreFunction): Any? = cursor.use { fn.apply(it) }
    }
}
