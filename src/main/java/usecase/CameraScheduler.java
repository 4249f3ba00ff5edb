/*
 * Declares an empty scheduler class, which CameraControlAdapter holds as a field.
 */
package usecase;

public class CameraScheduler {
}
