/*
 * Creates a SectionChannelsItemDecorator whose five spacing fields are read from the channel item
 * dimension resources of a given Context. Construction goes only through getInstance_, and each
 * instance reads the values once, so new sizes take effect only after rebind.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;
import android.content.res.Resources;

import pl.prilatro.obvolor.portal.R;

public final class SectionChannelsItemDecorator_ extends SectionChannelsItemDecorator {

    private Context context_;
    private Object rootFragment_;

    private SectionChannelsItemDecorator_(Context context) {
        context_ = context;
        init_();
    }

    private SectionChannelsItemDecorator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SectionChannelsItemDecorator_ getInstance_(Context context) {
        return new SectionChannelsItemDecorator_(context);
    }

    public static SectionChannelsItemDecorator_ getInstance_(Context context, Object rootFragment) {
        return new SectionChannelsItemDecorator_(context, rootFragment);
    }

    /**
     * Each size is converted to whole pixels for the context's display density; fetching Resources
     * once keeps all five reads on the same context.
     */
    private void init_() {
        Resources resources_ = context_.getResources();
        spaceSizeTop = resources_.getDimensionPixelSize(R.dimen.channels_item_space_top);
        spaceSizeBottom = resources_.getDimensionPixelSize(R.dimen.channels_item_space_bottom);
        spaceSizeStart = resources_.getDimensionPixelSize(R.dimen.channels_item_space_start);
        spaceSizeEnd = resources_.getDimensionPixelSize(R.dimen.channels_item_space_end);
        spaceSizeBetweenElements = resources_.getDimensionPixelSize(R.dimen.channels_item_space_between_elements);
    }

    /**
     * Replaces the context and re-reads every spacing value, overwriting the previous ones.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
