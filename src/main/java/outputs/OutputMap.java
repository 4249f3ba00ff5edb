/*
 * An empty class; its instances carry only their identity.
 */
package outputs;

public class OutputMap {
}
