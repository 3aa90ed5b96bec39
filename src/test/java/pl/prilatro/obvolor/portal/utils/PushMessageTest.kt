/*
 * Robolectric tests that build TvPlayFirebaseMessagingService, hand it data-only messages made by
 * dataMessage, and then read what it posted through the shadow NotificationManager and the shadow
 * of the notification's content PendingIntent. The second test serves the message's icon and
 * expanded image from a local StubApiServer. It delivers the message on a background thread while
 * idling the main looper, and it destroys the service before checking that the notification still
 * appears.
 */
package pl.prilatro.obvolor.portal.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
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
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.utils.routings.RoutingDetail
import pl.prilatro.obvolor.stubserver.StubApiServer
import kotlin.concurrent.thread

/**
 * Job: a push message handed to TvPlayFirebaseMessagingService (delivery itself is the push host's) shows its
 * notification, whose tap opens MainActivity_ with the message's deep link for it to follow.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * Clears the global Koin context after each test so that the next test starts Koin afresh.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Builds a message with only data pairs and no notification part, so title, body and link
     * reach the service solely as data keys.
     */
    private fun dataMessage(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm.example").apply { data.forEach { (key, value) -> addData(key, value) } }.build()

    @Test
    fun aDataMessageShowsANotificationThatOpensMainWithItsDeepLink() {
        val service = Robolectric.buildService(TvPlayFirebaseMessagingService::class.java).create().get()
        // The escaped dollar keeps the placeholder literal; the assertion below expects it
        // replaced by the deep-link base while the path after it stays as sent.
        service.onMessageReceived(dataMessage(
            "title" to "Nauja serija",
            "body" to "Jau galite žiūrėti",
            // The template link of the push console takes the deep-link address.
            "click_event" to "\${FO_DEEPLINK_URL}/detail/vod/vasaros-naktis,301",
        ))

        val app = RuntimeEnvironment.getApplication()
        // single() fails when no notification, or more than one, was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val shadow = shadowOf(shown)
        assertEquals("Nauja serija", shadow.contentTitle)
        assertEquals("Jau galite žiūrėti", shadow.contentText)
        // savedIntent is the Intent the PendingIntent would launch on tap.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity_::class.java.name, opens.component!!.className)
        val link = opens.getStringExtra(MainActivity.DEEPLINK_KEY)
        assertEquals("https://deeplink.vendor.example/deeplink/detail/vod/vasaros-naktis,301", link)
        val route = ActionHelper_.getInstance_(app).findRouting(link)
        assertTrue(route is RoutingDetail)
    }

    @Test
    fun aDataMessageWithImagesShowsItsNotificationThoughTheServiceStopsOnceTheMessageIsHandled() {
        val images = StubApiServer().start()
        try {
            // The controller is kept, not just the service, so the service can be destroyed after
            // handling.
            val service = Robolectric.buildService(TvPlayFirebaseMessagingService::class.java).create()
            // The push host hands the message over on its own thread and stops the service once it is handled.
            val handling = thread { service.get().onMessageReceived(dataMessage(
                "title" to "Nauja serija",
                "iconUrl" to images.apiUrl + "images/push-icon.png?w=64&h=64",
                "expandedImageUrl" to images.apiUrl + "images/push-image.png?w=320&h=180",
            )) }
            // Idles the main looper on every pass, so work the handling posts to the main thread
            // runs while its thread is alive.
            while (handling.isAlive) shadowOf(Looper.getMainLooper()).idle()
            service.destroy()

            val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            // The notification may be posted after the service is destroyed, so this polls with a
            // 3_000 limit instead of asserting at once.
            assertTrue(MainHost.idleUntil(3_000) { notifications.allNotifications.isNotEmpty() })
            assertEquals("Nauja serija", shadowOf(notifications.allNotifications.single()).contentTitle)
        } finally {
            // Stopping in finally frees the server's port even when an assertion fails.
            images.stop()
        }
    }
}
