/*
 * Lets a camera backend reach the PipeComponent that builds it.
 */
package camera;

public class BackendContext {
    public final PipeComponent component;

    public BackendContext(PipeComponent component) {
        this.component = component;
    }
}
