/*
 * Keeps one process-wide AndroidUtils_, created lazily from the application context so it holds no
 * Activity. While it is being built, getInstance_ swaps the OnViewChangedNotifier for null and
 * restores the previous notifier after init_, which has nothing to inject.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AndroidUtils_
    extends AndroidUtils
{

    private Context context_;
    private Object rootFragment_;
    private static AndroidUtils_ instance_;

    private AndroidUtils_(Context context) {
        context_ = context;
    }

    private AndroidUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AndroidUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            AndroidUtils_ instance = new AndroidUtils_(context.getApplicationContext());
            instance_ = instance;
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
