/*
 * Lazily builds a single process-wide VodSectionsProvider bound to the application context, then
 * fills each of its collaborator fields from that collaborator's own getInstance_ singleton. While
 * the instance is built and wired, getInstance_ sets the OnViewChangedNotifier to null, and it
 * puts the previous notifier back afterwards.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class VodSectionsProvider_
    extends VodSectionsProvider
{

    private static VodSectionsProvider_ instance_;
    private Context context_;
    private Object rootFragment_;

    private VodSectionsProvider_(Context context) {
        context_ = context;
    }

    public static VodSectionsProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's context, so the
            // long-lived singleton does not hold on to a shorter-lived context such as an
            // activity.
            instance_ = new VodSectionsProvider_(context.getApplicationContext());
            // Wiring runs before the previous notifier is restored, so every dependency lookup in
            // init_ happens with the null notifier in place.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Every collaborator is fetched from its own singleton accessor, so this provider shares those
     * instances, including the WatchedManager, with the rest of the app.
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

    private VodSectionsProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
