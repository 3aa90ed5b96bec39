/*
 * Robolectric tests that drive the app from the launcher through MainHost helpers against the
 * server StubServerTest provides. They then poll with idleUntil, reading fragments and view-model
 * live data until the player screen is ready. Tracking sessions, the video session and MainHost's
 * sign-in outlive a single test, so tearDown resets them after each one. The bookmark must be
 * stored and loaded before playback starts, because the dialog that offers it is decided when
 * playback opens.
 */
package pl.draribex.foapp.view.mobile.gui.playback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galverex.player.npawanalytics.GalverexPlayerNpawAnalytics
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import java.time.Duration
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.mediaStartOffsetMs
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartOverLiveProgrammeDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.inactivity.PlayerInactivityDialogFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.R as PR
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.apart
import pl.prilatro.obvolor.portal.fragments.epg.EpgChannelFragment
import pl.prilatro.obvolor.portal.fragments.firstChannelsGuide
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.fragments.playFromDetails
import pl.prilatro.obvolor.portal.fragments.playback
import pl.prilatro.obvolor.portal.models.Bookmark
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

/**
 * Jobs, from the launcher: a film's details (its home tile) and the hero's Play open PlaybackActivity (through
 * StartPlaybackDelegate), whose player screen prepares the stand-in server's stream, opens a tracking session
 * (init.gif) and an NPAW video view; a film the signed-in viewer has a watched bookmark of first asks whether to
 * resume, and resuming starts the player at the bookmark; a live channel's programme on air, played from the
 * channel's guide, with a bookmark offers start-over instead and plays the channel's stream. A film's player loads its seek preview.
 * A viewer who leaves the player alone for the server's inactivity timeout is asked whether still watching.
 */
@RunWith(RobolectricTestRunner::class)
class StartPlaybackDelegateTest : StubServerTest() {

    /**
     * The session keys are copied first, so the loop does not walk the map's own key view while
     * sessions end; MainHost.guest() runs last so the next test starts from it.
     */
    @After
    fun tearDown() {
        // the playback's tracking session and video session end with it
        IxdaDorTracking.sessions.keys.toList().forEach { IxdaDorTracking.endSession(it) }
        VideoSessionKeeper.stop()
        MainHost.guest()
    }

    /** Signs the viewer in and stores a watched bookmark of [id] at [seconds] on the server; the app's WatchedManager loads it (as MainActivity's ReloadBookmarksUseCase has it do). */
    private fun signInWithBookmark(id: Int, seconds: Int) {
        // Sign-in must succeed before the bookmark call, which goes through the Koin-provided
        // IxdaDorClient and is awaited.
        assertTrue(signIn().isLoggedIn)
        KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java).setWatched(Bookmark(id, seconds)).blockingAwait()
        val watched = LegacySingletonsSupplier.getWatchedManager(RuntimeEnvironment.getApplication())
        // load completes later, so the test idles until the manager reports the stored seconds for
        // the id.
        watched.load()
        assertTrue(idleUntil { watched.getBookmark(id) == seconds })
    }

    /**
     * Null until the player fragment is added, so callers poll it instead of caching it.
     */
    private fun PlaybackActivity.playerFragment(): OttPlaybackFragment? =
        supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().firstOrNull()

    @Test
    fun aFilmPlayedFromItsDetailsPlaysTheServersStreamWithTrackingAndNpaw() {
        val activity = MainHost.playFromDetails("Juokų fabrikas")
        val trackLists = mutableListOf<Collection<Track>>()
        // Collects every track list the view model posts until one arrives, with a longer limit of
        // 30_000 because the player first has to buffer the manifest.
        idleUntil(30_000) {
            activity.playerFragment()?.ottViewModel?.trackFormatsLiveData?.value?.let { trackLists.add(it) }
            trackLists.isNotEmpty()
        }

        val ottViewModel = activity.playerFragment()!!.ottViewModel
        assertEquals(304, activity.playerFragment()!!.playbackViewModel.playbackData?.item?.id)
        // The manifest URL is the server's apiUrl followed by media/304/manifest.mpd, for item
        // 304.
        assertEquals(server.apiUrl + "media/304/manifest.mpd", ottViewModel.ottPlaybackDataLiveData.value?.sourceUrl)
        assertTrue(trackLists.isNotEmpty())
        // The failure message prints every tracking request the server received; the expected one
        // starts the session for product 304.
        assertTrue(server.trackingRequests.toString(), idleUntil { server.trackingRequests.any { it.startsWith("init.gif?") && "productId=304" in it } })
        // The analytics video adapter carries the item id as a string.
        assertEquals("304", GalverexPlayerNpawAnalytics.analyticsRepo.videoAdapter?.options?.contentId)
        // the seek preview: its sprites' frames beside the stream
        val preview = ottViewModel.ottPlaybackDataLiveData.value!!
        // The first sprite sits beside the manifest under the same media path, and its stripe
        // width must be set.
        assertEquals(server.apiUrl + "media/304/sprite-0.png", preview.previewStripes.firstOrNull()?.path)
        assertTrue(preview.previewStripeConfig.stripeWidth > 0)
    }

    @Test
    fun aFilmLeftAloneForTheInactivityTimeoutAsksWhetherTheViewerIsStillWatching() {
        val activity = MainHost.playFromDetails("Juokų fabrikas")
        assertTrue(idleUntil(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null })
        // the stand-in's timeout is four hours without a touch
        val question = { activity.supportFragmentManager.fragments.filterIsInstance<PlayerInactivityDialogFragment>().firstOrNull() }
        // Each step idles the main looper for 5 seconds, for at most 2901 steps: 14 505 seconds,
        // just past the 14 400 of four hours. The loop stops as soon as the dialog shows.
        for (step in 0..2900) { if (question() != null) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        val dialog = question()!!
        MainHost.apart(dialog.requireDialog().window!!.decorView, "Are you still watching?", "I am here")
        // Pressing the dialog's button must dismiss it and leave the activity open.
        dialog.requireView().findViewById<View>(R.id.playerInactivityDialogButton).performClick()
        assertTrue(idleUntil { question() == null })
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aBookmarkedFilmAsksFirstAndResumesAtTheBookmark() {
        // Bookmark of item 304 at 120 seconds.
        signInWithBookmark(304, 120)
        val activity = MainHost.playFromDetails("Juokų fabrikas")
        idleUntil(10_000) { activity.supportFragmentManager.fragments.any { it is StartFromBookmarkDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartFromBookmarkDialog>().single()
        // While the resume dialog is shown, no player fragment exists yet.
        assertEquals(null, activity.playerFragment())

        // the dialog's "continue watching" button
        (dialog.requireView() as ViewGroup).getChildAt(2).performClick()
        // The click above presses the dialog root's third child, so it depends on the layout's
        // child order.
        idleUntil(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null }

        val playbackData = activity.playerFragment()!!.ottViewModel.ottPlaybackDataLiveData.value
        assertNotNull(playbackData)
        // The 120-second bookmark becomes an offset of 120 * 1000 = 120_000 ms.
        assertEquals(120_000L, playbackData!!.mediaStartOffsetMs)
    }

    @Test
    fun aLiveProgrammeWithABookmarkOffersStartOverInsteadAndStartsAtTheBookmarkOnRequest() {
        // single() requires the guide to return exactly one programme on channel 701 for the
        // second from now.
        var now = Instant.now()
        var onAir = KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java)
            .getEpg(now, now.plusSeconds(1), listOf(701)).blockingGet().single()
        // a programme that ends within the test would be off air when it is played: the test takes the next one
        if (onAir.till.toEpochMilli() - now.toEpochMilli() < 120_000) {
            // Sleeps until 1 s past the programme's end, then asks again; for example, with 45 s
            // left it sleeps 46 s.
            Thread.sleep(onAir.till.toEpochMilli() - now.toEpochMilli() + 1000)
            now = Instant.now()
            onAir = KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java)
                .getEpg(now, now.plusSeconds(1), listOf(701)).blockingGet().single()
        }
        // Bookmark of the programme on air at 60 seconds, stored before the launcher starts.
        signInWithBookmark(onAir.id, 60)
        val main = MainHost.launched()
        // the live list of the bottom bar opens the channel's guide, which starts at the programme on air
        val guide = MainHost.firstChannelsGuide(main)
        // The guide page for channel 701, found by its channelId argument.
        val page = { guide.childFragmentManager.fragments.filterIsInstance<EpgChannelFragment>().firstOrNull { it.requireArguments().getInt("channelId") == 701 } }
        // The index of the programme on air in that page, or null until the page has loaded it.
        val position = { page()?.let { p -> (0 until p.size()).firstOrNull { p.getProgram(it)?.id == onAir.id } } }
        assertTrue("the guide's programme on air", idleUntil { position() != null })
        // the guide opens the preview of the programme on air, whose play starts it
        MainHost.laidOut(guide.requireView())
        val row = { page()!!.requireView().findViewById<RecyclerView>(PR.id.recyclerView).findViewHolderForAdapterPosition(position()!!)?.itemView }
        val play = { row()?.findViewById<View>(PR.id.preview_center_play)?.takeIf { it.isShown } }
        // The layout is repeated on every poll, because the row's view holder appears only after
        // the list has been laid out, and the play view counts only once it is shown.
        assertTrue("play on the guide", idleUntil { MainHost.laidOut(guide.requireView()); play() != null })
        play()!!.performClick()
        // The activity that the guide's play has started.
        val activity = MainHost.playback(main)

        idleUntil(10_000) { activity.supportFragmentManager.fragments.any { it is StartOverLiveProgrammeDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartOverLiveProgrammeDialog>().single()
        // A live programme with a bookmark gets only the start-over dialog, never the resume
        // dialog.
        assertTrue(activity.supportFragmentManager.fragments.none { it is StartFromBookmarkDialog })

        // "from the beginning" plays from the stored start time
        dialog.requireView().findViewById<View>(R.id.negativeButton).performClick()
        // Waits for the player's playback data once the dialog's negative button has been pressed.
        idleUntil(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null }
        assertEquals(true, activity.playerFragment()!!.playbackViewModel.playbackData?.useStartTime)
        val playbackData = activity.playerFragment()!!.ottViewModel.ottPlaybackDataLiveData.value!!
        // The expected offset is the bookmark's 60 seconds in ms, on the channel's own manifest.
        assertEquals(60_000L, playbackData.mediaStartOffsetMs)
        assertEquals(server.apiUrl + "media/701/manifest.mpd", playbackData.sourceUrl)
        // The tracking session for a live channel carries its product type as well as its id.
        assertTrue(server.trackingRequests.toString(), idleUntil { server.trackingRequests.any { it.startsWith("init.gif?") && "productId=701&productType=LIVE" in it } })
    }
}
