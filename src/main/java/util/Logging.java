/*
 * Reports whether error logging is enabled for the CXCP tag, using Log.isLoggable.
 */
package util;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
