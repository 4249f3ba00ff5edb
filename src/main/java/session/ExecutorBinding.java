/*
 * An empty class; GraphConfigurator and CameraController each hold one.
 */
package session;

public class ExecutorBinding {
}
