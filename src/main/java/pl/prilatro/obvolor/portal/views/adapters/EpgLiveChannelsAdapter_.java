/*
 * Creates EpgLiveChannelsAdapter instances bound to a Context, optionally with a root fragment.
 * The constructors and rebind store the Context and then call init_, which is empty, so rebinding
 * only changes context_.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

public final class EpgLiveChannelsAdapter_
        extends EpgLiveChannelsAdapter {

    private Context context_;
    private Object rootFragment_;

    private EpgLiveChannelsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a fresh adapter on every call.
     */
    public static EpgLiveChannelsAdapter_ getInstance_(Context context) {
        return new EpgLiveChannelsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static EpgLiveChannelsAdapter_ getInstance_(Context context, Object rootFragment) {
        return new EpgLiveChannelsAdapter_(context, rootFragment);
    }

    private EpgLiveChannelsAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

}
