package camera;

/** The parts of one graph, or of the app (see AppComponent), by role. */
public class ModuleHolder {
    /**
     * Every slot is typed Object and stays null until something assigns it.
     */
    public Object id;
    public Object config;
    public Object processor;
    public Object graph;
    public Object tracker;
    public Object backend;
}
