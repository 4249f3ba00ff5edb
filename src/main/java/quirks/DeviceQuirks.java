package quirks;

import java.util.Collections;
import java.util.List;

/** The quirks of the device the app runs on. The code names no device, so none is listed. */
public final class DeviceQuirks {
    public static final List<Object> QUIRKS = Collections.emptyList();

    private DeviceQuirks() {
    }

    /**
     * Returns the first quirk of the type or null; while QUIRKS is empty it always returns null.
     */
    public static <T> T get(Class<T> type) {
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
