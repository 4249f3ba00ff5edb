package resources;

import app.core.R;

public final class StyleableIds {
    /** android:src, then srcCompat (1), tint (2) and tintMode (3). */
    public static final int[] IMAGE_VIEW = R.styleable.ImageHelper;

    private StyleableIds() {
    }
}
