/*
 * Image view of the avatar picker that draws an accent-coloured ring over the image. The ring
 * appears only when the border width is positive and the entry is not the no-avatar one. Both
 * setters redraw the view.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import pl.prilatro.obvolor.portal.R;

/**
 * Avatar image of the avatar picker: draws a ring of the given border width (the selected avatar)
 * around the image; "no avatar" marks the entry that removes the avatar and draws no ring.
 */
public class AvatarView extends AppCompatImageView {

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private boolean noAvatar;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style, so only the ring is drawn and not a filled disc.
        border.setStyle(Paint.Style.STROKE);
        border.setColor(ContextCompat.getColor(context, R.color.accent));
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        border.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setNoAvatar(boolean noAvatar) {
        this.noAvatar = noAvatar;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0 && !noAvatar) {
            // A stroke is centred on the circle's edge, so subtracting its width keeps the whole
            // ring inside the view; a 100 px view with a 4 px border gets radius 48, and the ring
            // reaches out to 50.
            float radius = (Math.min(getWidth(), getHeight()) - borderWidth) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, border);
        }
    }
}
