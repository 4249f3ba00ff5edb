/*
 * Copies the given items, in order, into a new resizable ArrayList.
 */
package lists;

import java.util.ArrayList;
import java.util.Arrays;

public final class Lists {
    private Lists() {
    }

    public static <E> ArrayList<E> newList(E... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
