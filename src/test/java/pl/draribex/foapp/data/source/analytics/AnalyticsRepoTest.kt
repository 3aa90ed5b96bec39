/*
 * Sends a view event through the AnalyticsRepo from the Koin graph and reads back the request the
 * test server recorded at its iPresso endpoint. Before that, the test marks the device online and
 * stores the iPresso settings taken from the server's info response through
 * SetIpressoCredentialsUseCase. It also stores a contact, so the repo has a customer, a route and
 * a contact id to send. The server records each iPresso request as an action name, a space and the
 * JSON body, and the assertions split these apart.
 */
package pl.draribex.foapp.data.source.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.domain.interactor.ixdador.analytics.SetIpressoCredentialsUseCase
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.ApiVersion
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.apiinfo.BookmarkInfo
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.model.apiinfo.NpawInfo
import pl.draribex.foapp.domain.model.apiinfo.PlatformSettings
import pl.draribex.foapp.domain.model.apiinfo.PlayerInactivityConfig
import pl.draribex.foapp.domain.model.apiinfo.RatingInfo
import pl.draribex.foapp.domain.model.apiinfo.ReportingInfo
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.apiinfo.UpsellMethod
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: events given to the app's AnalyticsRepo, as App's Koin graph builds it, reach its
 * iPresso delegate, which sends them to the stand-in server's iPresso endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsRepoTest : StubServerTest() {

    /**
     * Resolves any type from the global Koin context by its reified class, so each call site only
     * names the type.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    /**
     * The iPresso settings of the server's API info (customer, application, endpoints), stored as
     * the app's init does; the API info's other fields are neutral (its converter is not in the
     * build yet).
     */
    private fun storeIpressoSettings() {
        // Fetches the raw info JSON with a plain OkHttpClient rather than the app's client, and
        // only the iPresso and reporting values are read from it. body!! fails the test if the
        // response has no body.
        val info = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "info").build()).execute().body!!.string())
        val ipresso = info.getJSONObject("ipressoConfiguration")
        val reporting = info.getJSONObject("reportingInfo")
        val apiInfo = ApiInfo(
            ApiVersion(1, 0, "1.0"), 20, 5, "LT", listOf("LT"), BadgeInfo(7, 3), "", "", "lt", TVodVerificationMethod.DEFAULT, "",
            PlayerInactivityConfig(), BookmarkInfo(0, 0), false,
            PlatformSettings(1000, 0, 0, 504, 5, 6, false, 0, false, 15000, 33000, 20, false, false),
            IpressoConfigInfo(ipresso.getString("idCustomer"), ipresso.getString("appId")), false, 0, ThumbnailerInfo(300), "", emptySet(),
            emptyList(), false, false, UpsellMethod.DEFAULT, Regex(".*"), null,
            ReportingInfo(reporting.getString("authorizationUrl"), reporting.getString("url")), RatingInfo.DEFAULT, NpawInfo("", "2"), emptyMap()
        )
        // blockingAwait rethrows any failure of storing the settings, so the test stops here
        // rather than later, at a missing request.
        koin<SetIpressoCredentialsUseCase>()(apiInfo).blockingAwait()
    }

    /** The device's network as Android reports a working internet connection. */
    private fun online() {
        val connectivity = GlobalContext.get().get<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Only the active network's capabilities in the shadow ConnectivityManager change. No
        // network callback is called, so only code that queries the manager sees the device as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun viewEventReachesIpresso() {
        online()
        storeIpressoSettings()
        // With a contact id already stored, the event goes out under c-known, and the single()
        // below allows no other iPresso request, such as a contact creation.
        koin<IpressoContactDao>().setContact("c-known", ContactData.Type.ANONYMOUS, "", "")

        koin<AnalyticsRepo>().addViewEvent("home", "Home", null, null).blockingAwait()

        // single() fails if the server recorded no request or more than one.
        val sent = server.ipressoRequests.single()
        assertTrue(sent, sent.startsWith("activityAdd "))
        val activity = JSONObject(sent.removePrefix("activityAdd "))
        assertEquals("stub-customer", activity.getString("idCustomer"))
        assertEquals("c-known", activity.getString("idContact"))
        // The event type SHOW_APP_VIEW is sent under its api_key, and the first argument of
        // addViewEvent arrives as param_view_name.
        assertEquals(EventType.SHOW_APP_VIEW.api_key, activity.getString("key"))
        assertEquals("home", activity.getJSONObject("parameter").getString("param_view_name"))
    }
}
