package widget;

import android.graphics.drawable.Drawable;

public final class DrawableTinter {
    private DrawableTinter() {
    }

    /** Tints drawable with tint's color for the given drawable state. */
    public static void tint(Drawable drawable, TintList tint, int[] drawableState) {
        // The default color applies when no entry of colors matches drawableState.
        drawable.setTint(tint.colors.getColorForState(drawableState, tint.colors.getDefaultColor()));
        // A null mode leaves the drawable's current tint mode in place.
        if (tint.mode != null) {
            drawable.setTintMode(tint.mode);
        }
    }
}
