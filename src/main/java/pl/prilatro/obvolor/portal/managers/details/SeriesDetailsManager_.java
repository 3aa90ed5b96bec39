/*
 * Subclass that fills in the manager's collaborators, including seasonEpisodeManager, as app-wide
 * single instances and moves work across threads. loadDetails must be called on the UI thread, the
 * series-details subscription starts on a background thread, and the error and final store steps
 * are handed back to the UI thread. getInstance_ creates the shared instance once, on first use.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager_;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class SeriesDetailsManager_
    extends SeriesDetailsManager
{

    private Context context_;
    private Object rootFragment_;

    private SeriesDetailsManager_(Context context) {
        context_ = context;
        rootFragment_ = null;
    }

    private SeriesDetailsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Built lazily with the application context so it outlives screens; the view notifier is
     * nulled during init_ and then put back.
     */
    public static SeriesDetailsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SeriesDetailsManager_(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static SeriesDetailsManager_ instance_;

    /**
     * All five fields must be set before a load, since the base chain and updateProduct use them
     * without null checks.
     */
    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        seasonEpisodeManager = SeasonEpisodeManager_.getInstance_(context_);
    }

    /**
     * Errors from any of the four chained requests come through here and are handled on the UI
     * thread.
     */
    @Override
    protected void onLoadError(final int productId, final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SeriesDetailsManager_.super.onLoadError(productId, e);
            }
        }, 0);

    }

    @Override
    protected void updateProduct(final int productId, final ProductDetails productDetails, final List<Season> seasons, final Integer seasonId, final List<Episode> episodes, final ProductDetails episode) {
        // Storing the result and injecting seasons run on the UI thread, in step with loadDetails,
        // cancel and clear.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SeriesDetailsManager_.super.updateProduct(productId, productDetails, seasons, seasonId, episodes, episode);
            }
        }, 0);

    }

    @Override
    protected void loadProductInBkg(final int productId) {
        // Only the first request's subscription is made here; an exception it throws goes to the
        // default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SeriesDetailsManager_.super.loadProductInBkg(productId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadDetails(int productId) {
        // Fails unless the caller is on the UI thread, where the products map is otherwise
        // changed.
        BackgroundExecutor.checkUiThread();
        super.loadDetails(productId);
    }

}
