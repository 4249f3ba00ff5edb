/*
 * A static null check that throws NullPointerException for a null value.
 */
package util;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }
}
