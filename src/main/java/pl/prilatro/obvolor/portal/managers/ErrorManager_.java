/*
 * Keeps one process-wide ErrorManager built on the application context and wires its collaborators
 * once, on the first request. Both onError overrides check that they are called on the main thread
 * before passing every argument unchanged to the base class. Callers on background threads must
 * switch to the main thread before reporting an error.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class ErrorManager_
    extends ErrorManager
{

    private static ErrorManager_ instance_;
    private Context context;
    private Object rootFragment;

    private ErrorManager_(Context context) {
        this.context = context;
    }

    private ErrorManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * The first call creates the instance, and later calls return it whatever context they pass.
     * The notifier is set to null while init_ runs and is restored afterwards.
     */
    public static ErrorManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ErrorManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Unlike the other collaborators, the preferences manager is created here rather than
        // fetched through getInstance_.
        preferencesManager = new PreferencesManager_(context);
        strings = Strings_.getInstance_(context);
        bus = EventBus_.getInstance_(context);
        toastUtils = ToastUtils_.getInstance_(context);
        loginManager = LoginManager_.getInstance_(context);
        appStateController = AppStateController_.getInstance_(context);
        paidManager = PaidManager_.getInstance_(context);
    }

    /**
     * The full variant carries a retry callback, a request id and a product type. Passing a null
     * errorRetry is how callers signal that no retry should be offered.
     */
    @Override
    public void onError(final Object invoker, final Throwable error, final String title, final ErrorRetry errorRetry, final Integer requestId, final ProductType vod) {
        BackgroundExecutor.checkUiThread();
        super.onError(invoker, error, title, errorRetry, requestId, vod);
    }

    @Override
    public void onError(final Object invoker, final Throwable error, final String message) {
        BackgroundExecutor.checkUiThread();
        super.onError(invoker, error, message);
    }

}
