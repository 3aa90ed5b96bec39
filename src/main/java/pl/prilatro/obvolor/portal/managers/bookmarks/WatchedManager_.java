/*
 * Supplies one shared WatchedManager for the process. The first getInstance_ call builds it on the
 * application context, fills loginManager, client and profileManager from their own shared
 * instances, and then runs setup; later calls return the same object.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class WatchedManager_
        extends WatchedManager
{
    private static WatchedManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private WatchedManager_(Context context) {
        context_ = context;
    }

    private WatchedManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The instance is created lazily. While init_ runs, the current OnViewChangedNotifier is set
     * to null, and the previous one is put back afterwards.
     */
    public static WatchedManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WatchedManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        loginManager = LoginManager_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        // Runs last so that setup can use the three dependencies assigned above.
        setup();
    }

}
