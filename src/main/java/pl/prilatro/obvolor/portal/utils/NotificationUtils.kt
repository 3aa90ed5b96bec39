/*
 * Reports whether the app's notifications are effectively on. It is false when the manager says
 * notifications are off, and on Android O and later also false when any channel is blocked with
 * importance none.
 */
package pl.prilatro.obvolor.portal.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {
    @SuppressLint("NewApi")
    fun areNotificationsEnabled(
        settings: NotificationManagerCompat,
    ): Boolean {
        if (!settings.areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return settings
                .notificationChannels
                .none { it.importance == NotificationManager.IMPORTANCE_NONE }
        }
        return true
    }
}
