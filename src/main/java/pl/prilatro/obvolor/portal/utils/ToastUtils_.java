/*
 * Lazily builds one shared ToastUtils_ on the application context and wires in the Strings_ and
 * OfflineManager_ singletons it uses. Only the first getInstance_ call creates it, with the
 * view-change notifier cleared while init_ runs and restored afterwards; later calls return the
 * same object and ignore the context passed.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.OfflineManager_;

public final class ToastUtils_ extends ToastUtils {

    private static ToastUtils_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ToastUtils_(Context context) {
        context_ = context;
    }

    private ToastUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ToastUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ToastUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        strings = Strings_.getInstance_(context_);
        offlineManager = OfflineManager_.getInstance_(context_);
    }

}
