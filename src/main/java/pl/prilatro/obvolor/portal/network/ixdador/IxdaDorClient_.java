/*
 * Lazily creates one shared client bound to the application context, fills its dependency fields
 * and then runs setup(). getInstance_ builds the instance on its first call and returns the same
 * object afterwards. init_ assigns the managers, cache, time provider and context before calling
 * setup(), so setup sees them already set.
 */
package pl.prilatro.obvolor.portal.network.ixdador;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;

/**
 * Singleton subclass that wires IxdaDorClient's dependencies before calling setup().
 */
public final class IxdaDorClient_
    extends IxdaDorClient
{

    private Context context_;
    private Object rootFragment_;

    private static IxdaDorClient_ instance_;

    private IxdaDorClient_(Context context) {
        context_ = context;
    }

    private IxdaDorClient_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;

    }

    public static IxdaDorClient_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared during construction and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's context.
            instance_ = new IxdaDorClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The preferences manager is built fresh, while the other three come from their own
        // getInstance_ calls.
        preferencesManager = new PreferencesManager_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        timeProvider = TimeProvider_.getInstance_(context_);
        context = context_;
        setup();
    }


}
