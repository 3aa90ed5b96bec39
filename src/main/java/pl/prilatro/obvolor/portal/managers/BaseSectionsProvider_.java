/*
 * Creates BaseSectionsProvider objects and fills their inherited collaborator fields from each
 * collaborator's getInstance_ lookup for the given context. Both factory methods build a new
 * object on every call, so nothing here is shared between callers. The rootFragment overload only
 * stores the extra object and otherwise wires the same collaborators. rebind replaces the stored
 * context and runs the same wiring again, so every collaborator is looked up anew for the new
 * context.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class BaseSectionsProvider_
    extends BaseSectionsProvider
{

    private Context context;
    private Object rootFragment;

    private BaseSectionsProvider_(Context context) {
        this.context = context;
        init_();
    }

    private BaseSectionsProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    /**
     * Never cached: two calls give two independent providers, each wired by init_ before it is
     * returned.
     */
    public static BaseSectionsProvider_ getInstance_(Context context) {
        return new BaseSectionsProvider_(context);
    }

    public static BaseSectionsProvider_ getInstance_(Context context, Object rootFragment) {
        return new BaseSectionsProvider_(context, rootFragment);
    }

    /**
     * Assigns fields declared in BaseSectionsProvider, so the base class must not use these
     * collaborators before the constructor finishes.
     */
    private void init_() {
        timeProvider = TimeProvider_.getInstance_(context);
        client = IxdaDorClient_.getInstance_(context);
        bus = EventBus_.getInstance_(context);
        errorManager = ErrorManager_.getInstance_(context);
        strings = Strings_.getInstance_(context);
        favoritesManager = FavoritesManager_.getInstance_(context);
        watchedManager = WatchedManager_.getInstance_(context);
        loginManager = LoginManager_.getInstance_(context);
        productDetailsProvider = TvProductDetailsProvider_.getInstance_(context);
        profileManager = ProfileManager_.getInstance_(context);
    }

    /**
     * Re-running init_ overwrites all ten collaborator references; any state held only by the old
     * collaborators is no longer reachable through this object.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
