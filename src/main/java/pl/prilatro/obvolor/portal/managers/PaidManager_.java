/*
 * Builds one shared PaidManager_ on first request, bound to the application context, assigns its
 * bus, client, error and login manager collaborators and only then calls setup(). It reroutes
 * three inherited hooks: reloadInBkg runs the parent's work on a background executor, while
 * onSuccess and onError post the parent's handling to the UI thread, so results reach the parent
 * on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.payment.AvailableItem;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class PaidManager_
    extends PaidManager
{

    private Context context_;
    private Object rootFragment_;
    private static PaidManager_ instance_;

    private PaidManager_(Context context) {
        context_ = context;
    }

    private PaidManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static PaidManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is in effect while the instance is built, and the previous one is
            // restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the singleton does not hold on to the caller's
            // context.
            instance_ = new PaidManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bus = EventBus_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        setup();
    }

    protected void onError(final long requestId, final Throwable t) {
        // Posts with no delay; requestId and t are final so the Runnable can capture them.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PaidManager_.super.onError(requestId, t);
            }

        }
        , 0);
    }

    protected void onSuccess(final long requestId, final List<AvailableItem> items) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                PaidManager_.super.onSuccess(requestId, items);
            }

        }
        , 0);
    }

    protected void reloadInBkg(final long requestId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    PaidManager_.super.reloadInBkg(requestId);
                } catch (Throwable e) {
                    // Failures are passed to the default uncaught exception handler instead of
                    // vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
