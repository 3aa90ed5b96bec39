/*
 * Final subclass of RemindersManager that provides one shared instance, built lazily from the
 * application context. init_ fills the login, client, error, schedule and offline-cache
 * dependencies, assigns the context, and only then calls setup.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper_;

public final class RemindersManager_
    extends RemindersManager
{
    private Context context_;
    private static RemindersManager_ instance_;

    private RemindersManager_(Context context) {
        context_ = context;
    }

    private RemindersManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private Object rootFragment_;

    /**
     * Only the first call builds and initializes the instance; later callers share it.
     */
    public static RemindersManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RemindersManager_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        loginManager = LoginManager_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        scheduleHelper = ScheduleHelper_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        // The context is assigned and setup runs only after every dependency is in place, so setup
        // can use all of them.
        context = context_;
        setup();
    }

}
