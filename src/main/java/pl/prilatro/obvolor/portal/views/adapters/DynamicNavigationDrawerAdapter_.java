/*
 * Builds a concrete DynamicNavigationDrawerAdapter for a Context and fills its inherited
 * collaborator fields from each helper's getInstance_ on that same Context. Both constructors and
 * rebind end in init_, so these fields always follow the latest Context. mainActivity is set only
 * when the Context is a MainActivity; otherwise it is left unchanged and a warning is logged.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;
import android.util.Log;

import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.MenuItemProvider_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class DynamicNavigationDrawerAdapter_
        extends DynamicNavigationDrawerAdapter {

    private Context context_;
    private Object rootFragment_;

    private DynamicNavigationDrawerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter, so no instance is shared between callers.
     */
    public static DynamicNavigationDrawerAdapter_ getInstance_(Context context) {
        return new DynamicNavigationDrawerAdapter_(context);
    }

    /**
     * context_ must already be assigned and non-null: every getInstance_ call reads it, and a null
     * value fails the instanceof test and then throws when the warning reads its class name.
     */
    private void init_() {
        loginManager = LoginManager_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        menuItemProvider = MenuItemProvider_.getInstance_(context_);
        toastUtils = ToastUtils_.getInstance_(context_);
        actionHelper = ActionHelper_.getInstance_(context_);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        if (context_ instanceof MainActivity) {
            mainActivity = ((MainActivity) context_);
        } else {
            Log.w("DynamicNavigationDrawer", ("Due to Context class " + context_.getClass().getSimpleName()) + ", the @RootContext MainActivity won't be populated");
        }
    }

    /**
     * Swaps the Context on an existing adapter and fetches all collaborators again; if the new
     * Context is not a MainActivity, mainActivity still refers to the earlier one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static DynamicNavigationDrawerAdapter_ getInstance_(Context context, Object rootFragment) {
        return new DynamicNavigationDrawerAdapter_(context, rootFragment);
    }

    private DynamicNavigationDrawerAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
