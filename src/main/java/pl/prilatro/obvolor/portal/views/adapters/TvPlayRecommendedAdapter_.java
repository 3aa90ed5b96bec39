/*
 * Creates a TvPlayRecommendedAdapter with its image loader, badge helper and cover helper taken
 * from a given Context. Both constructors are private, so the static getInstance_ methods are the
 * only way to build one; the second also keeps a root fragment reference.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class TvPlayRecommendedAdapter_
        extends TvPlayRecommendedAdapter {

    private Context context_;
    private Object rootFragment_;

    private TvPlayRecommendedAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private TvPlayRecommendedAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TvPlayRecommendedAdapter_ getInstance_(Context context) {
        return new TvPlayRecommendedAdapter_(context);
    }

    public static TvPlayRecommendedAdapter_ getInstance_(Context context, Object rootFragment) {
        return new TvPlayRecommendedAdapter_(context, rootFragment);
    }

    private void init_() {
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        badgeHelper = BadgeHelper_.getInstance_(context_);
        coverHelper = CoverHelper_.getInstance_(context_);
    }

    /**
     * Swaps in a new context and fetches all three helpers again, replacing the ones held before.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
