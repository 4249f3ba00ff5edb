/*
 * Pairs a color state list with a blend mode; DrawableTinter applies the mode only when it is
 * non-null.
 */
package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintList {
    public final ColorStateList colors;
    public final PorterDuff.Mode mode;

    public TintList(ColorStateList colors, PorterDuff.Mode mode) {
        this.colors = colors;
        this.mode = mode;
    }
}
