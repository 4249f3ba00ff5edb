package support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class StyledAttributes {
    /**
     * Must be recycled once read; it must not be used after recycle.
     */
    public final TypedArray array;

    private StyledAttributes(TypedArray array) {
        this.array = array;
    }

    /** The attrs of set, else of the style that the theme's defStyleAttr names, else of the theme. */
    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // A defStyleRes of 0 adds no fallback style resource beyond defStyleAttr.
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    /**
     * Call once, after the last read.
     */
    public void recycle() {
        array.recycle();
    }
}
