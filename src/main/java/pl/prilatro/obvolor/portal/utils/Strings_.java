/*
 * Lazily builds a single process-wide Strings_ on the application context and fills the Strings
 * fields it needs before anyone gets it. The first getInstance_ call clears the view-change
 * notifier, creates the object, runs init_ and then restores the previous notifier; every later
 * call returns that same object, whatever context is passed.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;

public final class Strings_
    extends Strings
{

    private static Strings_ instance_;
    private Context context_;
    private Object rootFragment_;

    private Strings_(Context context) {
        context_ = context;
    }

    private Strings_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static Strings_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Strings_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        accentColor = ContextCompat.getColor(context_, R.color.accent);
        timeProvider = TimeProvider_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        // context is only assigned when the application context is the App subclass; otherwise it
        // keeps whatever Strings gave it.
        if (context_ instanceof App) {
            context = ((App) context_);
        }
        // setup runs last, after accentColor, timeProvider, loginManager and context are in place.
        setup();
    }

}
