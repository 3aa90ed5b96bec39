package pl.prilatro.obvolor.portal.fragments

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SearchView
import androidx.media3.common.C
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.recyclerview.widget.RecyclerView
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.repo.service.GalverexDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import com.ixdador.player.lib.offline2.goOnline
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.ShadowWidevineDrm
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.offlinevideo.OfflineVideoActivity
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.managers.OfflineManager
import pl.prilatro.obvolor.portal.managers.OfflineManager_
import pl.prilatro.obvolor.portal.managers.VideoDetailsFetcher
import pl.prilatro.obvolor.portal.managers.VideoDetailsFetcher_
import pl.prilatro.obvolor.portal.models.OfflineItem
import pl.prilatro.obvolor.portal.models.ProductDetails
import org.threeten.bp.Instant

/**
 * Downloads: a signed-in viewer whose plan allows downloads opens a free film's details, taps its download button and
 * picks a quality in the download dialog; the app takes an offline Widevine licence from the stand-in (the device's
 * CDM is [ShadowWidevineDrm]) and downloads the film. The downloads screen, opened from the bottom bar, lists it; its
 * options play it in the offline player, show its title and description, or, once confirmed, delete it from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidevineDrm::class])
class DownloadsScreenTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<GalverexDownloadService>? = null

    @After fun signOut() {
        service?.destroy()
        MainHost.guest()
    }

    /** The system hands the download service the commands the app sent it. */
    private fun deliverServiceCommands() {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            val controller = service ?: Robolectric.buildService(GalverexDownloadService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The device is on a connected, validated Wi-Fi network (media3 downloads only on one; Robolectric's is not) and
     * has 4 GB free where the app stores downloads (Robolectric's storage has none).
     */
    private fun device() {
        OfflineManager.Utils.getStorageDirs(app).forEach { ShadowStatFs.registerStats(it, 1_000_000, 1_000_000, 1_000_000) }
        goOnline(app)
    }

    /** The film downloaded from its details (the download dialog's first quality): the downloads screen's row options. */
    private fun downloaded(): Pair<MainActivity, Dialog> = listed(download())

    /** The main screen on which the film was downloaded from its details. */
    private fun download(): MainActivity {
        val (main, dialog) = options()
        dialog.requireView().findViewById<View>(R.id.download).performClick()
        val offline = OfflineManager_.getInstance_(main)
        // the list is read while the app adds to it on another thread
        assertTrue(idleUntil(60_000) { deliverServiceCommands(); runCatching { offline.getOfflineItemByProductId(302)?.status }.getOrNull() == OfflineItem.OfflineItemStatus.Downloaded })
        return main
    }

    /** The film's download dialog, opened from its details, listing the qualities with the first one chosen. */
    private fun options(): Pair<MainActivity, DownloadOptionsFragment> {
        device()
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        return main to options(main, "šiaurės", "Šiaurės vėjas")
    }

    /** The download dialog of the film [title] that searching [query] finds first, with its first quality chosen. */
    private fun options(main: MainActivity, query: String, title: String): DownloadOptionsFragment {
        MainHost.bottomBar(main, "Paieška")
        val search = MainHost.shown<SearchFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.SEARCH_TAG) }
        search.requireView().findViewById<SearchView>(R.id.search).setQuery(query, false)
        val results = { search.childFragmentManager.fragments.firstOrNull { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true }?.view?.findViewById<RecyclerView>(R.id.products) }
        assertTrue(idleUntil { results()?.let { MainHost.texts(it) }.orEmpty().contains(title) })
        (results()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        val details = MainHost.shown<TvPlayDetailsFragment> { main.supportFragmentManager.findFragmentById(R.id.front_container)?.takeIf { it.view?.let { v -> title in MainHost.texts(v) } == true } }
        val button = { details.view?.findViewById<View>(R.id.offline_button)?.takeIf { it.isShown } }
        assertTrue(idleUntil { button() != null })
        button()!!.performClick()

        // the dialog lists the qualities once the licence is in; the first is chosen and downloaded
        val dialog = MainHost.shown<DownloadOptionsFragment> { main.supportFragmentManager.findFragmentByTag("download_options") }
        val qualities = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(idleUntil { (qualities.adapter?.itemCount ?: 0) > 0 })
        MainHost.apart(dialog.requireDialog().window!!.decorView, "Video quality", "Choose the quality to download", "Very low", "Download", "Cancel")
        qualities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return dialog
    }

    @Test
    fun closingTheDialogWhileItChecksTheFreeSpaceStartsNoDownload() {
        val (main, dialog) = options()
        dialog.requireView().findViewById<View>(R.id.download).performClick()
        dialog.requireView().findViewById<View>(R.id.cancel).performClick()
        // the free-space check answers after the dialog has gone
        idleUntil(2_000) { false }
        assertNull(OfflineManager_.getInstance_(main).getOfflineItemByProductId(302))
    }

    @Test
    fun twoFetchesOnOneFetcherEachKeepTheirOwnFilmsTracks() {
        device()
        MainHost.login("ona@example.lt", "Ona2024")
        val fetcher = VideoDetailsFetcher_.getInstance_(MainHost.launched())
        val fetched = java.util.concurrent.ConcurrentHashMap<Int, VideoDetailsFetcher.VideoDetailsContainer>()
        listOf(302, 304).forEach { id -> fetcher.fetch(id).subscribe { data -> fetched[id] = data } }
        // both films' tracks are prepared on other threads; they are reported on the main thread, idled only now
        Thread.sleep(3_000)
        assertTrue(idleUntil(60_000) { fetched.size == 2 })
        assertEquals(6_480_000L, fetched[302]!!.downloadHelper.mediaDurationMillis)
        fetched.values.forEach { fetcher.removeDownloadItem(it.offlineRemoteItem.id).blockingAwait() }
    }

    @Test
    fun twoQueuedDownloadsResumedTogetherEachDownloadTheirOwnFilm() {
        val (main, first) = options()
        first.requireView().findViewById<View>(R.id.download).performClick()
        val offline = OfflineManager_.getInstance_(main)
        val status = { id: Int -> runCatching { offline.getOfflineItemByProductId(id)?.status }.getOrNull() }
        assertTrue(idleUntil(60_000) { status(302) == OfflineItem.OfflineItemStatus.Downloading })
        // while the first film downloads, two more are queued
        mapOf(304 to ("juokų" to "Juokų fabrikas"), 305 to ("drąsusis" to "Drąsusis lapiukas")).forEach { (id, film) ->
            options(main, film.first, film.second).requireView().findViewById<View>(R.id.download).performClick()
            assertTrue(idleUntil(60_000) { status(id) == OfflineItem.OfflineItemStatus.Waiting })
        }
        // the downloads screen: Resume on both queued films, one right after the other
        MainHost.bottomBar(main, "Atsisiuntimai")
        assertTrue(idleUntil { shown(main).contains("Juokų fabrikas") })
        val list = main.supportFragmentManager.fragments.first { it is OfflineListFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(shown(main).toString(), idleUntil { MainHost.texts(list).containsAll(listOf("Juokų fabrikas", "Drąsusis lapiukas")) })
        listOf("Juokų fabrikas", "Drąsusis lapiukas").forEach { title ->
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in MainHost.texts(it) }
            row.findViewById<View>(R.id.offline_button).performClick()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.action_btn).performClick()
        }
        assertTrue(idleUntil(60_000) { status(304) == OfflineItem.OfflineItemStatus.Downloading && status(305) == OfflineItem.OfflineItemStatus.Downloading })
        assertTrue(offline.getOfflineItemByProductId(304)!!.sourceUri, offline.getOfflineItemByProductId(304)!!.sourceUri.contains("/media/304/"))
        assertTrue(offline.getOfflineItemByProductId(305)!!.sourceUri, offline.getOfflineItemByProductId(305)!!.sourceUri.contains("/media/305/"))
    }

    /** The downloads screen listing the film, with the options of its row open. */
    private fun listed(main: MainActivity): Pair<MainActivity, Dialog> {
        MainHost.bottomBar(main, "Atsisiuntimai")
        assertTrue(shown(main).toString(), idleUntil { shown(main).contains("Šiaurės vėjas") })
        val list = main.supportFragmentManager.fragments.first { it is OfflineListFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.offline_button).performClick()
        return main to ShadowDialog.getLatestDialog()
    }

    @Test
    fun theFinishedDownloadsNotificationOpensTheDownloadsList() {
        val main = download()
        val tapped = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .mapNotNull { n -> n.contentIntent?.let { shadowOf(it).savedIntent } }.single { it.hasExtra(MainActivity.DEEPLINK_KEY) }
        main.onNewIntent(tapped)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(MainActivity.FOLLOW_DELAY))
        assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is OfflineListFragment && it.isVisible } })
    }

    @Test
    fun playOptionPlaysTheDownloadOffline() {
        val (main, dialog) = downloaded()
        dialog.findViewById<Button>(R.id.action_btn).performClick()
        assertEquals(OfflineVideoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The main screen of the signed-in viewer whose downloads list holds the film in [status], stored as the app stores a download. */
    private fun stored(status: OfflineItem.OfflineItemStatus = OfflineItem.OfflineItemStatus.Downloaded): MainActivity {
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        val item = OfflineItem(ProductDetails().apply { id = 302; title = "Šiaurės vėjas"; duration = 5400; description = "Žvejo sūnus grįžta į gimtąjį kaimą po dvidešimties metų." }).apply {
            type = OfflineItem.Type.Movie; this.status = status; createdAt = Instant.now()
            downloadLicenseDuration = 86400; duration = 5400L; langs = listOf("lt"); bitrate = 2_500_000; sourceUri = "file:///downloads/302/manifest.mpd"; galverexDownloadId = "302"; downloadId = 1
        }
        OfflineManager_.getInstance_(main).updateCurrentLoggedDownloads(arrayListOf(item))
        return main
    }

    @Test
    fun aHalfDonePausedDownloadNeedsOnlyItsMissingHalfOfTheFreeSpace() {
        device()
        val main = stored(OfflineItem.OfflineItemStatus.Paused)
        // media3 keeps the paused download, half done
        (GalverexMediaDownloads.offlineProvider.downloadManager.downloadIndex as WritableDownloadIndex).putDownload(Download(
            DownloadRequest.Builder("302", Uri.parse("file:///downloads/302/manifest.mpd")).build(), Download.STATE_STOPPED, 0, 0,
            C.LENGTH_UNSET.toLong(), 1, Download.FAILURE_REASON_NONE, DownloadProgress().apply { percentDownloaded = 50f }))
        var free: Long? = null
        OfflineManager_.getInstance_(main).getFreeMemoryWithFutureDownloads(main).subscribe { left -> free = left }
        assertTrue(idleUntil { free != null })
        assertEquals(OfflineManager.Utils.getFreeMemory(main) - OfflineManager.Utils.estimateSize(1, 5400, 2_500_000, 0) / 2, free)
    }

    @Test
    fun infoOptionShowsTheFilmsTitleAndDescription() {
        val (_, options) = listed(stored())
        MainHost.apart(options.window!!.decorView, "Info", "Remove", "Cancel")
        options.findViewById<Button>(R.id.show_info_btn).performClick()
        val info = ShadowDialog.getLatestDialog()
        MainHost.apart(info.window!!.decorView, "Šiaurės vėjas", "Žvejo sūnus grįžta į gimtąjį kaimą po dvidešimties metų.", "Ok")
        info.findViewById<Button>(R.id.close_button).performClick()
        assertTrue(!info.isShowing)
    }

    @Test
    fun deleteOptionRemovesTheDownloadOnceConfirmed() {
        val (main, dialog) = listed(stored())
        dialog.findViewById<Button>(R.id.delete_btn).performClick()
        idleUntil(500) { false }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.accent_yes).performClick()
        assertTrue(idleUntil { !shown(main).contains("Šiaurės vėjas") })
        assertTrue(OfflineManager_.getInstance_(main).getMoviesOrSeries().isEmpty())
    }
}
