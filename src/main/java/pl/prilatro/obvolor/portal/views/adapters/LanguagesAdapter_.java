/*
 * Creates LanguagesAdapter instances for a Context and sets the inherited activity field when that
 * Context is an Activity. Both constructors and rebind call init_; for any other Context the field
 * is left unset and a warning is logged.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class LanguagesAdapter_
        extends LanguagesAdapter {

    private Context context_;
    private Object rootFragment_;

    private LanguagesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LanguagesAdapter_ getInstance_(Context context) {
        return new LanguagesAdapter_(context);
    }

    private void init_() {
        // A non-Activity Context, such as the application context, takes the warning branch.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("LanguagesAdapter_", ("Due to Context class " + context_.getClass().getSimpleName()) + ", the @RootContext Activity won't be populated");
        }
    }

    /**
     * Rebinding to a non-Activity Context leaves activity pointing at any Activity from an earlier
     * bind.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LanguagesAdapter_ getInstance_(Context context, Object rootFragment) {
        return new LanguagesAdapter_(context, rootFragment);
    }

    private LanguagesAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
