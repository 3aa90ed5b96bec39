/*
 * Builds BillingHistoryAdapter instances from a Context and fills in their strings helper and,
 * when possible, the activity. Instances are made only through getInstance_. rebind replaces the
 * context and runs the same setup again.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.content.Context;

import pl.prilatro.obvolor.portal.utils.Strings_;

public final class BillingHistoryAdapter_
    extends BillingHistoryAdapter
{

    private Context context_;

    private Object rootFragment_;

    private BillingHistoryAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private BillingHistoryAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BillingHistoryAdapter_ getInstance_(Context context_) {
        return new BillingHistoryAdapter_(context_);
    }

    public static BillingHistoryAdapter_ getInstance_(Context context_, Object rootFragment) {
        return new BillingHistoryAdapter_(context_, rootFragment);
    }

    private void init_() {
        strings = Strings_.getInstance_(context_);
        // activity is assigned only for an Activity context; otherwise it stays null, or keeps its
        // earlier value after a rebind.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
