/*
 * Subclass that creates the single StatisticsController instance, fills its dependency fields and
 * calls setup. It moves three methods onto the background executor and makes sendActivity require
 * a background thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.models.IpressoBaseActivityRequest;
import pl.prilatro.obvolor.portal.network.analytics.IpressoClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class StatisticsController_ extends StatisticsController {
    private Context context_;
    private Object rootFragment_;

    /**
     * Shared instance, created by the first getInstance_ call.
     */
    private static StatisticsController_ instance_;

    private StatisticsController_(Context context) {
        context_ = context;
    }

    private StatisticsController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return the existing instance and ignore their context; the current notifier is
     * set aside during construction and restored afterwards.
     */
    public static StatisticsController_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StatisticsController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // A new PreferencesManager_ object is made here, while the other dependencies are looked
        // up as shared instances.
        preferencesManager = new PreferencesManager_(context_);
        this.client = IpressoClient_.getInstance_(context_);
        this.loginManager = LoginManager_.getInstance_(context_);
        this.bus = EventBus_.getInstance_(context_);
        this.productDetailsProvider = TvProductDetailsProvider_.getInstance_(context_);
        // The app field is set only when the stored context is the App class; otherwise it stays
        // unset and a warning is logged.
        if (context_ instanceof App) {
            this.app = ((App) context_);
        } else {
            Log.w("StatisticsController_", ((((((("Due to Context class " + context_.getClass().getSimpleName()) + ", the @RootContext App won't be populated") + "")) + "")) + ""));
        }
        // Runs after every field above is set.
        setup();
    }

    @Override
    public void createAnonymousContactBkg(final String tokenId) {
        // Empty id and serial: runs on the background executor with no cancellation group and no
        // ordering against other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    StatisticsController_.super.createAnonymousContactBkg(tokenId);
                } catch (Throwable e) {
                    // Failures are sent to the default uncaught handler so they are not lost on
                    // the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void mergeContact(final String contactSection, final String oldContactIdentificator, final int oldContactType, final boolean allowDump, final String newContactIdentificator) {
        // All five arguments are captured as final and passed unchanged to the superclass call on
        // the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    StatisticsController_.super.mergeContact(contactSection, oldContactIdentificator, oldContactType, allowDump, newContactIdentificator);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void sendActivitiesBkg() {
        // Same dispatch as the other background methods: no id, no serial, no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    StatisticsController_.super.sendActivitiesBkg();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void sendActivity(final IpressoBaseActivityRequest ipressoActivities) {
        // Fails when called on the main thread; callers must already be on a background thread.
        BackgroundExecutor.checkBgThread();
        super.sendActivity(ipressoActivities);
    }
}
