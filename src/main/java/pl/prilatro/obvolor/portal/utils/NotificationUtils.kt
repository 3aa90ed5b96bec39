package pl.prilatro.obvolor.portal.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.os.Build
import compat.NotificationSettings

object NotificationUtils {
    @SuppressLint("NewApi")
    fun areNotificationsEnabled(
        settings: NotificationSettings,
    ): Boolean {
        // The app-wide switch wins. When it is off, no channel is inspected.
        if (!settings.areEnabled()) return false
        // From O on, a single channel with importance NONE counts as notifications being disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return settings
                .channels()
                .none { it.importance == NotificationManager.IMPORTANCE_NONE }
        }
        return true
    }
}
