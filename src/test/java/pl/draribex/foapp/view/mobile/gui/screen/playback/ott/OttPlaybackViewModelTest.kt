package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.playFromDetails

/**
 * Job: from the launcher, a signed-in viewer's series details (its home tile) and the hero's Play start its first episode: the
 * playback screen's view models (viewModelModule, in the Koin graph App builds) get its player configuration and
 * playlist from the stand-in server, and the player is prepared with the playlist's DASH URL, lists the manifest's
 * tracks and opens a tracking session (init.gif).
 */
@RunWith(RobolectricTestRunner::class)
class OttPlaybackViewModelTest : StubServerTest() {

    @After
    fun tearDown() {
        // the playback's tracking session and video session end with it
        IxdaDorTracking.sessions.keys.toList().forEach { IxdaDorTracking.endSession(it) }
        VideoSessionKeeper.stop()
        MainHost.guest()
    }

    /** Signs in and plays the series' first episode until the player lists its tracks; the track lists it reported and the playback screen. */
    private fun playFirstEpisode(): Pair<List<Collection<Track>>, () -> OttPlaybackFragment?> {
        MainHost.login()
        val activity = MainHost.playFromDetails("Miesto detektyvas")
        val fragment = { activity.supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().firstOrNull() }
        val trackLists = mutableListOf<Collection<Track>>()
        // the player buffers the playlist's manifest and reports its track list (the filter drops
        // tracks without a decoder, and Robolectric has none)
        idleUntil(30_000) {
            fragment()?.ottViewModel?.trackFormatsLiveData?.value?.let { trackLists.add(it) }
            trackLists.isNotEmpty()
        }
        return trackLists to fragment
    }

    @Test
    fun anEpisodeStartedFromItsSeriesIsPreparedWithThePlaylistUrlFromTheServer() {
        val (trackLists, fragment) = playFirstEpisode()

        assertEquals(411, fragment()!!.playbackViewModel.playbackData?.item?.id)
        assertEquals(server.apiUrl + "media/411/manifest.mpd", fragment()!!.ottViewModel.ottPlaybackDataLiveData.value?.sourceUrl)
        assertTrue(trackLists.isNotEmpty())
        assertTrue(server.trackingRequests.toString(), idleUntil { server.trackingRequests.any { it.startsWith("init.gif?") && "productId=411" in it } })
    }

    @Test
    fun castingAnEpisodeOfASeriesThatShowsEpisodeNumbersSubtitlesItWithItsNumber() {
        val viewModel = playFirstEpisode().second()!!.ottViewModel
        // the request the cast button sends to a connected receiver (no receiver connects here)
        val request = OttPlaybackViewModel::class.java.getDeclaredMethod("getCastMediaRequest", OttPlaybackData::class.java, java.lang.Long::class.java)
            .apply { isAccessible = true }.invoke(viewModel, viewModel.ottPlaybackDataLiveData.value, null) as MediaLoadRequestData

        assertEquals("E1", request.mediaInfo!!.metadata!!.getString(MediaMetadata.KEY_SUBTITLE))
    }
}
