/*
 * Provides one shared EpisodeDetailsManager, wiring its error manager, strings, client and bus
 * from their shared instances, and adds thread handling. loadDetails must be called on the UI
 * thread, and the result and error callbacks are handed to the UI thread before the inherited
 * handling runs.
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

public final class EpisodeDetailsManager_
        extends EpisodeDetailsManager
{
    private static EpisodeDetailsManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private EpisodeDetailsManager_(Context context) {
        context_ = context;
    }

    private EpisodeDetailsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Created once on the application context; the view notifier is cleared while init_ runs and
     * restored afterwards.
     */
    public static EpisodeDetailsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EpisodeDetailsManager_(context.getApplicationContext());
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
        // Posts the inherited handling through UiThreadExecutor with no delay, so it runs on the
        // UI thread even when this is invoked from another thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EpisodeDetailsManager_.super.onLoadError(productId, t);
            }
        }, 0);
    }

    @Override
    protected void updateProduct(final int id, final ProductDetails details) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EpisodeDetailsManager_.super.updateProduct(id, details);
            }
        }, 0);
    }

    @Override
    public void loadDetails(int id) {
        // Checks that the caller is on the UI thread before the inherited loadDetails changes the
        // map.
        BackgroundExecutor.checkUiThread();
        super.loadDetails(id);
    }

}
