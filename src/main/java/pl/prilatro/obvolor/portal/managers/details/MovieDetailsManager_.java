/*
 * Provides one shared MovieDetailsManager, filling its error manager, strings, client and bus from
 * shared instances, and adds thread handling around it. loadDetails is checked to run on the UI
 * thread, and loadProductInBkg runs on a background executor. The error callback and the
 * two-details updateProduct are posted to the UI thread before the inherited methods run.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class MovieDetailsManager_
        extends MovieDetailsManager
{
    private static MovieDetailsManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private MovieDetailsManager_(Context context) {
        context_ = context;
    }

    private MovieDetailsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * A single instance is created lazily on the application context; init_ runs with no view
     * notifier, and the previous notifier is restored afterwards.
     */
    public static MovieDetailsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MovieDetailsManager_(context.getApplicationContext());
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
                MovieDetailsManager_.super.onLoadError(productId, t);
            }
        }, 0);
    }

    @Override
    protected void updateProduct(final int id, final ProductDetails productDetails, final ProductDetails serialProductDetails) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieDetailsManager_.super.updateProduct(id, productDetails, serialProductDetails);
            }
        }, 0);
    }

    @Override
    protected void loadProductInBkg(final int id) {
        // The inherited loading starts on a background thread; anything thrown while starting it
        // goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MovieDetailsManager_.super.loadProductInBkg(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadDetails(int id) {
        // Verifies that the caller is on the UI thread before delegating.
        BackgroundExecutor.checkUiThread();
        super.loadDetails(id);
    }

}
