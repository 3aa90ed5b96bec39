/*
 * Holds a single NoProgramFix_ in a static field, created on first use, and loads noProgramText
 * from string resources before returning it.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;

public final class NoProgramFix_
    extends NoProgramFix
{

    private static NoProgramFix_ instance_;
    private Context context_;
    private Object rootFragment_;

    private NoProgramFix_(Context context) {
        context_ = context;
    }

    private NoProgramFix_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static NoProgramFix_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view-change notifier while building and restores it afterwards,
            // so construction is not tied to any view being set up.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, so the static instance never holds an activity.
            instance_ = new NoProgramFix_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        noProgramText = context_.getResources().getString(R.string.no_program);
    }

}
