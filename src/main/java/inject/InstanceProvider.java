package inject;

public interface InstanceProvider extends ValueProvider {
    /** A provider that always gives value. */
    static InstanceProvider of(Object value) {
        return () -> value;
    }
}
