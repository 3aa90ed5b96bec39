/*
 * Tests that language and subscriber written to the offline cache are read back by caches built
 * anew. Each OfflineCache is built by hand over OfflineCacheStorage_ and reads the stored
 * preferences afresh. The test does not use the test server. Koin's context is global to the JVM,
 * so tearDown stops it after the test.
 */
package pl.prilatro.obvolor.portal.managers

import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.draribex.foapp.domain.model.subscriber.GenderType

/**
 * Job: the offline cache the app starts from (language, subscriber), over the AndroidAnnotations
 * preferences bean, read back by a cache built anew as after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineCacheTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The storage is set by hand on a new instance, so nothing cached in memory is shared between
     * instances.
     */
    private fun freshCache(): OfflineCache = OfflineCache().apply {
        storage = OfflineCacheStorage_(RuntimeEnvironment.getApplication())
    }

    @Test
    fun languageAndSubscriberSurviveARestart() {
        // (OfflineCache_'s singleton may hold the Application of an earlier test of this JVM)
        val cache = freshCache()
        // The flavour's language until one is chosen.
        assertEquals("lt", freshCache().language)
        // Written through one instance; the others read it back only from storage.
        cache.putLanguage("en")
        // A subscriber built from positional arguments, with the VIEWER and TESTER roles and one
        // profile (id 3).
        val subscriber = SubscriberDetail(
            7, "viewer@example.test", "viewer@example.test", "", "", PaymentSystem.PAYPAL, "amb", "amb",
            setOf(SubscriberDetail.Role.VIEWER, SubscriberDetail.Role.TESTER),
            SubscriberDetail.Status(missingAgreements = false, suspended = false, download = true, catchupAvailable = true),
            30, ZonedDateTime.parse("1994-05-06T00:00Z"), GenderType.FEMALE, listOf(Profile(3, "uid-3", name = "Ona")), 3
        )
        cache.putSubscriber(subscriber)

        val restarted = freshCache()
        assertEquals("en", restarted.language)
        val read = restarted.subscriber
        // Compared with profiles emptied because only id and name of a profile are checked, on the
        // next line.
        assertEquals(subscriber.copy(profiles = emptyList()), read.copy(profiles = emptyList()))
        assertEquals(listOf(3 to "Ona"), read.profiles.map { it.id to it.name })
        // isTester follows from the TESTER role; isAmbTenant is true for this stored subscriber.
        assertTrue(restarted.subscriber.isTester && restarted.isAmbTenant)

        // Writing null clears the subscriber: a fresh cache then reads null, and isAmbTenant
        // becomes false.
        cache.putSubscriber(null)
        assertNull(freshCache().subscriber)
        assertFalse(freshCache().isAmbTenant)
    }
}
