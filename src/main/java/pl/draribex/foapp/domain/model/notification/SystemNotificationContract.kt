/*
 * Gathers the fixed strings for talking to a notifications content provider: its authority, the
 * content URIs built from it, the intent action names, and the cursor column names. Every value is
 * a plain String held in the companion object, so callers need no instance.
 */
package pl.draribex.foapp.domain.model.notification

class SystemNotificationContract {

    companion object {
        private const val PATH_NOTIFS = "notifications"
        private const val PATH_NOTIFS_COUNT = PATH_NOTIFS + "/count"
        private const val AUTHORITY = "com.android.tv.notifications.NotificationContentProvider"

        val CRAP_URI = "content://$AUTHORITY"

        val CONTENT_URI = "$CRAP_URI/$PATH_NOTIFS"
        val NOTIFS_COUNT_URI = "$CRAP_URI/$PATH_NOTIFS_COUNT"

        val ACTION_NOTIFICATION_HIDE = "android.tvservice.action.NOTIFICATION_HIDE"
        val ACTION_SHOW_UNSHOWN_NOTIFICATIONS =
            "android.tvservice.action.SHOW_UNSHOWN_NOTIFICATIONS"
        val ACTION_OPEN_NOTIFICATION_PANEL = "com.android.tv.NOTIFICATIONS_PANEL"

        /**
         * Holds the same text as COLUMN_SBN_KEY, so both names refer to one key string.
         */
        val NOTIFICATION_KEY = "sbn_key"

        val COLUMN_SBN_KEY = "sbn_key"

        val COLUMN_PACKAGE_NAME = "package_name"

        val COLUMN_NOTIF_TITLE = "title"

        val COLUMN_NOTIF_TEXT = "text"

        val COLUMN_AUTODISMISS = "is_auto_dismiss"

        val COLUMN_DISMISSIBLE = "dismissible"

        val COLUMN_ONGOING = "ongoing"

        val COLUMN_SMALL_ICON = "small_icon"

        val COLUMN_CHANNEL = "channel"

        val COLUMN_PROGRESS = "progress"

        val COLUMN_PROGRESS_MAX = "progress_max"

        val COLUMN_NOTIFICATION_HIDDEN = "notification_hidden"

        val COLUMN_FLAGS = "flags"

        val COLUMN_HAS_CONTENT_INTENT = "has_content_intent"

        val COLUMN_BIG_PICTURE = "big_picture"

        val COLUMN_CONTENT_BUTTON_LABEL = "content_button_label"

        val COLUMN_DISMISS_BUTTON_LABEL = "dismiss_button_label"

        val COLUMN_TAG = "tag"
        val COLUMN_COUNT = "count"
    }
}
