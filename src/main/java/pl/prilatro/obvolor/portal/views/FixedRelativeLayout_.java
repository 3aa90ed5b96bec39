/*
 * RelativeLayout subclass with only the two standard constructors, so its size comes entirely from
 * the layout params its parent sets.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The cover frame of a section tile (sections_item): a RelativeLayout whose size the section row
 * sets through its layout params.
 */
public class FixedRelativeLayout_ extends RelativeLayout {

    public FixedRelativeLayout_(Context context) {
        super(context);
    }

    public FixedRelativeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the view in code with no attributes; since nothing inflates it, no onFinishInflate
     * runs.
     */
    public static FixedRelativeLayout_ build(Context context) {
        return new FixedRelativeLayout_(context);
    }
}
