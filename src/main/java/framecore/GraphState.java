/*
 * Marker class with no fields; GraphStateUpdater, GraphStateMonitor and CameraGraphImpl each take
 * it by reference.
 */
package framecore;

public class GraphState {
}
