/*
 * Subclasses DrawerLayout without changing it, so it behaves exactly as one. The three
 * constructors match View's, and layout inflation from XML uses the two-argument form.
 */
package guard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

// The drawer type the guarded MainActivity_ casts its drawer view to: a DrawerLayout.
public class NavigationDrawer extends DrawerLayout {
    public NavigationDrawer(Context context) {
        super(context);
    }

    public NavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
