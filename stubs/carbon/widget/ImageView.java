// Stands in for: carbon.widget.ImageView of the Carbon UI library (not served by any registry).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Carbon's ImageView: here a plain android.widget.ImageView with the members the project calls.
 */
public class ImageView extends android.widget.ImageView {
    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the height of this view's layout params and lays it out again. */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }
}
