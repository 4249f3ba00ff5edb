/*
 * Builds a label from a camera id, so the id 0 gives Camera-0.
 */
package metadata

object CameraIds {
    fun describe(cameraId: String) = "Camera-$cameraId"
}
