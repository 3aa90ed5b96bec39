/*
 * Drawable that paints a filled circle sized to its bounds, with a white initial centred in it.
 * Bounds must be set before drawing. Alpha and colour filters apply to both the circle and the
 * letter.
 */
package pl.prilatro.obvolor.portal.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Placeholder of a profile avatar: a disc in the profile's colour with the first letter of the
 * profile name in the middle (no letter for an empty name).
 */
public class AvatarPlaceholder extends android.graphics.drawable.Drawable {

    private final String initial;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarPlaceholder(@Nullable String name, int color) {
        String trimmed = name == null ? "" : name.trim();
        // Surrounding spaces are trimmed first, so "  x" gives "X". Upper-casing follows the
        // default locale.
        initial = trimmed.isEmpty() ? "" : trimmed.substring(0, 1).toUpperCase(Locale.getDefault());
        background.setColor(color);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so bounds of 100 by 60 give a disc of radius 30,
        // centred.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, background);
        if (!initial.isEmpty()) {
            // The text size equals the radius, so the letter scales with the disc.
            text.setTextSize(radius);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyph;
            // ascent -20 and descent 6 put the baseline 7 below the centre.
            float baseline = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(initial, bounds.exactCenterX(), baseline, text);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the circle is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
