/*
 * Ties an event record to its id and its event context.
 */
package storage

import transport.EventContext

class PersistedEvent(val id: Long, val context: EventContext, val event: EventRecord)
