/*
 * A concrete EventContext that names its backend by the string passed to the constructor.
 */
package transport;

public class TransportTarget extends EventContext {
    public TransportTarget(String backendName) {
        super(backendName);
    }
}
