/*
 * Builds a fresh VideoDetailsFetcher on every getInstance_ call. init_ wires in the client and the
 * offline manager obtained from their own factories, together with the context. rebind swaps the
 * context and runs that wiring again, which replaces both dependencies.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class VideoDetailsFetcher_
    extends VideoDetailsFetcher
{

    private Context context_;
    private Object rootFragment_;

    private VideoDetailsFetcher_(Context context) {
        context_ = context;
        init_();
    }

    private VideoDetailsFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static VideoDetailsFetcher_ getInstance_(Context context) {
        return new VideoDetailsFetcher_(context);
    }

    public static VideoDetailsFetcher_ getInstance_(Context context, Object rootFragment) {
        return new VideoDetailsFetcher_(context, rootFragment);
    }

    private void init_() {
        client = IxdaDorClient_.getInstance_(context_);
        offlineManager = OfflineManager_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
