/*
 * Final subclass of RentProductProvider that provides one shared instance, built lazily from the
 * application context with its dependency fields filled from their own shared instances. It also
 * overrides onError so the parent handler runs as a task on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class RentProductProvider_
    extends RentProductProvider
{
    private Context context_;
    private static RentProductProvider_ instance_;

    private RentProductProvider_(Context context) {
        context_ = context;
    }

    private RentProductProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private Object rootFragment_;

    /**
     * Only the first call builds the instance; later callers share it, and their context is
     * ignored.
     */
    public static RentProductProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RentProductProvider_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        toastUtils = ToastUtils_.getInstance_(context_);
    }

    @Override
    protected void onError(final Throwable t) {
        // Runs the parent onError as a UI-thread task with an empty id and a zero delay, so errors
        // raised on any thread reach errorManager on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RentProductProvider_ .super.onError(t);
            }
        }, 0L);
    }

}
