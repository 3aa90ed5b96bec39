/*
 * Builds NpawDelegateImpl by hand and checks what reaches the NPAW plugin object behind the
 * wrapper. The delegate gets a subscriber with id 31, the Android device info provider and API
 * info that is always null. With the wrapper initialised first, a login event opens a session for
 * the subscriber and is followed by the event itself and then a navigation record. unregister then
 * leaves the wrapper uninitialised. Without init, register alone leaves it uninitialised.
 */
package pl.draribex.foapp.data.source.analytics.npaw

import com.galverex.player.npawanalytics.GalverexPlayerNpawAnalytics
import com.galverex.player.npawanalytics.model.NpawLogLevel
import com.npaw.NpawPluginProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.draribex.foapp.device.AndroidDeviceInfoProvider
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.payment.PaymentSystem

/** The app's NPAW analytics delegate, through the NPAW wrapper into the plugin stand-in. */
@RunWith(RobolectricTestRunner::class)
class NpawDelegateImplTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Id 31 is what the plugin later receives as the session user, as the string "31".
     */
    private val subscriber = SubscriberDetail(
        31, "viewer@example.com", "viewer@example.com", "", "", PaymentSystem.PAYPAL, "tenant", "", emptySet(),
        SubscriberDetail.Status.EMPTY_STATUS, null, null, null, emptyList(), 0
    )
    private val delegate = NpawDelegateImpl(
        app,
        object : GetSubscriberDetailUseCase { override fun invoke() = subscriber },
        AndroidDeviceInfoProvider(app, false),
        object : GetApiInfoUseCase { override fun invoke() = null }
    )

    @After
    fun tearDown() {
        // The wrapper instance and Koin are process-wide, so both are torn down after every test,
        // and one test's instance cannot reach the next.
        GalverexPlayerNpawAnalytics.destroyInstanceAnalytics()
        stopKoin()
    }

    @Test
    fun loginAndViewEventsReachTheNpawPluginUnderTheSubscribersSession() {
        // The wrapper is initialised directly, because register with null API info leaves it
        // uninitialised, as the second test shows.
        GalverexPlayerNpawAnalytics.init(app, "account", NpawLogLevel.INFO, false)

        delegate.addLoginEvent(LoginData(autoLogin = false)).blockingAwait()
        delegate.addViewEvent("home", "Home", null, null).blockingAwait()

        val plugin = NpawPluginProvider.getInstance()!!
        // The order is the session, then the login event's key, then navigation to the view named
        // by the first argument of addViewEvent.
        assertEquals(listOf("session", "event:${EventType.LOGIN.api_key}", "nav:home"), plugin.appAnalytics!!.sent)
        assertEquals(listOf<String?>("31"), plugin.appAnalytics!!.sessionUsers)
        assertEquals("Android", plugin.analyticsOptions!!.deviceCode)

        delegate.unregister().blockingAwait()
        assertFalse(GalverexPlayerNpawAnalytics.isInitialized())
    }

    @Test
    fun registerWithoutAnAccountCodeLeavesNpawUninitialized() {
        // The API info use case returns null, so there is no account code, and register leaves
        // NPAW uninitialised.
        delegate.register().blockingAwait()
        assertFalse(GalverexPlayerNpawAnalytics.isInitialized())
    }
}
