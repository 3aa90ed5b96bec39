package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: an item started for playback (as PlaybackActivity does through the playback view models of
 * viewModelModule, in the Koin graph App builds) gets its player configuration and playlist from the
 * stand-in server, and the player is prepared with the playlist's DASH URL and lists the manifest's tracks.
 */
@RunWith(RobolectricTestRunner::class)
class OttPlaybackViewModelTest : StubServerTest() {

    @After
    fun tearDown() {
        // the playback's tracking session and video session end with it
        IxdaDorTracking.sessions.keys.toList().forEach { IxdaDorTracking.endSession(it) }
        VideoSessionKeeper.stop()
    }

    @Test
    fun startedItemIsPreparedWithThePlaylistUrlFromTheServer() {
        val koin = GlobalContext.get()
        val playbackViewModel = koin.get<PlaybackViewModel>()
        val ottViewModel = koin.get<OttPlaybackViewModel> { parametersOf(playbackViewModel) }
        val errors = mutableListOf<Throwable>()
        ottViewModel.errorLiveData.observeForever { errors.add(it) }
        playbackViewModel.playbackDataLiveData.observeForever { if (it != null) ottViewModel.loadPlaybackData(it) }
        val trackLists = mutableListOf<Collection<Track>>()
        ottViewModel.trackFormatsLiveData.observeForever { trackLists.add(it) }
        val loading = mutableListOf<Boolean>()
        ottViewModel.isLoadingLiveData.observeForever { loading.add(it) }

        playbackViewModel.playItem(PlaybackItemParams(302, IxdaDorItem.Type.VOD, MediaSourceType.VIDEO, VideoType.MOVIE))
        // the player buffers the playlist's manifest and reports its track list (the filter drops
        // tracks without a decoder, and Robolectric has none)
        idleUntil(30_000) { trackLists.isNotEmpty() || errors.isNotEmpty() }

        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(302, playbackViewModel.playbackData?.item?.id)
        assertEquals(server.apiUrl + "media/302/manifest.mpd", ottViewModel.ottPlaybackDataLiveData.value?.sourceUrl)
        assertTrue("loading states: $loading", true in loading)
        assertTrue(trackLists.isNotEmpty())
    }
}
