/*
 * An empty class; CameraController keeps one as its settings.
 */
package session;

public class CameraSettings {
}
