/*
 * Provides one process-wide LogoResourceProvider, created on first request from the application
 * context and given the login manager, offline cache and image loader bridge.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class LogoResourceProvider_
        extends LogoResourceProvider {

    private Context context_;
    private Object rootFragment_;

    private static LogoResourceProvider_ instance_;

    private LogoResourceProvider_(Context context) {
        context_ = context;
    }

    private LogoResourceProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LogoResourceProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context instead of the caller's, so the long-lived instance
            // holds no particular screen.
            instance_ = new LogoResourceProvider_(context.getApplicationContext());
            instance_.init_();
            // Restores the notifier that was detached before construction, leaving view-change
            // notification as the caller had it.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        loginManager = LoginManager_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    }

}
