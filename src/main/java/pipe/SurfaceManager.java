/*
 * An empty class; each instance is distinguished only by identity.
 */
package pipe;

public class SurfaceManager {
}
