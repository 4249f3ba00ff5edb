/*
 * Pairs a metadata name with its value, with data-class equality over both.
 */
package storage

data class MetadataEntry(val name: String, val value: String)
