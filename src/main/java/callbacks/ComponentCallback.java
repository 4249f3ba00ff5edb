/*
 * Bundles an app component, an integer mode and a camera component into one immutable value;
 * CameraControllerImpl and UseCaseGroup each keep one.
 */
package callbacks;

import integration.AppComponent;
import integration.CameraComponent;

public class ComponentCallback {
    public final AppComponent app;
    public final int mode;
    public final CameraComponent camera;

    public ComponentCallback(AppComponent app, int mode, CameraComponent camera) {
        this.app = app;
        this.mode = mode;
        this.camera = camera;
    }
}
