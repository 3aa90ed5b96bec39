package pl.prilatro.obvolor.portal.utils

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Ignore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job: a push message handed to TvPlayFirebaseMessagingService posts its notification, whose content
 * intent opens MainActivity_ with the message's deep link.
 */
@RunWith(RobolectricTestRunner::class)
class TvPlayFirebaseMessagingServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Ignore(
        "The service's class initialiser and attachBaseContext go through the guard's class lookups " +
            "(o.ByteStringArraysByteArrayCopier.resolveClass), which carry no table in this build and throw",
    )
    @Test
    fun pushMessageShowsNotificationOpeningMainActivityWithItsDeepLink() {
        val service = Robolectric.setupService(TvPlayFirebaseMessagingService::class.java)
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setMessageId("m1")
            .addData("title", "New episode")
            .addData("body", "Watch it now")
            .addData("click_event", "https://deeplink.vendor.example/deeplink/vod/42")
            .build()

        service.onMessageReceived(message)

        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New episode", shadowOf(notification).contentTitle)
        assertEquals("Watch it now", shadowOf(notification).contentText)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("pl.prilatro.obvolor.portal.activities.MainActivity_", opened.component?.className)
        assertEquals("https://deeplink.vendor.example/deeplink/vod/42", opened.getStringExtra("inapp_deeplink"))
    }
}
