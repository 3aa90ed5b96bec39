package pl.draribex.foapp.data.source.analytics.ipresso

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.domain.interactor.analytics.FlushOfflineEventsUseCase
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.interactor.ixdador.analytics.SetIpressoCredentialsUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Jobs of the iPresso delegate, through AnalyticsRepo and the use cases as the app's Koin modules
 * build them, against the stand-in server's iPresso endpoint: the first event online creates an
 * anonymous contact; events kept in Room while offline are flushed once the network is back.
 */
@RunWith(RobolectricTestRunner::class)
class IpressoJobsTest : StubServerTest() {

    @After
    fun stop() {
        server.ipressoRequests.clear()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** API info loaded by the app's client and its iPresso settings stored, as the app's init does. */
    private fun storeIpressoSettings() =
        koin<SetIpressoCredentialsUseCase>()(LegacySingletonsSupplier.getClient(context).apiInfo.blockingGet()).blockingAwait()

    /** The device's network validated, as Android reports it to the app's connectivity callbacks. */
    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    private fun actions() = server.ipressoRequests.map { it.substringBefore(' ') }

    private fun body(action: String) = JSONObject(server.ipressoRequests.last { it.startsWith("$action ") }.substringAfter(' '))

    /** Online, with the server's own iPresso settings stored. */
    private fun onlineWithServerSettings() {
        online()
        // The API info's iPresso settings come AES-encrypted with a key this build does not carry: the server's own are stored
        val info = LegacySingletonsSupplier.getClient(context).apiInfo.blockingGet()
        koin<SetIpressoCredentialsUseCase>()(info.copy(ipressoConfiguration = IpressoConfigInfo("stub-customer", "stub-app"))).blockingAwait()
    }

    @Test
    fun firstEventOnlineCreatesAnAnonymousContactThatTheEventCarries() {
        onlineWithServerSettings()

        koin<AnalyticsRepo>().addApplicationOpenEvent().blockingAwait()

        val dao = koin<IpressoContactDao>()
        assertEquals(listOf("contactAnonymousCreate", "activityAdd"), actions())
        assertEquals("stub-customer", body("contactAnonymousCreate").getString("idCustomer"))
        assertEquals(ContactData.Type.RECOGNIZED, dao.getContactType())
        assertEquals(dao.getContactId(), body("activityAdd").getString("idContact"))
    }

    @Test
    fun eventsReportedTogetherBeforeAnyContactShareOneAnonymousContact() {
        onlineWithServerSettings()

        val repo = koin<AnalyticsRepo>()
        Completable.mergeArray(repo.addApplicationOpenEvent(), repo.addShowSignUpFormEvent()).blockingAwait()

        assertEquals(1, actions().count { it == "contactAnonymousCreate" })
        val contactIds = server.ipressoRequests.filter { it.startsWith("activityAdd ") }.map { JSONObject(it.substringAfter(' ')).getString("idContact") }
        assertEquals(List(2) { koin<IpressoContactDao>().getContactId() }, contactIds)
    }

    @Test
    fun eventsOfflineAreStoredAndFlushedWhenOnline() {
        storeIpressoSettings()
        // the events earlier tests of this JVM left in the app's database
        koin<OfflineEventsRepo>().run { trackAllEvents().blockingGet().forEach { deleteEvent(it.id).blockingAwait() } }
        koin<AnalyticsRepo>().addViewEvent("home", "Home", null, null).blockingAwait()

        val stored = koin<OfflineEventsRepo>().trackAllEvents().blockingGet().single()
        assertEquals(EventType.SHOW_APP_VIEW.api_key, stored.key)
        assertEquals("OFFLINE", stored.parameter!!["param_session_id"])
        assertTrue(server.ipressoRequests.isEmpty())

        val flush: Disposable = koin<FlushOfflineEventsUseCase>()().subscribe()
        online()
        val end = System.currentTimeMillis() + 10_000
        while (koin<OfflineEventsRepo>().trackAllEvents().blockingGet().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        flush.dispose()

        assertEquals(listOf("activityAdd"), actions())
        assertEquals("home", body("activityAdd").getJSONObject("parameter").getString("param_view_name"))
        assertTrue(koin<OfflineEventsRepo>().trackAllEvents().blockingGet().isEmpty())
    }
}
