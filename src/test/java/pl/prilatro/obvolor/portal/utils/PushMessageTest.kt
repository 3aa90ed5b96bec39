/*
 * Feeds a data message straight into TvPlayFirebaseMessagingService.onMessageReceived. Robolectric
 * shadows then expose the single notification it posts and the intent its tap would send. The
 * click_event placeholder must come out replaced by the deep-link base, and the resulting link
 * must route to a detail screen through ActionHelper_. stopKoin after the test clears the global
 * Koin context for later tests.
 */
package pl.prilatro.obvolor.portal.utils

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.utils.routings.RoutingDetail

/**
 * Job: a push message handed to TvPlayFirebaseMessagingService (delivery itself is the push host's) shows its
 * notification, whose tap opens MainActivity_ with the message's deep link for it to follow.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aDataMessageShowsANotificationThatOpensMainWithItsDeepLink() {
        // buildService(...).create() runs the service's onCreate, so it is set up before a message
        // arrives.
        val service = Robolectric.buildService(TvPlayFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .addData("title", "Nauja serija")
            .addData("body", "Jau galite žiūrėti")
            // The template link of the push console takes the deep-link address.
            .addData("click_event", "\${FO_DEEPLINK_URL}/detail/vod/vasaros-naktis,301")
            .build())

        val app = RuntimeEnvironment.getApplication()
        // single() fails the test unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val shadow = shadowOf(shown)
        assertEquals("Nauja serija", shadow.contentTitle)
        assertEquals("Jau galite žiūrėti", shadow.contentText)
        // savedIntent is the Intent the PendingIntent was made from, read without firing it.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity_::class.java.name, opens.component!!.className)
        val link = opens.getStringExtra(MainActivity.DEEPLINK_KEY)
        // The placeholder is replaced by the deep-link base, and the path after it is kept
        // unchanged.
        assertEquals("https://deeplink.vendor.example/deeplink/detail/vod/vasaros-naktis,301", link)
        val route = ActionHelper_.getInstance_(app).findRouting(link)
        assertTrue(route is RoutingDetail)
    }
}
