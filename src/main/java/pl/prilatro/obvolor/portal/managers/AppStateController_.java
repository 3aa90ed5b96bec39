/*
 * Keeps one shared AppStateController on the application context. init_ fills its collaborators
 * before the instance is handed out, and initializeIfNeeded may only run on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class AppStateController_
    extends AppStateController
{
    private Context context_;
    private Object rootFragment_;

    private static AppStateController_ instance_;

    private AppStateController_(Context context) {
        context_ = context;
    }

    private AppStateController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppStateController_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is cleared during construction and restored after, so init_
            // registers nothing with the active one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AppStateController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Only the preferences manager is built fresh here; the other collaborators come from
        // their own getInstance_ calls and are shared with their other users.
        preferencesManager = new PreferencesManager_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        allCategoriesProvider = AllCategoriesProvider_.getInstance_(context_);
        menuItemProvider = MenuItemProvider_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        coverHelper = CoverHelper_.getInstance_(context_);
        context = context_;
    }

    @Override
    void initializeIfNeeded(final boolean isFirstInit, final boolean signingOut) {
        // Throws when called off the main thread, before any parent initialization runs.
        BackgroundExecutor.checkUiThread();
        super.initializeIfNeeded(isFirstInit, signingOut);
    }

}
