/*
 * Provides one shared LiveDetailsManager, taking its error manager, strings, client and bus from
 * shared instances, and sets which thread each step runs on. loadDetails is checked to run on the
 * UI thread, and the getLive subscription starts on a background executor. Both result callbacks
 * are posted back to the UI thread before the inherited code updates the map.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class LiveDetailsManager_
        extends LiveDetailsManager
{
    private static LiveDetailsManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private LiveDetailsManager_(Context context) {
        context_ = context;
    }

    private LiveDetailsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Built once from the application context; the view notifier is cleared while init_ runs and
     * put back afterwards.
     */
    public static LiveDetailsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LiveDetailsManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

    @Override
    protected void onLoadError(final int productId, final Throwable t) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveDetailsManager_.super.onLoadError(productId, t);
            }
        }, 0);
    }

    @Override
    protected void updateProduct(final int id, final Epg productDetails) {
        // Runs the inherited update on the UI thread through UiThreadExecutor with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveDetailsManager_.super.updateProduct(id, productDetails);
            }
        }, 0);
    }

    @Override
    protected void loadProductInBkg(final int id) {
        // Only the subscription call moves off the caller's thread; the inherited code still
        // observes the network result on the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LiveDetailsManager_.super.loadProductInBkg(id);
                } catch (Throwable e) {
                    // Anything thrown while subscribing is passed to the default uncaught
                    // exception handler for this background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadDetails(int id) {
        // Verifies that the caller is on the UI thread before the inherited bookkeeping runs.
        BackgroundExecutor.checkUiThread();
        super.loadDetails(id);
    }

}
