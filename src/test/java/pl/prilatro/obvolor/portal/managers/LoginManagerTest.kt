package pl.prilatro.obvolor.portal.managers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.models.Pin
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

/**
 * Job: log in and out through the LoginManager Koin hands out, against the stand-in server: a wrong password is
 * refused with the API's error code; the right one signs in with the account's active profile; another profile is
 * chosen and the API answers as that profile; logout signs out. The adult PIN is checked by the API unless the
 * profile turned it off. The subscriber signed out (by logout or a rejected session) is kept as the previous one.
 */
@RunWith(RobolectricTestRunner::class)
class LoginManagerTest : StubServerTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun wrongPasswordIsRefusedRightOneSignsInWithAChosenProfileAndLogoutSignsOut() {
        val refused = signIn("wrong", "jonas@example.lt")
        assertFalse(refused.isLoggedIn)
        assertEquals("SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD", refused.error)

        val login = signIn("Slaptas1", "jonas@example.lt")
        assertTrue(login.isLoggedIn && !login.hasError())
        assertEquals("jonas@example.lt", login.email)
        val profiles = ProfileManager_.getInstance_(app)
        assertEquals("p-1001-1", profiles.profileUid)

        profiles.setProfile(profiles.profiles.single { it.name == "Vaikai" })
        val detail = AppStateController_.getInstance_(app).subscriberDetail.test()
        idleUntil { detail.valueCount() > 0 || detail.errorCount() > 0 }
        assertEquals(2, detail.values().single().activeProfileId)

        login.logout()
        idleUntil { !login.isLoading }
        assertFalse(login.isLoggedIn)
        assertNull(profiles.profileUid)
    }

    @Test
    fun theSignedOutSubscriberIsKeptAsThePreviousOneOnLogoutAndOnARejectedSession() {
        val login = signIn()
        login.logout()
        idleUntil { !login.isLoading }
        assertEquals(1001, login.previouslyLoggedInUserId)

        signIn("Ona2024", "ona@example.lt")
        // the session keeper's answer to a session the API rejects
        login.setLoginResponse(null, true)
        assertEquals(1002, login.previouslyLoggedInUserId)
    }

    private fun pinAccepted(pin: String): Boolean =
        KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java).confirmPin(Pin.builder().pin(pin).build()).blockingGet().isSuccessful

    @Test
    fun adultPinIsCheckedUnlessTheProfileTurnedItOff() {
        val profiles = ProfileManager_.getInstance_(app)
        val login = signIn("Slaptas1", "jonas@example.lt")
        assertFalse(profiles.isAdultPinDisabled)
        assertFalse(pinAccepted("0000"))
        assertTrue(pinAccepted("1234"))

        login.forceLogoutDontNotify()
        signIn("Ona2024", "ona@example.lt")
        assertTrue(profiles.isAdultPinDisabled)
        login.forceLogoutDontNotify()
    }
}
