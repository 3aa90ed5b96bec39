/*
 * Lazily creates the single WatchedManager bound to the application context and assigns its login,
 * client, event-bus and time collaborators from their own singletons. It then calls setup, which
 * registers the manager on the event bus.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class WatchedManager_
    extends WatchedManager
{

    private static WatchedManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private WatchedManager_(Context context) {
        context_ = context;
    }

    public static WatchedManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps the singleton from holding on to a caller's
            // shorter-lived context.
            instance_ = new WatchedManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        loginManager = LoginManager_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        timeProvider = TimeProvider_.getInstance_(context_);
        // setup runs last because it needs the bus field assigned just above.
        setup();
    }

    private WatchedManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
