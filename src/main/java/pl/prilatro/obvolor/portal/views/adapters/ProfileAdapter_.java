/*
 * Builds a ProfileAdapter tied to an Android Context, filling the image loader and the one-dp
 * border width from that context at construction. Instances come only from the static getInstance_
 * factories, and rebind swaps the context and repeats the same setup.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class ProfileAdapter_
        extends ProfileAdapter {

    private Context context_;
    private Object rootFragment_;

    private ProfileAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ProfileAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ProfileAdapter_ getInstance_(Context context) {
        return new ProfileAdapter_(context);
    }

    public static ProfileAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ProfileAdapter_(context, rootFragment);
    }

    private void init_() {
        // getDimensionPixelSize converts the dimension to whole pixels for the context's screen
        // density.
        avatarBorderWidth = context_.getResources().getDimensionPixelSize(R.dimen.dp1);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
