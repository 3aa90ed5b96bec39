/*
 * Provides a single shared SeriesRecommendationsManager built on the application context and wires
 * its client, bus and error manager. The request is started on a background executor, and success
 * and error handling is queued back onto the UI thread. loadRecommendations asserts the UI thread,
 * so the placeholder and its Changed event are set there.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.Recommendations;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class SeriesRecommendationsManager_
    extends SeriesRecommendationsManager
{

    private static SeriesRecommendationsManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private SeriesRecommendationsManager_(Context context) {
        context_ = context;
    }

    private SeriesRecommendationsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The static field keeps the application context rather than the caller's. The view-change
     * notifier is set aside while the instance is built and restored afterwards.
     */
    public static SeriesRecommendationsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SeriesRecommendationsManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
    }

    /**
     * Both result handlers run the base logic as UI-thread tasks with no delay, since they change
     * the loader map and post on the bus.
     */
    @Override
    protected void onLoadError(final int id, final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SeriesRecommendationsManager_.super.onLoadError(id, e);
            }

        }, 0L);
    }

    @Override
    protected void updateProduct(final int id, final Recommendations productDetails) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SeriesRecommendationsManager_.super.updateProduct(id, productDetails);
            }

        }, 0L);
    }

    /**
     * Exceptions thrown while starting the request go to the default uncaught-exception handler.
     */
    @Override
    protected void loadProductInBkg(final int id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SeriesRecommendationsManager_.super.loadProductInBkg(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Calling it off the UI thread fails the check before any placeholder is stored.
     */
    @Override
    public void loadRecommendations(final int id) {
        BackgroundExecutor.checkUiThread();
        super.loadRecommendations(id);
    }

}
