/*
 * Keeps a single TrackingController for the whole app, built on first request from the application
 * context. getInstance_ creates it, runs init_ to fetch the tracking client, utilities, offline
 * cache and error manager from their own getInstance_ singletons, and hands back the same object
 * on later calls.
 */
package pl.prilatro.obvolor.portal.managers.tracking;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.network.analytics.TrackingClient_;
import pl.prilatro.obvolor.portal.utils.AndroidUtils_;

public final class TrackingController_
    extends TrackingController
{

    private static TrackingController_ instance_;
    private Context context_;
    private Object rootFragment_;

    private TrackingController_(Context context) {
        context_ = context;
    }

    private TrackingController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static TrackingController_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set to null while the instance is built and wired, and
            // the previous one is put back once init_ returns.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the long-lived instance holds no
            // reference to the caller's own context.
            instance_ = new TrackingController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }


    private void init_() {
        client = TrackingClient_.getInstance_(context_);
        androidUtils = AndroidUtils_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        // The App-typed context field is assigned only when the application context really is an
        // App.
        if (context_ instanceof App) {
            context = ((App) context_);
        }
    }

}
