package inject;

/** Asks its source once and gives that value from then on. */
public final class CachingProvider implements InstanceProvider {
    private final InstanceProvider source;
    private boolean done;
    private Object value;

    private CachingProvider(InstanceProvider source) {
        this.source = source;
    }

    public static InstanceProvider of(InstanceProvider source) {
        return new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
