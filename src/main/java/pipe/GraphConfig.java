/*
 * Fixes a graph's camera id, session mode and frame listener list; the list is held as given, not
 * copied.
 */
package pipe;

import java.util.List;

public class GraphConfig {
    public final String cameraId;
    public final int sessionMode;
    public final List<FrameListener> listeners;

    public GraphConfig(String cameraId, int sessionMode, List<FrameListener> listeners) {
        this.cameraId = cameraId;
        this.sessionMode = sessionMode;
        this.listeners = listeners;
    }
}
