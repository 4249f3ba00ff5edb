package camera;

/**
 * One graph's controller wiring (kind 0 providers), built by kind 1 index 8; the log encoder also
 * keeps its record flags in androidNProvider and androidMProvider.
 */
public class ValueHolder {
    /**
     * All slots are Object and null until filled; nothing here enforces their types.
     */
    public Object module;
    public Object component;
    public Object scopeProvider;
    public Object deviceOpenerProvider;
    public Object sessionFactoryProvider;
    public Object controllerProvider;
    public Object androidMProvider;
    public Object androidMHighSpeedProvider;
    public Object androidNProvider;
    public Object androidPProvider;
    public Object androidExtensionProvider;
}
