/*
 * Pairs a camera id with a QuirkSet, both public final and set by the constructor.
 */
package usecase;

import cameracore.QuirkSet;

public class CameraQuirkInfo {
    public final String cameraId;
    public final QuirkSet quirks;

    public CameraQuirkInfo(String cameraId, QuirkSet quirks) {
        this.cameraId = cameraId;
        this.quirks = quirks;
    }
}
