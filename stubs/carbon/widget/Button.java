// Stands in for: carbon.widget.Button of the Carbon UI library (not served by any registry).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carbon's Button: here a plain android.widget.Button with the members the project calls.
 */
public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }

    /**
     * Unlike Carbon's Button, Carbon's own attributes are ignored here.
     */
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
