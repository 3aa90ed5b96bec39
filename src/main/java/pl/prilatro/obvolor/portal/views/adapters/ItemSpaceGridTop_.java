/*
 * Builds ItemSpaceGridTop instances with spaceSize read from the item_space dimension of the given
 * context; the constructors are private, so getInstance_ is the way in, and each call returns a
 * new instance.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;
import android.content.res.Resources;

import pl.prilatro.obvolor.portal.R;

public final class ItemSpaceGridTop_
        extends ItemSpaceGridTop
{

    private Context context_;
    private Object rootFragment_;

    private ItemSpaceGridTop_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSpaceGridTop_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ItemSpaceGridTop_ getInstance_(Context context) {
        return new ItemSpaceGridTop_(context);
    }

    public static ItemSpaceGridTop_ getInstance_(Context context, Object rootFragment) {
        return new ItemSpaceGridTop_(context, rootFragment);
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels for the current display.
        spaceSize = resources_.getDimensionPixelSize(R.dimen.item_space);
    }

    /**
     * Swapping the context re-reads the spacing from the new context's resources.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
