/*
 * Subclass that wires the manager's collaborators as app-wide single instances and moves work
 * across threads. loadDetails must be called on the UI thread, the network subscription is started
 * on a background thread, and the success and error handlers are handed back to the UI thread
 * before the base logic runs. getInstance_ builds the shared instance on first use.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class SectionDetailsManager_
    extends SectionDetailsManager
{

    private Context context_;
    private Object rootFragment_;

    private SectionDetailsManager_(Context context) {
        context_ = context;
        rootFragment_ = null;
    }

    private SectionDetailsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The single instance is bound to the application context so it outlives any Activity; the
     * view notifier is set to null while init_ runs and restored afterwards.
     */
    public static SectionDetailsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SectionDetailsManager_(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static SectionDetailsManager_ instance_;

    /**
     * Must finish before any load, because the base class uses these fields without null checks.
     */
    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

    /**
     * Running the base handler on the UI thread keeps map changes on the same thread as
     * loadDetails and cancel.
     */
    @Override
    protected void onLoadError(final int productId, final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SectionDetailsManager_.super.onLoadError(productId, e);
            }
        }, 0);

    }

    @Override
    protected void updateProduct(final int productId, final Section section) {
        // Same hand-off for successful results, so the containsKey check and the put happen on the
        // UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SectionDetailsManager_.super.updateProduct(productId, section);
            }
        }, 0);

    }

    @Override
    protected void loadProductInBkg(final int productId) {
        // Only the subscribe call runs here; an exception it throws goes to the default uncaught
        // handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SectionDetailsManager_.super.loadProductInBkg(productId);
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
