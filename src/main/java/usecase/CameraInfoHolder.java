/*
 * Wraps a single CameraProperties reference, set once by the constructor.
 */
package usecase;

import control.CameraProperties;

public class CameraInfoHolder {
    public final CameraProperties properties;

    public CameraInfoHolder(CameraProperties properties) {
        this.properties = properties;
    }
}
