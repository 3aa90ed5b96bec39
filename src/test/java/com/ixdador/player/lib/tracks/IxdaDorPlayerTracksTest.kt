/*
 * Loads a generated DASH manifest with two video qualities, English and German audio, and Polish
 * WebVTT subtitles. It checks how IxdaDorPlayer groups these into track lists, and how choosing a
 * track changes the wrapped ExoPlayer's track selection parameters. Track lists arrive through a
 * listener and are polled on the paused main looper until one matches.
 */
package com.ixdador.player.lib.tracks

import android.os.Looper
import androidx.media3.common.C
import org.robolectric.RuntimeEnvironment
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dashManifest
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IxdaDorPlayerTracksTest {

    private val player = IxdaDorPlayer(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        player.releasePlayer()
        stopKoin()
    }

    /**
     * The video template puts the representation id into segment names, so 720 and 1080 have
     * separate files. Each audio language is its own adaptation set with a lang attribute, and the
     * subtitles are one side file.
     */
    private fun manifest() = dashManifest(
        """    <AdaptationSet id="1" contentType="video" mimeType="video/mp4" segmentAlignment="true">
      <SegmentTemplate timescale="1000" duration="4000" initialization="v_${'$'}RepresentationID${'$'}_init.mp4" media="v_${'$'}RepresentationID${'$'}_${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="720" codecs="avc1.64001f" width="1280" height="720" bandwidth="2500000"/>
      <Representation id="1080" codecs="avc1.640028" width="1920" height="1080" bandwidth="5000000"/>
    </AdaptationSet>
    <AdaptationSet id="2" contentType="audio" mimeType="audio/mp4" lang="en">
      <SegmentTemplate timescale="1000" duration="4000" initialization="a_en_init.mp4" media="a_en_${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="a_en" codecs="mp4a.40.2" bandwidth="128000" audioSamplingRate="48000"/>
    </AdaptationSet>
    <AdaptationSet id="3" contentType="audio" mimeType="audio/mp4" lang="de">
      <SegmentTemplate timescale="1000" duration="4000" initialization="a_de_init.mp4" media="a_de_${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="a_de" codecs="mp4a.40.2" bandwidth="128000" audioSamplingRate="48000"/>
    </AdaptationSet>
    <AdaptationSet id="4" contentType="text" mimeType="text/vtt" lang="pl">
      <Representation id="s_pl" bandwidth="1000"><BaseURL>subs_pl.vtt</BaseURL></Representation>
    </AdaptationSet>"""
    )

    /**
     * Returns the newest track list once it satisfies [predicate]. Only the last entry is tested,
     * so an older match that has been superseded does not count. Gives up after 20 s of wall time.
     */
    private fun awaitTracks(received: List<TrackGroupInformation>, predicate: (TrackGroupInformation) -> Boolean): TrackGroupInformation {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            received.lastOrNull()?.takeIf(predicate)?.let { return it }
            Thread.sleep(20)
        }
        // The message lists every track list received, telling a missing callback apart from lists
        // that never matched.
        throw AssertionError("no track lists received: $received")
    }

    @Test
    fun manifestTracksAreListedAndAudioSelectionOverridesTheGroup() {
        val received = mutableListOf<TrackGroupInformation>()
        player.initializePlayer()
        player.addTracksChangedListener { received.add(it) }

        player.setDataSource(dataSourceDescription { setSourceUri(manifest()) }, autoPlay = false)
        // Two audio entries show that both language sets have been mapped.
        val tracks = awaitTracks(received) { it.audioGroup.size == 2 }

        val videos = tracks.videoGroup.filterIsInstance<ExoTrack.Video>()
        assertEquals(listOf(720, 1080), videos.map { it.height }.sorted())
        // The automatic choice follows the concrete qualities at the end of the video group.
        assertTrue(tracks.videoGroup.last() is AutoTrack.Video)
        assertEquals(setOf("en", "de"), tracks.audioGroup.map { (it as ExoTrack.Audio).language }.toSet())
        assertEquals("pl", (tracks.textGroup.first() as ExoTrack.Text).language)
        // The off option follows the Polish track at the end of the text group.
        assertTrue(tracks.textGroup.last() is NoneTrack.Text)
        assertTrue(tracks.speedGroup.isNotEmpty())

        val german = tracks.audioGroup.first { (it as ExoTrack.Audio).language == "de" } as ExoTrack.Audio
        // Choosing German must add an override keyed by that track's media group and typed as
        // audio.
        player.setTrack(german)
        val override = player.internalExoPlayer!!.trackSelectionParameters.overrides[german.mediaTrackGroup]
        assertNotNull(override)
        assertEquals(C.TRACK_TYPE_AUDIO, override!!.type)

        // Choosing the text group's last entry, the off option, must leave no text override at
        // all.
        player.setTrack(tracks.textGroup.last())
        assertTrue(player.internalExoPlayer!!.trackSelectionParameters.overrides.values.none { it.type == C.TRACK_TYPE_TEXT })
    }
}
