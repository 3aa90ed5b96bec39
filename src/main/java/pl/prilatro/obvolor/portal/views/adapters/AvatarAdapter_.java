/*
 * Builds AvatarAdapter instances from a Context and fills in the fields that the base class leaves
 * empty: the border width for the current avatar and the image loader bridge. Instances are made
 * only through getInstance_. rebind replaces the context and runs the same setup again, so both
 * fields are read afresh from the new context.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class AvatarAdapter_
    extends AvatarAdapter
{

    private Context context_;

    private Object rootFragment_;

    private AvatarAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private AvatarAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static AvatarAdapter_ getInstance_(Context context_) {
        return new AvatarAdapter_(context_);
    }

    public static AvatarAdapter_ getInstance_(Context context_, Object rootFragment) {
        return new AvatarAdapter_(context_, rootFragment);
    }

    private void init_() {
        // The border width is read in pixels from the dp3 dimension resource, so its value follows
        // the screen density.
        selectedAvatarBorder = context_.getResources().getDimensionPixelSize(R.dimen.dp3);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
