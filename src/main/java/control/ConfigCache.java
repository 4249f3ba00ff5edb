/*
 * Holds the one RequestCompat it was built with.
 */
package control;

import camcompat.RequestCompat;

public class ConfigCache {
    public final RequestCompat requestCompat;

    public ConfigCache(RequestCompat requestCompat) {
        this.requestCompat = requestCompat;
    }
}
