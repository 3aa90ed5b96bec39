// Stands in for: carbon.widget.ProgressBar of the Carbon UI library (not served by any registry).
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Carbon's ProgressBar: a view with a progress from 0 to 1 (a float, unlike android.widget.ProgressBar)
 * and a tint. Here it draws a plain horizontal bar: the track in the tint at a quarter alpha, the done
 * part in the tint.
 */
public class ProgressBar extends View {
    private float progress;
    private ColorStateList tint;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        tint = ColorStateList.valueOf(a.getColor(0, Color.GRAY));
        a.recycle();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setTint(int color) {
        setTint(ColorStateList.valueOf(color));
    }

    public void setTint(ColorStateList tint) {
        this.tint = tint;
        invalidate();
    }

    public ColorStateList getTint() {
        return tint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = tint.getColorForState(getDrawableState(), tint.getDefaultColor());
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) / 4);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setAlpha(Color.alpha(color));
        canvas.drawRect(left, top, left + (right - left) * progress, bottom, paint);
    }
}
