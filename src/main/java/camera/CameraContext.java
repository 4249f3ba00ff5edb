/*
 * Marker class with no fields or methods; PipeComponent provides one instance.
 */
package camera;

public class CameraContext {
}
