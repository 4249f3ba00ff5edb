/*
 * Gives Flow<Any?> its own type, which StreamSource implements.
 */
package transforms

import kotlinx.coroutines.flow.Flow

interface UpstreamFlow : Flow<Any?>
