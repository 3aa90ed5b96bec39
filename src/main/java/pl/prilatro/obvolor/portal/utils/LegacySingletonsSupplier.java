/*
 * Static accessors that let code without injection obtain managers and the network client. Each
 * method only forwards the context to the matching getInstance_ factory and returns its result, so
 * whether a shared instance comes back depends on that factory.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.FavoritesManager;
import pl.prilatro.obvolor.portal.managers.FavoritesManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.sessionKeeper.HttpSessionKeeper;
import pl.prilatro.obvolor.portal.managers.sessionKeeper.HttpSessionKeeper_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

/**
 * Abstract with only static members, so it serves as a namespace and is never instantiated.
 */
public abstract class LegacySingletonsSupplier {

    /**
     * The same context passed to any of these methods goes straight to the factory; nothing is
     * cached here.
     */
    public static IxdaDorClient getClient(Context context) {
        return IxdaDorClient_.getInstance_(context);
    }

    public static WatchedManager getWatchedManager(Context context) {
        return WatchedManager_.getInstance_(context);
    }

    public static LoginManager getLoginManager(Context context) {
        return LoginManager_.getInstance_(context);
    }

    public static ProfileManager getProfileManager(Context context) {
        return ProfileManager_.getInstance_(context);
    }

    public static ErrorManager getErrorManager(Context context) {
        return ErrorManager_.getInstance_(context);
    }

    /**
     * ActionHelper and ActionHelper_ come from this same package, so they need no import.
     */
    public static ActionHelper getActionHelper(Context context) {
        return ActionHelper_.getInstance_(context);
    }

    public static OfflineCache getOfflineCache(Context context) {
        return OfflineCache_.getInstance_(context);
    }

    public static FavoritesManager getFavoritesManager(Context context) {
        return FavoritesManager_.getInstance_(context);
    }
    public static HttpSessionKeeper getHttpSessionKeeper(Context context) {
        return HttpSessionKeeper_.getInstance_(context);
    }


}
