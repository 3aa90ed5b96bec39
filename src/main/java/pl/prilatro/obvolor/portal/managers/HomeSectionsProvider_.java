/*
 * Subclass that creates the single HomeSectionsProvider instance on first request and fills the
 * dependency fields declared in its superclasses from other shared instances, each looked up with
 * the application context kept here.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class HomeSectionsProvider_ extends HomeSectionsProvider {
    private Context context_;
    private Object rootFragment_;

    private static HomeSectionsProvider_ instance_;

    private HomeSectionsProvider_(Context context) {
        context_ = context;
    }

    private HomeSectionsProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * First call builds and initialises the instance; later calls return it unchanged and ignore
     * their context. The current notifier is set aside during construction and restored
     * afterwards.
     */
    public static HomeSectionsProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new HomeSectionsProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Every dependency here is a shared instance obtained through its own getInstance_ with the
     * stored application context.
     */
    private void init_() {
        timeProvider = TimeProvider_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        favoritesManager = FavoritesManager_.getInstance_(context_);
        watchedManager = WatchedManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        productDetailsProvider = TvProductDetailsProvider_.getInstance_(context_);
    }
}
