/*
 * Supplies SearchProvider with its dependencies; each getInstance_ call builds a new instance with
 * a new PreferencesManager_ and the client from IxdaDorClient_.getInstance_.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class SearchProvider_
    extends SearchProvider
{

    private Context context_;
    private Object rootFragment_;

    private SearchProvider_(Context context) {
        context_ = context;
        init_();
    }

    private SearchProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SearchProvider_ getInstance_(Context context) {
        return new SearchProvider_(context);
    }

    public static SearchProvider_ getInstance_(Context context, Object rootFragment) {
        return new SearchProvider_(context, rootFragment);
    }

    private void init_() {
        preferencesManager = new PreferencesManager_(context_);
        client = IxdaDorClient_.getInstance_(context_);
    }

    /**
     * Swaps in a new context and builds both dependencies again from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
