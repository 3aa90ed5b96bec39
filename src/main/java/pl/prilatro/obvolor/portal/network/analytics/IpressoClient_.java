/*
 * Generated singleton holder that builds the single IpressoClient instance, injects its
 * preferences and context, then runs setup.
 */
package pl.prilatro.obvolor.portal.network.analytics;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.PreferencesManager_;

public final class IpressoClient_ extends IpressoClient {

    private Context context_;
    private Object rootFragment_;

    private static IpressoClient_ instance_;

    private IpressoClient_(Context context) {
        context_ = context;
    }

    private IpressoClient_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The first call creates and initializes the instance with the application context, so no
     * activity is retained. The view-change notifier is cleared during init and restored
     * afterwards. Later calls return the same instance and ignore their context.
     */
    public static IpressoClient_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new IpressoClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fields are assigned before setup so the setup chain sees them.
     */
    private void init_() {
        preferencesManager = new PreferencesManager_(context_);
        context = context_;
        setup();
    }
}
