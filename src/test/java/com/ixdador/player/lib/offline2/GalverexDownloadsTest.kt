/*
 * Drives a whole offline download against the stub server under Robolectric, where nothing
 * delivers service intents on its own. The test pulls each started-service Intent, runs it on one
 * ServiceController, and then idles the main looper. The helper parses the manifest and reports
 * tracks to a listener that keeps the audio tracks and any errors. The pause, resume and remove
 * use cases then send commands that must be delivered the same way, and the repository is read
 * back after each step.
 */
package com.ixdador.player.lib.offline2

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.ixdador.player.lib.offline2.downloadhelper.DownloadableTracksListener
import com.ixdador.player.lib.offline2.downloadhelper.GalverexDownloadHelper
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack
import com.ixdador.player.lib.offline2.repo.service.GalverexDownloadService
import com.ixdador.player.lib.offline2.usecase.CallbackUseCase
import com.ixdador.player.lib.offline2.usecase.PauseResumeDownloadUseCase
import com.ixdador.player.lib.offline2.usecase.RemoveDownloadUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: a download through offline2 as App sets it up: the helper lists the stand-in server's manifest
 * tracks and adds the download to media3's DownloadManager through GalverexDownloadService; it waits
 * for a network, stays paused while paused, completes once resumed, and is removed; the repository
 * lists each state.
 */
@RunWith(RobolectricTestRunner::class)
class GalverexDownloadsTest : StubServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from the first command and reused, so every later Intent reaches the same service
     * instance; tearDown destroys it.
     */
    private var service: ServiceController<GalverexDownloadService>? = null
    /**
     * Increases with each delivered command, so every startCommand gets a fresh start id.
     */
    private var startId = 0

    @After
    fun tearDown() {
        service?.destroy()
    }

    /** Hands the service the commands the repository sent it, as the system would. */
    private fun deliverServiceCommands() {
        while (true) {
            // Drains every queued startService Intent; the loop ends when none is left.
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            // Only the first Intent builds and creates the service; later ones go to the existing
            // controller.
            val controller = service ?: Robolectric.buildService(GalverexDownloadService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
        // Runs the work those commands posted before the caller inspects state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the repository synchronously and returns the media3 Download for [id], or null once it
     * has been removed.
     */
    private fun download(id: String): Download? = runBlocking { GalverexMediaDownloads.downloadsRepo.getDownloads() }
        .firstOrNull { it.id == id }?.download

    private val audioTracks = mutableListOf<DownloadableAudioTrack>()
    private val errors = mutableListOf<Throwable>()

    /**
     * Keeps only audio tracks and failures; the mapped-track-info callback does nothing.
     */
    private val tracksListener = object : DownloadableTracksListener {
        override fun onDownloadableTracksReady(
            videoTracks: List<DownloadableVideoTrack>, audioTracks: List<DownloadableAudioTrack>,
            textTracks: List<DownloadableTextTrack>, externalTextTracks: List<DownloadableExternalTextTrack>,
            selectedVideoTrackInternalId: String?, selectedAudioTrackInternalId: String?, selectedTextTrackInternalId: String?,
        ) {
            this@GalverexDownloadsTest.audioTracks.addAll(audioTracks)
        }

        override fun onNoTracksAvailable() {
            // A manifest without tracks becomes an error, so the wait below ends and the
            // empty-errors assertion fails.
            errors.add(IllegalStateException("no tracks"))
        }

        override fun onError(throwable: Throwable) {
            errors.add(throwable)
        }

        override fun onMappedTrackInfoReady(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            selectionOverrides: Map<Int, DefaultTrackSelector.SelectionOverride?>,
            renderersInitializedValues: Map<Int, Boolean>,
        ) = Unit
    }

    @Test
    fun downloadWaitsForNetworkStaysPausedCompletesWhenResumedAndIsRemoved() {
        // a one-minute clip: its DASH audio comes in 30 segments per language
        val helper = GalverexDownloadHelper(MediaItem.fromUri(server.apiUrl + "media/603/manifest.mpd"), tracksListener, context = app, offlineItemMetaData = null)
        helper.prepare()
        // Stops waiting at the first track list or the first error, whichever comes sooner.
        idleUntil(30_000) { audioTracks.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        // the stand-in's manifest carries its audio in two languages
        assertEquals(listOf("lt", "en"), audioTracks.map { it.language })

        // The returned request's id is the key for every later repository lookup and use-case
        // call.
        val request = helper.startDownload(null)
        deliverServiceCommands()
        idleUntil(10_000) { download(request.id) != null }
        // Queued means the download was added but has not started; the Robolectric network is not
        // yet connected.
        assertEquals(Download.STATE_QUEUED, download(request.id)?.state)

        PauseResumeDownloadUseCase()(true, request.id)
        // Waits until the pause use case has queued its Intent, because delivering earlier would
        // find nothing.
        idleUntil(10_000) { shadowOf(app).peekNextStartedService() != null }
        deliverServiceCommands()
        idleUntil(10_000) { download(request.id)?.state == Download.STATE_STOPPED }
        // The network comes up while the download is stopped; a second of idling must leave it
        // stopped with 0 bytes.
        goOnline(app)
        // A predicate that is always false simply idles for the full second.
        idleUntil(1_000) { false }
        assertEquals(Download.STATE_STOPPED, download(request.id)?.state)
        assertEquals(0L, download(request.id)?.bytesDownloaded)

        // Resuming with the network up lets media3 fetch every segment of the clip.
        PauseResumeDownloadUseCase()(false, request.id)
        idleUntil(10_000) { shadowOf(app).peekNextStartedService() != null }
        deliverServiceCommands()
        idleUntil(30_000) { download(request.id)?.state == Download.STATE_COMPLETED }
        assertEquals(Download.STATE_COMPLETED, download(request.id)?.state)
        assertTrue(download(request.id)!!.bytesDownloaded > 0)

        // Set by the use-case callback; a failure goes to the same errors list the tracks listener
        // fills.
        var removed = false
        RemoveDownloadUseCase()(request.id, object : CallbackUseCase.Callback<Void> {
            override fun onSuccess(result: Void?) { removed = true }
            override fun onError(error: Throwable) { errors.add(error) }
        })
        idleUntil(10_000) { removed }
        // The removal still has to reach the service as a command before the repository stops
        // listing the download.
        deliverServiceCommands()
        idleUntil(10_000) { download(request.id) == null }
        assertEquals(null, download(request.id))
        // Releases the helper only after the download is gone.
        helper.destroy()
    }
}

/** The device goes online: media3 downloads only on a connected, validated network (Robolectric's is not). */
internal fun goOnline(app: android.app.Application) {
    // Marks a Wi-Fi network as connected with the internet and validated capabilities. It then
    // calls the registered network callbacks by hand, so listeners that registered earlier see the
    // new capabilities.
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    // The arguments are Wi-Fi, subtype 0, available, and connected.
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
}
