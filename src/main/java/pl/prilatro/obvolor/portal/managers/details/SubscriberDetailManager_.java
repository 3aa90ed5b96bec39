/*
 * Subclass that wires the bus, client, error manager and login manager as app-wide single
 * instances and splits the work across threads. The subscriber request is started on a background
 * thread, both result handlers are handed back to the UI thread, and notifyChanged asserts that it
 * runs there. getInstance_ creates the shared instance once, on first use.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class SubscriberDetailManager_
    extends SubscriberDetailManager
{

    private Context context_;
    private Object rootFragment_;

    private SubscriberDetailManager_(Context context) {
        context_ = context;
        rootFragment_ = null;
    }

    private SubscriberDetailManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Lazily built on the application context; the view notifier is nulled while init_ runs and
     * restored afterwards.
     */
    public static SubscriberDetailManager_ getInstance_(Context context) {
        if (instance_ == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SubscriberDetailManager_(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static SubscriberDetailManager_ instance_;

    /**
     * Must finish before load, because the base class uses these fields directly.
     */
    private void init_() {
        bus = EventBus_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
    }

    @Override
    protected void onError(final Throwable e) {
        // Clearing loading and posting Changed happen on the UI thread, matching where onSuccess
        // runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SubscriberDetailManager_.super.onError(e);
            }
        }, 0);

    }

    @Override
    protected void onSuccess(final SubscriberDetail subscriberDetail) {
        // Moving the handler to the UI thread keeps its check of loading on the same thread that
        // sets it in load.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SubscriberDetailManager_.super.onSuccess(subscriberDetail);
            }
        }, 0);

    }

    @Override
    protected void startInBkg() {
        // Only the subscribe call runs in the background; a thrown exception goes to the default
        // uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SubscriberDetailManager_.super.startInBkg();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void notifyChanged() {
        // Both handlers reach this through the UI-thread hand-off above, so the check holds on
        // those paths; a direct call from another thread fails.
        BackgroundExecutor.checkUiThread();
        super.notifyChanged();
    }

}
