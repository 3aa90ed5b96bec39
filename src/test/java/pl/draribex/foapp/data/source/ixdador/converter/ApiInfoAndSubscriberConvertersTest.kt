/*
 * Converts hand-built pojos with ApiInfoConverter and SubscriberDetailConverter and checks the
 * domain values. For API info, it covers the unit conversion of the live delays, the defaults when
 * platform, rating, NPAW and reporting settings are absent, and the inverted reminders flag. For
 * the subscriber, it covers role filtering, status flags, and the copied URI and tenant.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.PlatformSettingsPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.apiinfo.RatingInfo

/**
 * Rules of the API info and subscriber conversions the login and start of the app rest on.
 */
class ApiInfoAndSubscriberConvertersTest {

    @Test
    fun liveDelaysComeInSecondsAndMissingSettingsTakeTheDefaults() {
        val given = ApiInfoConverter.pojoToDomain(
            ApiInfoPojo(defaultLanguage = "LT", platformSettings = PlatformSettingsPojo(liveDelay = 20, liveDelayAnevia = 40), remindersDisabled = false)
        )
        // Live delays arrive in seconds and leave in milliseconds: 20 becomes 20_000, and 40
        // becomes 40_000.
        assertEquals(20_000L, given.platformSettings.liveDelay)
        assertEquals(40_000L, given.platformSettings.liveDelayAnevia)
        // remindersDisabled = false turns into androidRemindersEnabled = true, while an absent
        // flag gives false.
        assertTrue(given.androidRemindersEnabled)

        val empty = ApiInfoConverter.pojoToDomain(ApiInfoPojo(defaultLanguage = "LV"))
        // Without platform settings, the defaults apply: delays of 15_000 and 33_000 ms and an
        // applicationOpenTimeout of 20.
        assertEquals(15_000L, empty.platformSettings.liveDelay)
        assertEquals(33_000L, empty.platformSettings.liveDelayAnevia)
        assertEquals(20L, empty.platformSettings.applicationOpenTimeout)
        assertFalse(empty.androidRemindersEnabled)
        assertEquals(RatingInfo.DEFAULT, empty.ratingInfo)
        assertEquals("", empty.npawInfo.accountCode)
        // without reporting settings iPresso is reached at the default language's own address
        assertEquals("https://media.go3.lv/ipmobileapi/2/", empty.reportingInfo.url)
    }

    @Test
    fun subscriberKeepsKnownRolesAndItsStatusFlags() {
        val subscriber = SubscriberDetailConverter.pojoToDomain(
            SubscriberDetailPojo(
                id = 7,
                logoutUri = "https://api/logout",
                roles = listOf(SubscriberDetailPojo.RolePojo("TESTER"), SubscriberDetailPojo.RolePojo("SOMETHING_NEW")),
                status = SubscriberDetailPojo.StatusPojo(suspended = true, download = true),
                ipressoTenant = "lt"
            )
        )
        // Unknown role names such as SOMETHING_NEW are dropped rather than failing the conversion,
        // and TESTER also sets isTester.
        assertEquals(setOf(SubscriberDetail.Role.TESTER), subscriber.roles)
        assertTrue(subscriber.isTester)
        // Flags the pojo does not set come out false.
        assertEquals(SubscriberDetail.Status(missingAgreements = false, suspended = true, download = true, catchupAvailable = false), subscriber.status)
        // The pojo's logoutUri is what the domain's loginUri holds.
        assertEquals("https://api/logout", subscriber.loginUri)
        assertEquals("lt", subscriber.ipressoTenant)
        assertEquals(-12, subscriber.activeProfileId)
    }
}
