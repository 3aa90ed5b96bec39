/*
 * Opens an analytics video session through the NpawVideoDelegate that Koin provides, for an
 * episode fetched from the test server, and checks the content options that the plugin's video
 * adapter then holds. The order is: sign in, start the GalverexPlayerNpawAnalytics plugin, load
 * the episode through IxdaDorItemRepo, build the playback data and the player, start the session,
 * then read the adapter's options. A later reportAudioLanguage call is checked against the same
 * adapter. The plugin is reached statically, so its session and instance are torn down after every
 * test.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw

import androidx.media3.exoplayer.ExoPlayer
import com.galverex.player.npawanalytics.GalverexPlayerNpawAnalytics
import com.galverex.player.npawanalytics.model.NpawLogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.draribex.foapp.domain.model.player.Drm
import pl.draribex.foapp.domain.model.player.DrmScheme
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: the playback screen's NPAW video delegate (appModule's NpawVideoDelegate) opens a video
 * session in the NPAW plugin stand-in with the content data mapped from the item the stand-in
 * server serves (an episode of a serial) and the signed-in subscriber, through the Koin graph App builds.
 */
@RunWith(RobolectricTestRunner::class)
class NpawPlayerDelegateTest : StubServerTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Releases the video session before destroying the plugin instance, so the next test's init
     * finds no session left over from this one.
     */
    @After
    fun tearDown() {
        GalverexPlayerNpawAnalytics.releaseVideoSession()
        GalverexPlayerNpawAnalytics.destroyInstanceAnalytics()
    }

    @Test
    fun episodeVideoSessionCarriesTheEpisodesContentData() {
        // Sign-in comes first, before the plugin is started and before the delegate is fetched
        // from Koin.
        signIn()
        // The plugin must be initialised before startNpawVideoSession, because the options are
        // read afterwards from its analyticsRepo.
        GalverexPlayerNpawAnalytics.init(app, "account", NpawLogLevel.INFO, false)
        val koin = GlobalContext.get()
        // blockingGet waits on the test thread for the repository's result; the cast to Episode
        // gives access to serialTitle, which is checked below.
        val episode = koin.get<IxdaDorItemRepo>().getProduct(411, IxdaDorItem.Type.EPISODE).blockingGet() as Episode
        // Only the DRM differs from the empty playlist; its Widevine scheme is what the options
        // report as WIDEVINE.
        val playList = ProductPlayList.EMPTY.copy(drm = Drm("http://localhost/license", DrmScheme.Widevine))
        val url = server.apiUrl + "media/411/manifest.mpd"
        val player = ExoPlayer.Builder(app).build()
        val delegate = koin.get<NpawVideoDelegate>()

        delegate.startNpawVideoSession(
            player, episode, OttPlaybackData(PlaybackData(episode), playList, PlayerConfig.EMPTY, url, SourceType.DASH)
        )

        // A non-null videoAdapter shows that the session was opened; its options hold the mapped
        // content data.
        val options = GalverexPlayerNpawAnalytics.analyticsRepo.videoAdapter!!.options
        assertEquals("411", options.contentId)
        // A delta of zero makes the duration an exact match.
        assertEquals(2700.0, options.contentDuration!!, 0.0)
        assertEquals(url, options.contentResource)
        assertEquals(episode.serialTitle, options.contentTvShow)
        assertEquals("01", options.contentSeason)
        // The episode title is 01, a dash and the content title, so a content title X would give
        // 01 - X.
        assertEquals("01 - ${options.contentTitle}", options.contentEpisodeTitle)
        assertEquals("WIDEVINE", options.contentDrm)
        assertEquals("1001", options.contentCustomDimension1)
        assertFalse(options.isLive)

        // Reporting the audio language changes the open session's options in place, and the next
        // line reads them again from the adapter.
        delegate.reportAudioLanguage("lit")
        assertEquals("lit", GalverexPlayerNpawAnalytics.analyticsRepo.videoAdapter!!.options.contentLanguage)
        player.release()
    }
}
