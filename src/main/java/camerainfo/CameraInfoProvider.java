/*
 * Marker class with no fields; CameraControllerImpl and UseCaseGroup take one.
 */
package camerainfo;

public class CameraInfoProvider {
}
