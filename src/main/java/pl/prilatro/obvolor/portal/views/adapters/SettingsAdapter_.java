/*
 * Creates a SettingsAdapter wired with its toast, login, subscriber detail, action and string
 * helpers, each obtained from the given Context. The activity field is filled only when that
 * context is an Activity, so an adapter built from another kind of context leaves it as it was.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.content.Context;

import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.details.SubscriberDetailManager_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class SettingsAdapter_
        extends SettingsAdapter {

    private Context context_;
    private Object rootFragment_;

    private SettingsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private SettingsAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SettingsAdapter_ getInstance_(Context context) {
        return new SettingsAdapter_(context);
    }

    public static SettingsAdapter_ getInstance_(Context context, Object rootFragment) {
        return new SettingsAdapter_(context, rootFragment);
    }

    private void init_() {
        toastUtils = ToastUtils_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        subscriberDetailManager = SubscriberDetailManager_.getInstance_(context_);
        actionHelper = ActionHelper_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        // Because rebind reruns this, a non-Activity context keeps any activity set by an earlier
        // run rather than clearing it.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
    }

    /**
     * Fetches every helper again for the new context, replacing the ones held before.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
