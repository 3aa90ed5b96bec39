/*
 * Subclass that wires ItemSizeResolver: init_ reads the product dimensions and spacing from
 * resources, obtains each item decorator for the same context and fragment, and keeps the context
 * as mainActivity when it is a BaseActivity. It then calls afterInject. Each getInstance_ call
 * builds a new object, and rebind repeats the whole setup for another context.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.content.res.Resources;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.BaseActivity;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceGridTop_;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceGrid_;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceHorizontal_;
import pl.prilatro.obvolor.portal.views.adapters.PhoneBottomSpace_;
import pl.prilatro.obvolor.portal.views.adapters.SectionChannelsItemDecorator_;
import pl.prilatro.obvolor.portal.views.adapters.SectionItemDecorator_;

public final class ItemSizeResolver_
    extends ItemSizeResolver
{

    private Context context_;
    private Object rootFragment_;

    private ItemSizeResolver_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSizeResolver_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static ItemSizeResolver_ getInstance_(Context context) {
        return new ItemSizeResolver_(context);
    }

    public static ItemSizeResolver_ getInstance_(Context context, Object rootFragment) {
        return new ItemSizeResolver_(context, rootFragment);
    }

    /**
     * The order matters, because afterInject reads mainActivity and sectionItemDecorator, so both
     * must be assigned before it runs.
     */
    private void init_() {
        Resources resources_ = context_.getResources();
        {
            bigProductWidth = resources_.getDimension(R.dimen.big_product_width);
            mediumProductWidth = resources_.getDimension(R.dimen.medium_product_width);
            bigProductHeight = resources_.getDimension(R.dimen.big_product_height);
            size8dp = resources_.getDimensionPixelSize(R.dimen.size_8dp);
            size16dp = resources_.getDimensionPixelSize(R.dimen.size_16dp);
        }
        spaceGrid = ItemSpaceGrid_.getInstance_(context_, rootFragment_);
        bottomSpaceForPhone = PhoneBottomSpace_.getInstance_(context_, rootFragment_);
        itemSpaceHorizontal = ItemSpaceHorizontal_.getInstance_(context_, rootFragment_);
        itemSpaceGridTop = ItemSpaceGridTop_.getInstance_(context_, rootFragment_);
        sectionItemDecorator = SectionItemDecorator_.getInstance_(context_, rootFragment_);
        sectionChannelsItemDecorator = SectionChannelsItemDecorator_.getInstance_(context_, rootFragment_);
        // Any other Context leaves mainActivity null, and afterInject then reaches it through
        // isTablet.
        if (context_ instanceof BaseActivity) {
            mainActivity = ((BaseActivity) context_);
        }
        afterInject();
    }

    /**
     * Re-reads resources and decorators for the new context and recomputes the display width;
     * cached LayoutParams entries are kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
