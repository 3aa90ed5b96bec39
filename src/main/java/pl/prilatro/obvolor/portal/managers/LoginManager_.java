/*
 * Provides the single process-wide LoginManager. On the first request it builds the instance from
 * the application context, assigns every collaborator and only then calls setup, which restores
 * the cached subscriber and refreshes the paid state. Later calls return the same object.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.AndroidUtils_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class LoginManager_
        extends LoginManager {

    private Context context_;
    private Object rootFragment_;

    private static LoginManager_ instance_;

    private LoginManager_(Context context) {
        context_ = context;
    }

    private LoginManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LoginManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoginManager_(context.getApplicationContext());
            // instance_ is already set here, so a collaborator that asks for LoginManager_ while
            // it is being created gets this object, not yet fully wired, and not a new one.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        preferences = new PreferencesManager_(context_);
        androidUtils = AndroidUtils_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        timeProvider = TimeProvider_.getInstance_(context_);
        paidManager = PaidManager_.getInstance_(context_);
        context = context_;
        // Must stay last: setup uses the offline cache, preferences, client, profile manager and
        // paid manager.
        setup();
    }

}
