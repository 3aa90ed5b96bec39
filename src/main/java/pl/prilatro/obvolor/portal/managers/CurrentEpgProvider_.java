/*
 * Subclass that builds the single CurrentEpgProvider instance, fills its injected fields and
 * routes the annotated methods to threads: the loader goes to the background executor, the result
 * and error handlers are queued on the main thread, and setState checks that it runs on the main
 * thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Epgs;
import pl.prilatro.obvolor.portal.models.SortOrder;
import pl.prilatro.obvolor.portal.models.category.SelectedCategory;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.NoProgramFix_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class CurrentEpgProvider_ extends CurrentEpgProvider {
    private Context context_;
    private Object rootFragment_;

    /**
     * Shared instance, created by the first getInstance_ call.
     */
    private static CurrentEpgProvider_ instance_;

    private CurrentEpgProvider_(Context context) {
        context_ = context;
    }

    private CurrentEpgProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return the existing instance and ignore their context; the application context
     * is kept rather than the caller's.
     */
    public static CurrentEpgProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is current during construction, and the previous one is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CurrentEpgProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        isTablet = resources_.getBoolean(R.bool.is_large);
        noProgramFix = NoProgramFix_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        // Registers on the bus only after every field above is set.
        setup();
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadInBackground(final SelectedCategory category, final long requestId, final int maxResults, final SortOrder sortOrder, final List<String> filters) {
        // The id lets cancel find this task; the serial name queues it behind earlier loads; delay
        // is 0.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("current_epg_task", 0, "current_epg_sid") {
            @Override
            public void execute() {
                try {
                    CurrentEpgProvider_.super.loadInBackground(category, requestId, maxResults, sortOrder, filters);
                } catch (Throwable e) {
                    // Exceptions from building the request reach the default uncaught handler
                    // instead of ending silently on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onLoadError(final long requestId, final Throwable e) {
        // Queues the handler on the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CurrentEpgProvider_.super.onLoadError(requestId, e);
            }
        }, 0L);
    }

    @Override
    public void setState(final State state) {
        // Fails when called off the main thread.
        BackgroundExecutor.checkUiThread();
        super.setState(state);
    }

    @Override
    public void update(final Epgs has, final long requestId) {
        // Queues the update on the main thread, where the list and map are changed.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CurrentEpgProvider_.super.update(has, requestId);
            }
        }, 0L);
    }
}
