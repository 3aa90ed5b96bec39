/*
 * Generated singleton subclass that supplies BlindUriFollower's threading. follow runs on a
 * background executor and callReady is posted to the UI thread, and both then run the parent's
 * body. The first getInstance_ call builds the instance with the application context and copies
 * that context into the parent's field.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlindUriFollower_ extends BlindUriFollower {

    private Context context_;
    private Object rootFragment_;

    private static BlindUriFollower_ instance_;

    private BlindUriFollower_(Context context) {
        context_ = context;
    }

    private BlindUriFollower_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static BlindUriFollower_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the bean is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BlindUriFollower_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

    @Override
    protected void callReady(final Listener listener, final String deppeplink) {
        // A delay of 0 posts the call to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BlindUriFollower_.super.callReady(listener, deppeplink);
            }
        }, 0L);
    }

    @Override
    public void follow(final String yourSubscriptionLink, final Listener listener, final String deeplinkOnError) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BlindUriFollower_.super.follow(yourSubscriptionLink, listener, deeplinkOnError);
                } catch (final Throwable e) {
                    // follow catches Exception itself, so what arrives here is mostly Errors. They
                    // go to the thread's default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
