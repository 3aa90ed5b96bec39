/*
 * Builds CategoriesAdapter instances from a Context. init_ has nothing to fill in, so an instance
 * behaves exactly like the base adapter, and rebind only replaces the stored context.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

public final class CategoriesAdapter_
    extends CategoriesAdapter
{

    private Context context_;

    private Object rootFragment_;

    private CategoriesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private CategoriesAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CategoriesAdapter_ getInstance_(Context context_) {
        return new CategoriesAdapter_(context_);
    }

    public static CategoriesAdapter_ getInstance_(Context context_, Object rootFragment) {
        return new CategoriesAdapter_(context_, rootFragment);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
