/*
 * Supplies one lazily created TrackingClient per process: on the first call getInstance_ binds it
 * to the application context, copies that context into the inherited context field and only then
 * calls setup().
 */
package pl.prilatro.obvolor.portal.network.analytics;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackingClient_
    extends TrackingClient {

    private TrackingClient_(Context context) {
        appContext = context;
    }

    private TrackingClient_(Context context, Object rootFragment) {
        appContext = context;
        this.rootFragment = rootFragment;
    }

    private void init_() {
        context = appContext;
        setup();
    }

    private Context appContext;
    private Object rootFragment;

    public static TrackingClient_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while the instance is built, then restores the
            // previous one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TrackingClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static TrackingClient_ instance_;

}
