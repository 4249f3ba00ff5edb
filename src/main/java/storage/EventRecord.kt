/*
 * Holds one event together with its string-keyed metadata. toBuilder starts a builder that adds
 * metadata entries to a copy of the map, and build returns a new record whose other fields are
 * unchanged.
 */
package storage

data class EventRecord(
    val transportName: String,
    val timestampMs: Long,
    val uptimeMs: Long,
    val encoding: String,
    val payload: ByteArray?,
    val code: Int?,
    val metadata: Map<String, String>,
) {
    fun toBuilder() = Builder(this)

    class Builder(private val record: EventRecord) {
        private val metadata = HashMap(record.metadata)

        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }

        fun build() = record.copy(metadata = metadata)
    }
}
