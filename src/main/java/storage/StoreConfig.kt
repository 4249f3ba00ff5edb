/*
 * Carries the page size that an event store is configured with.
 */
package storage

class StoreConfig(val pageSize: Int)
