/*
 * Loads a DASH manifest with two audio tracks from the test server into an IxdaDorPlayer, takes
 * the track groups the player reports, and runs PlayerAudioAndSubsLanguageSelector.select on them
 * with different language preferences. The player is created per test instance, initialised inside
 * manifestTracks and released in tearDown.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import android.net.Uri
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig
import pl.prilatro.obvolor.portal.StubServerTest

/** The playback screen's choice of audio and subtitles among the tracks of a manifest from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerAudioAndSubsLanguageSelectorTest : StubServerTest() {

    private val player = IxdaDorPlayer(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        player.releasePlayer()
    }

    /**
     * initializePlayer runs before the listener and the data source are set, so the first
     * tracks-changed callback is captured. Callbacks may arrive before the audio group is
     * complete, so the method waits for one with both audio tracks and returns the latest.
     */
    private fun manifestTracks(): TrackGroupInformation {
        val received = mutableListOf<TrackGroupInformation>()
        player.initializePlayer()
        player.addTracksChangedListener { received.add(it) }
        player.setDataSource(dataSourceDescription { setSourceUri(Uri.parse(server.apiUrl + "media/301/manifest.mpd")) })
        idleUntil { received.lastOrNull()?.audioGroup?.size == 2 }
        // If the wait ends with no callback received, last() throws NoSuchElementException.
        return received.last()
    }

    @Test
    fun preferredLanguagesWinThenTheDomainLanguageWithSubtitlesOff() {
        val tracks = manifestTracks()

        // An uppercase EN preference still picks the track whose language is en, and lt picks the
        // lt subtitles.
        val (audio, subtitles) = PlayerAudioAndSubsLanguageSelector.select(
            PlayerLanguagesConfig(selectedAudio = "EN", selectedSubtitles = "lt", domain = "lt"),
            tracks.audioGroup, tracks.textGroup
        )
        assertEquals("en", (audio as ExoTrack.Audio).language)
        assertEquals("lt", (subtitles as ExoTrack.Text).language)

        // No track in the preferred languages: the domain's audio, and the subtitles-off track
        val (domainAudio, noSubtitles) = PlayerAudioAndSubsLanguageSelector.select(
            PlayerLanguagesConfig(selectedAudio = "fr", selectedSubtitles = "fr", domain = "lt"),
            tracks.audioGroup, tracks.textGroup
        )
        assertEquals("lt", (domainAudio as ExoTrack.Audio).language)
        // Either no subtitle track or the explicit off track counts as subtitles off; the
        // assertion message shows what was returned.
        assertTrue("$noSubtitles", noSubtitles == null || noSubtitles is NoneTrack.Text)
    }
}
