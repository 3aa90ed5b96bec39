/*
 * Creates OrdersAdapter instances for a Context and fills the inherited strings helper from
 * Strings_ on that Context. Construction and rebind both run init_, so rebinding fetches the
 * helper again.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.utils.Strings_;

public final class OrdersAdapter_
        extends OrdersAdapter {

    private Context context_;
    private Object rootFragment_;

    private OrdersAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static OrdersAdapter_ getInstance_(Context context) {
        return new OrdersAdapter_(context);
    }

    /**
     * Reads context_, so each caller assigns it before calling this.
     */
    private void init_() {
        strings = Strings_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static OrdersAdapter_ getInstance_(Context context, Object rootFragment) {
        return new OrdersAdapter_(context, rootFragment);
    }

    private OrdersAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
