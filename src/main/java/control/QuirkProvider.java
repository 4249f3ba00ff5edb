/*
 * Wraps one Android context, fixed at construction.
 */
package control;

import android.content.Context;

public class QuirkProvider {
    public final Context context;

    public QuirkProvider(Context context) {
        this.context = context;
    }

    public static final class Companion {
        /**
         * Makes a fresh QuirkProvider on every call, with no caching.
         */
        public static QuirkProvider from(Context context) {
            return new QuirkProvider(context);
        }
    }
}
