/*
 * Provides one shared EpgLiveManager for the whole process. It is created on the first
 * getInstance_ call and given the IxdaDor client and the time provider before it is returned.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class EpgLiveManager_
        extends EpgLiveManager {

    private static EpgLiveManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private EpgLiveManager_(Context context) {
        context_ = context;
    }

    private EpgLiveManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static EpgLiveManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view-change notifier while the instance is built, and the next
            // step but one restores it, so construction does not register with the caller's
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context instead of the caller's, because the instance lives as
            // long as the process.
            instance_ = new EpgLiveManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        client = IxdaDorClient_.getInstance_(context_);
        timeProvider = TimeProvider_.getInstance_(context_);
    }

}
