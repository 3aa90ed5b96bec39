/*
 * A carbon progress bar that asks for a redraw on every progress change.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class ProgressBar extends carbon.widget.ProgressBar {
    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        // postInvalidate may be called off the UI thread, so progress can be set from any thread.
        postInvalidate();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Returns false for every drawable.
        return false;
    }
}
