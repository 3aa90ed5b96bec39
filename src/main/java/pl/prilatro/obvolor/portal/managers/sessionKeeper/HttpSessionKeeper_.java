/*
 * Singleton form of the HTTP session keeper. It builds a single instance on the application
 * context, fills its dependencies from their own singletons, and then registers it on the bus. The
 * public entry points are wrapped so that they must be called on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers.sessionKeeper;

import android.content.Context;

import io.reactivex.Single;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.AppStateController_;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class HttpSessionKeeper_
    extends HttpSessionKeeper
{

    private Context context_;

    private HttpSessionKeeper_(Context context) {
        context_ = context;
    }

    /**
     * The first call creates and initializes the instance; later calls return it whatever context
     * they pass. The view-change notifier is cleared during construction and then put back.
     */
    public static HttpSessionKeeper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new HttpSessionKeeper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * setup() runs last because bus registration lets events arrive, and their handling reads
     * loginManager and the other fields assigned above.
     */
    private void init_() {
        preferences = new PreferencesManager_(context_);
        bus = EventBus_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        timeProvider = TimeProvider_.getInstance_(context_);
        appStateController = AppStateController_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        setup();
    }

    private static HttpSessionKeeper_ instance_;

    /**
     * The Fragment having this view as child.
     * 
     * If the view is not used in a Fragment, rootFragment_ is null.
     */
    @SuppressWarnings("unused")
    private Object rootFragment_;

    private HttpSessionKeeper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    @Override
    public Single<Boolean> forceHttpSessionPing() {
        // Fails fast off the main thread, which keeps the Handler, the counters and the session
        // fields single-threaded.
        BackgroundExecutor.checkUiThread();
        return super.forceHttpSessionPing();
    }

    @Override
    public void start() {
        // start() and stop() adjust activityCounter, so both are held to the UI thread.
        BackgroundExecutor.checkUiThread();
        super.start();
    }

    @Override
    public void stop() {
        BackgroundExecutor.checkUiThread();
        super.stop();
    }

}
