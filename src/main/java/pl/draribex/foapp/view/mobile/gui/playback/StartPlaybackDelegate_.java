/*
 * Lazily creates one process-wide StartPlaybackDelegate_ bound to the application context, keeps
 * it in a static field, and returns that same object on every later call to getInstance_.
 */
package pl.draribex.foapp.view.mobile.gui.playback;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartPlaybackDelegate_
    extends StartPlaybackDelegate
{

    private Context context_;
    private Object rootFragment_;
    private static StartPlaybackDelegate_ instance_;

    private StartPlaybackDelegate_(Context context) {
        context_ = context;
    }

    private StartPlaybackDelegate_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static StartPlaybackDelegate_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the object is built and initialised,
            // so init_ registers nothing with it; the previous notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, not the caller's, so the cached instance does not hold
            // on to an activity.
            instance_ = new StartPlaybackDelegate_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
