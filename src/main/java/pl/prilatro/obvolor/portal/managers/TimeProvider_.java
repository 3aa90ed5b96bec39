/*
 * Creates the single shared TimeProvider on the first getInstance_ call and returns it on every
 * later call, whatever context those calls pass. It keeps the application context, not the
 * caller's. init_ fills the injected context and then calls setup, which publishes the instance
 * for TimeProvider.get().
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeProvider_
    extends TimeProvider
{

    private Context context_;
    private Object rootFragment_;

    private TimeProvider_(Context context) {
        context_ = context;
    }

    private TimeProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static TimeProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is detached while the bean is built and restored
            // afterwards, so building it does not register with any view being set up at the time.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TimeProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        setup();
    }

    private static TimeProvider_ instance_;

}
