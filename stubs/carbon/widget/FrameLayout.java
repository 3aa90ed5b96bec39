// Stands in for: carbon.widget.FrameLayout of the Carbon UI library (not served by any registry).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carbon's FrameLayout: here a plain android.widget.FrameLayout with the members the project calls.
 */
public class FrameLayout extends android.widget.FrameLayout {
    public FrameLayout(Context context) {
        super(context);
    }

    /**
     * Unlike Carbon's FrameLayout, Carbon's own attributes are ignored here.
     */
    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
