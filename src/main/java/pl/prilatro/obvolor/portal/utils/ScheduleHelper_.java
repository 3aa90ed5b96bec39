/*
 * Lazily creates one shared ScheduleHelper bound to the application context and gives it a
 * TimeProvider before it is returned.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.TimeProvider_;

public final class ScheduleHelper_ extends ScheduleHelper {
    private Context context_;
    private Object rootFragment_;

    private ScheduleHelper_(Context context) {
        context_ = context;
    }

    private ScheduleHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static ScheduleHelper_ instance_;

    public static ScheduleHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is replaced with null while the instance is built and
            // restored afterwards, so construction does not run against the notifier that was
            // active at call time.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the shared instance holds no activity.
            instance_ = new ScheduleHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        timeProvider = TimeProvider_.getInstance_(context_);
    }
}
