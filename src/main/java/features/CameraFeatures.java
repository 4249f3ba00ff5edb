/*
 * Marker class with no fields or methods.
 */
package features;

public class CameraFeatures {
}
