/*
 * Exposes a camera's metadata as an untyped, possibly null value.
 */
package session

interface CameraInfo {
    val metadata: Any?
}
