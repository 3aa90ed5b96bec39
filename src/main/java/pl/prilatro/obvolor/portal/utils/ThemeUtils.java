/*
 * Static helper that resolves an attribute against the theme of the given context, so one call
 * gives different colours under different themes.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

/**
 * Reads values of the current theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * The colour the theme gives the attribute; 0 (transparent) when the theme does not set it.
     */
    @ColorInt
    public static int getColorFromAttrs(Context context, @AttrRes int attr) {
        // The single-element array makes index 0 the requested attribute. The finally block
        // recycles the TypedArray even when getColor throws.
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }
}
