// Stands in for: carbon.widget.TextView of the Carbon UI library (not served by any registry).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carbon's TextView: here a plain android.widget.TextView with the members the project calls.
 */
public class TextView extends android.widget.TextView {
    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
