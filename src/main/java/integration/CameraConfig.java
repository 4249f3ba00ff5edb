/*
 * Names the camera that one component is built for; the id is fixed.
 */
package integration;

public class CameraConfig {
    public final String cameraId;

    public CameraConfig(String cameraId) {
        this.cameraId = cameraId;
    }
}
