package pl.prilatro.obvolor.portal.activities;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import pl.prilatro.obvolor.portal.R;

/**
 * Base of the app's activities: answers the screen questions the fragments and the item-size
 * resolver ask (tablet or phone layout, landscape or portrait).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** True when the tablet resources (sw600dp) are in use. */
    public boolean isTablet() {
        return getResources().getBoolean(R.bool.is_tablet);
    }

    /** True while the screen is in landscape orientation. */
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
