/*
 * Subclass that creates the single SectionsProvider instance, fills its fields with shared
 * instances and the application context, runs loadInBackground on the background executor and
 * queues the result and error handlers on the main thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class SectionsProvider_ extends SectionsProvider {
    private Context context_;
    private Object rootFragment_;

    private static SectionsProvider_ instance_;

    private SectionsProvider_(Context context) {
        context_ = context;
    }

    private SectionsProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * First call builds and initialises the instance; later calls return it and ignore their
     * context. The current notifier is set aside during construction and restored afterwards.
     */
    public static SectionsProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SectionsProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        // The root context is the application context stored by the constructor.
        context = context_;
    }

    @Override
    public void loadInBackground() {
        // Empty id and serial: the task is not grouped for cancellation and is not queued behind
        // other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SectionsProvider_.super.loadInBackground();
                } catch (Throwable e) {
                    // Exceptions are passed to the default uncaught handler rather than lost on
                    // the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onLoadError(final Throwable e) {
        // Queued on the main thread, where the loading flag and the error report are handled.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SectionsProvider_.super.onLoadError(e);
            }
        }, 0L);
    }

    @Override
    public void updateSections(final List<Section> sections) {
        // Queued on the main thread, where both collections are replaced.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SectionsProvider_.super.updateSections(sections);
            }
        }, 0L);
    }
}
