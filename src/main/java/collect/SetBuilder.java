package collect;

import java.util.ArrayList;

/** Gathers the members of a set; the caller sizes items. */
public class SetBuilder {
    /**
     * Starts null, so callers must assign a list before add; otherwise add throws
     * NullPointerException.
     */
    public ArrayList<Object> items;

    public void add(Object item) {
        items.add(item);
    }
}
