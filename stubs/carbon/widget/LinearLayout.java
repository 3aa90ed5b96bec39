// Stands in for: carbon.widget.LinearLayout of the Carbon UI library (not served by any registry).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carbon's LinearLayout: here a plain android.widget.LinearLayout with the members the project calls.
 */
public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
