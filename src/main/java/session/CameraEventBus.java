/*
 * An empty class with no fields; only identity tells instances apart.
 */
package session;

public class CameraEventBus {
}
