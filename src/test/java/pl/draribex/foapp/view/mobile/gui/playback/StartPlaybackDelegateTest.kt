package pl.draribex.foapp.view.mobile.gui.playback

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.mediaStartOffsetMs
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartOverLiveProgrammeDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.models.Bookmark
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

/**
 * Jobs: playback started through StartPlaybackDelegate (as MainActivity starts it) opens
 * PlaybackActivity, whose player screen prepares the stand-in server's stream; an item the signed-in
 * viewer has a watched bookmark of first asks whether to resume, and resuming starts the player at the
 * bookmark; a live channel with a bookmark offers start-over instead. All through the Koin graph App builds.
 */
@RunWith(RobolectricTestRunner::class)
class StartPlaybackDelegateTest : StubServerTest() {

    @After
    fun tearDown() {
        // the playback's tracking session and video session end with it
        IxdaDorTracking.sessions.keys.toList().forEach { IxdaDorTracking.endSession(it) }
        VideoSessionKeeper.stop()
    }

    /** Signs the viewer in and stores a watched bookmark of [id] at [seconds] on the server; the app's WatchedManager loads it (as MainActivity's ReloadBookmarksUseCase has it do). */
    private fun signInWithBookmark(id: Int, seconds: Int) {
        assertTrue(signIn().isLoggedIn)
        KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java).setWatched(Bookmark(id, seconds)).blockingAwait()
        val watched = LegacySingletonsSupplier.getWatchedManager(RuntimeEnvironment.getApplication())
        watched.load()
        assertTrue(idleUntil { watched.getBookmark(id) == seconds })
    }

    private fun startPlayback(id: Int = 302, type: IxdaDorItem.Type = IxdaDorItem.Type.VOD, videoType: VideoType = VideoType.MOVIE): PlaybackActivity {
        val host = opened(Robolectric.buildActivity(FragmentActivity::class.java).setup())
        StartPlaybackDelegate_.getInstance_(host).play(host, id, type, MediaSourceType.VIDEO, videoType)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, started.component?.className)
        return opened(Robolectric.buildActivity(PlaybackActivity::class.java, started).setup())
    }

    private fun PlaybackActivity.playerFragment(): OttPlaybackFragment? =
        supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().firstOrNull()

    @Test
    fun playbackStartedThroughTheDelegateOpensThePlayerOnTheServersStream() {
        val activity = startPlayback()
        val trackLists = mutableListOf<Collection<Track>>()
        idleUntil(30_000) {
            activity.playerFragment()?.ottViewModel?.trackFormatsLiveData?.value?.let { trackLists.add(it) }
            trackLists.isNotEmpty()
        }

        val ottViewModel = activity.playerFragment()!!.ottViewModel
        assertEquals(302, activity.playerFragment()!!.playbackViewModel.playbackData?.item?.id)
        assertEquals(server.apiUrl + "media/302/manifest.mpd", ottViewModel.ottPlaybackDataLiveData.value?.sourceUrl)
        assertTrue(trackLists.isNotEmpty())
    }

    @Test
    fun aBookmarkedItemAsksFirstAndResumesAtTheBookmark() {
        signInWithBookmark(302, 120)
        val activity = startPlayback()
        idleUntil(10_000) { activity.supportFragmentManager.fragments.any { it is StartFromBookmarkDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartFromBookmarkDialog>().single()
        assertEquals(null, activity.playerFragment())

        // the dialog's "continue watching" button
        (dialog.requireView() as ViewGroup).getChildAt(2).performClick()
        idleUntil(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null }

        val playbackData = activity.playerFragment()!!.ottViewModel.ottPlaybackDataLiveData.value
        assertNotNull(playbackData)
        assertEquals(120_000L, playbackData!!.mediaStartOffsetMs)
    }

    @Test
    fun aLiveChannelWithABookmarkOffersStartOverInsteadAndStartsAtTheBookmarkOnRequest() {
        signInWithBookmark(701, 60)
        val activity = startPlayback(701, IxdaDorItem.Type.OTT_LIVE, VideoType.LIVE)
        idleUntil(10_000) { activity.supportFragmentManager.fragments.any { it is StartOverLiveProgrammeDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartOverLiveProgrammeDialog>().single()
        assertTrue(activity.supportFragmentManager.fragments.none { it is StartFromBookmarkDialog })

        // "from the beginning" plays from the stored start time
        dialog.requireView().findViewById<View>(R.id.negativeButton).performClick()
        idleUntil(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null }
        assertEquals(true, activity.playerFragment()!!.playbackViewModel.playbackData?.useStartTime)
        assertEquals(60_000L, activity.playerFragment()!!.ottViewModel.ottPlaybackDataLiveData.value!!.mediaStartOffsetMs)
    }
}
