/*
 * Builds the one SettingsItemProvider used across the app. getInstance_ creates it once against
 * the application context. init_ then fills its bus, client and errorManager from the getInstance_
 * singletons of those types. The dependencies are assigned after construction, so those fields are
 * null until init_ returns; getInstance_ always runs init_ before returning the instance.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class SettingsItemProvider_
    extends SettingsItemProvider
{
    /**
     * The application context passed in by getInstance_, used only to reach the other singletons.
     */
    private Context context_;
    private Object rootFragment_;

    /**
     * Shared by every caller for the life of the process; the shown code only assigns it, never
     * clears it.
     */
    private static SettingsItemProvider_ instance_;

    private SettingsItemProvider_(Context context) {
        context_ = context;
    }

    private SettingsItemProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Lazily created single instance bound to the application context; the null check is not
     * synchronized, so first use is expected from one thread.
     */
    public static SettingsItemProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out while the instance is built and restored afterwards, so
            // building it cannot register with whatever view is being set up.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, not the one passed in, so an Activity given here is
            // not held by the singleton.
            instance_ = new SettingsItemProvider_(context.getApplicationContext());
            // init_ runs before getInstance_ returns, so the first caller gets a provider whose
            // dependencies are set.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bus = EventBus_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
    }

}
