/*
 * Builds a new WatchedOfflineManager on every getInstance_ call. init_ creates its own preferences
 * wrapper and gets the client from the client's factory, both for the stored context. rebind
 * replaces that context and repeats this wiring.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class WatchedOfflineManager_
    extends WatchedOfflineManager
{

    private Context context_;
    private Object rootFragment_;

    private WatchedOfflineManager_(Context context) {
        context_ = context;
        init_();
    }

    private WatchedOfflineManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static WatchedOfflineManager_ getInstance_(Context context) {
        return new WatchedOfflineManager_(context);
    }

    public static WatchedOfflineManager_ getInstance_(Context context, Object rootFragment) {
        return new WatchedOfflineManager_(context, rootFragment);
    }

    private void init_() {
        preferencesManager = new PreferencesManager_(context_);
        client = IxdaDorClient_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
