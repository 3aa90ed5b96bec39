/*
 * Shared AllCategoriesProvider on the application context that moves its steps across threads.
 * loadInBkg runs on a background executor, and update and onLoadFailed are re-posted to the UI
 * thread. setCategories refuses to run off the UI thread. A reload therefore starts the fetch off
 * the main thread, and the list update and its events happen on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.category.MainCategory;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class AllCategoriesProvider_
    extends AllCategoriesProvider
{
    private Context context_;
    private Object rootFragment_;

    private static AllCategoriesProvider_ instance_;

    private AllCategoriesProvider_(Context context) {
        context_ = context;
    }

    private AllCategoriesProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AllCategoriesProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AllCategoriesProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bus = EventBus_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
    }

    @Override
    protected void update(final List<MainCategory> groupsList) {
        // With zero delay the parent update runs on the UI thread, which the setCategories check
        // it calls into needs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AllCategoriesProvider_.super.update(groupsList);
            }
        }, 0);
    }

    @Override
    protected void onLoadFailed(final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AllCategoriesProvider_.super.onLoadFailed(e);
            }
        }, 0);
    }

    @Override
    protected void loadInBkg() {
        // No id, delay or serial, so the task starts right away on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AllCategoriesProvider_.super.loadInBkg();
                } catch (Throwable e) {
                    // Anything thrown while starting the load reaches the default
                    // uncaught-exception handler rather than vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setCategories(final List<MainCategory> list) {
        // checkUiThread throws when called off the main thread, so list updates from a background
        // thread fail at once.
        BackgroundExecutor.checkUiThread();
        super.setCategories(list);
    }

}
