/*
 * An interface with no methods; GraphConfig keeps a list of these.
 */
package pipe;

public interface FrameListener {
}
