/*
 * Pairs a metadata source with a backend context, and gives each backend its own lock object and a
 * controller list that starts empty.
 */
package session;

import camera.BackendContext;
import java.util.ArrayList;
import java.util.List;

public class CameraBackend {
    public final MetadataSource metadataSource;
    public final BackendContext backendContext;
    public final Object lock = new Object();
    /** The controllers built for this backend's cameras. */
    public final List<Object> controllers = new ArrayList<>();

    public CameraBackend(MetadataSource metadataSource, BackendContext backendContext) {
        this.metadataSource = metadataSource;
        this.backendContext = backendContext;
    }
}
