/*
 * Adds no methods to ValueEncoder; it only narrows the type.
 */
package encoders;

public interface TypedEncoder extends ValueEncoder {
}
