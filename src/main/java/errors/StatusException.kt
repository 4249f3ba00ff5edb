/*
 * Wraps a Google Play services Status; the message holds its code, for example "Status 8" for code
 * 8.
 */
package errors

import com.google.android.gms.common.api.Status

class StatusException(val status: Status) : Exception("Status ${status.statusCode}")
