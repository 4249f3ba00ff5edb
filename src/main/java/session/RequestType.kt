/*
 * Enumerates the capture request types, of which DEFAULT is the only one.
 */
package session

enum class RequestType { DEFAULT }
