/*
 * Throws NullPointerException with a readable message when a value is null, and otherwise returns
 * silently.
 */
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    /**
     * For example, checkNotNullArgument(null, "id") throws with the message "Argument id is null".
     */
    public static void checkNotNullArgument(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument " + name + " is null");
        }
    }

    /**
     * The text is used as given: checkNotNullValue(null, "a.b") throws "a.b is null".
     */
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }
}
