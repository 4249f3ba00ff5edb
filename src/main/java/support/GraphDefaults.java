/*
 * Declares a public support class with no fields or methods.
 */
package support;

public class GraphDefaults {
}
