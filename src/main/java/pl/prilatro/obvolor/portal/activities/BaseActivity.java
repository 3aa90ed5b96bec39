/*
 * Subclasses depend on a fixed call order. preferencesManager must be filled before
 * setupKidsThemeIfNeeded runs, and that method must run before the content view is set for
 * setTheme to affect it. The session keeper starts and stops in step with the visible lifecycle.
 * Subscriptions added to disposables last until onDestroy clears them.
 */
package pl.prilatro.obvolor.portal.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.CompositeDisposable;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.sessionKeeper.HttpSessionKeeper;

/**
 * Base of the app's activities: answers the screen questions the fragments and the item-size
 * resolver ask (tablet or phone layout, landscape or portrait), keeps the HTTP session alive while
 * an activity is started, and applies the kids theme when the kids profile is in use. The generated
 * subclasses fill preferencesManager and httpSessionKeeperForBaseActivity before onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Dereferenced by isKidsModeEnabled and onStart respectively, so both fields must be filled
     * before those run.
     */
    protected PreferencesManager_ preferencesManager;
    protected HttpSessionKeeper httpSessionKeeperForBaseActivity;
    /**
     * Cleared rather than disposed in onDestroy; its subscriptions end but the container itself
     * stays usable.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /** The kids mode the activity's theme was set up for. */
    protected boolean isCurrentKidsModeEnabled;

    /** True when the tablet resources (sw600dp) are in use. */
    public boolean isTablet() {
        return getResources().getBoolean(R.bool.is_tablet);
    }

    /** True while the screen is in landscape orientation. */
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected boolean isKidsModeEnabled() {
        // An unset preference counts as not kids mode.
        return preferencesManager.isKidsModeEnabled().getOr(false);
    }

    /** Runs after injection, before the content view: the kids profile gets the kids theme. */
    protected void setupKidsThemeIfNeeded() {
        isCurrentKidsModeEnabled = isKidsModeEnabled();
        if (isCurrentKidsModeEnabled) {
            setTheme(R.style.AppTheme_Kids);
        }
    }

    /** Phones are held in portrait; tablets turn freely. */
    protected void lockOrientation() {
        if (!isTablet()) {
            // On a tablet the requested orientation is left unchanged rather than set to
            // unspecified.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Removes every screen on the back stack. */
    public void dropHistory() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and an empty stack is left
        // as it is. The pop is asynchronous, so the stack is not yet empty when this returns.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started after super.onStart and stopped before super.onStop, so the keeper runs only
        // inside the started window, and every start has a matching stop.
        httpSessionKeeperForBaseActivity.start();
    }

    @Override
    protected void onStop() {
        httpSessionKeeperForBaseActivity.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends every subscription the activity added before the activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
