/*
 * AppCompat Toolbar subclass with the standard constructors and a build method for creating it in
 * code. It adds no behaviour, so all setup of title, navigation and menu is done by the code that
 * uses it.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's toolbar view, the root of the toolbar layout: an AppCompat toolbar the screens give
 * their navigation click, title and search menu (BaseFragment).
 */
public class Toolbar_ extends Toolbar {

    public Toolbar_(Context context) {
        super(context);
    }

    public Toolbar_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Toolbar_ build(Context context) {
        return new Toolbar_(context);
    }
}
