/*
 * Supplies one shared MenuItemProvider per process. It is built lazily on the first getInstance_
 * call, using the application context. Its ActionHelper and EventBus are then wired from their own
 * shared instances.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class MenuItemProvider_
        extends MenuItemProvider {

    private Context context_;
    private Object rootFragment_;

    private static MenuItemProvider_ instance_;

    private MenuItemProvider_(Context context) {
        context_ = context;
    }

    private MenuItemProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MenuItemProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside while the instance is built and
            // restored afterwards. This keeps construction from being tied to any notifier already
            // in use.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context means the instance never holds on to the Activity or
            // other context that first asked for it.
            instance_ = new MenuItemProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        actionHelper = ActionHelper_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

}
