/*
 * An interface with no methods of its own.
 */
package pipe;

public interface StreamGraph {
}
