/*
 * Holds the one backend that PipeComponent builds, as its default.
 */
package framecore;

import session.CameraBackend;

public class CameraBackends {
    public final CameraBackend defaultBackend;

    public CameraBackends(CameraBackend defaultBackend) {
        this.defaultBackend = defaultBackend;
    }
}
