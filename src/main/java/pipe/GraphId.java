/*
 * Has no fields, so instances differ only by identity.
 */
package pipe;

public class GraphId {
}
