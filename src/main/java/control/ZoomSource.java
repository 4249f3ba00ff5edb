/*
 * Wraps one ZoomCompat as its own type.
 */
package control;

import camcompat.ZoomCompat;

public class ZoomSource {
    public final ZoomCompat zoomCompat;

    public ZoomSource(ZoomCompat zoomCompat) {
        this.zoomCompat = zoomCompat;
    }
}
