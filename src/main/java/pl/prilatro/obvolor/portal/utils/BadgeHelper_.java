/*
 * Builds one process-wide BadgeHelper_ lazily, bound to the application context, and injects its
 * six collaborators from their getInstance_ methods in init_. instance_ is set before init_ runs,
 * so a dependency that asks for BadgeHelper_ during its own setup gets this partly initialised
 * instance instead of recursing. The view-change notifier is cleared while the instance is built
 * and restored afterwards.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.PaidManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class BadgeHelper_
    extends BadgeHelper
{

    private Context context_;
    private Object rootFragment_;
    private static BadgeHelper_ instance_;

    private BadgeHelper_(Context context) {
        context_ = context;
    }

    private BadgeHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BadgeHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            BadgeHelper_ instance = new BadgeHelper_(context.getApplicationContext());
            instance_ = instance;
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    // Must complete before any BadgeHelper method runs, since getBadgeFromProduct dereferences
    // scheduleHelper, offlineCache and timeProvider without null checks.
    private void init_() {
        timeProvider = TimeProvider_.getInstance_(context_);
        scheduleHelper = ScheduleHelper_.getInstance_(context_);
        offlineCache = OfflineCache_.getInstance_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        paidManager = PaidManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
    }

}
