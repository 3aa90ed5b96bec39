/*
 * Loads a manifest served by the stub server through IxdaDorPlayer. It checks that the player
 * keeps the media Uri, passes through BUFFERING, and lists the served audio and text languages.
 * Both listeners are added after initializePlayer and before setDataSource, so events raised while
 * the source prepares are caught.
 */
package com.ixdador.player.lib

import android.net.Uri
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.prilatro.obvolor.portal.StubServerTest

@RunWith(RobolectricTestRunner::class)
class IxdaDorPlayerPlaybackTest : StubServerTest() {

    private val player = IxdaDorPlayer(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        player.releasePlayer()
    }

    @Test
    fun itemManifestFromServerIsPreparedWithItsLanguages() {
        val states = mutableListOf<Player.State>()
        val tracks = mutableListOf<TrackGroupInformation>()
        player.initializePlayer()
        player.addPlaybackStateListener { states.add(it) }
        player.addTracksChangedListener { tracks.add(it) }

        val manifest = Uri.parse(server.apiUrl + "media/301/manifest.mpd")
        player.setDataSource(dataSourceDescription { setSourceUri(manifest) })
        // Idles for up to 20 s until the newest track list holds two audio entries; earlier lists
        // from the same load may hold fewer.
        idleUntil(20_000) { tracks.lastOrNull()?.audioGroup?.size == 2 }

        assertEquals(manifest, player.currentMediaUri)
        assertTrue("states: $states", Player.State.BUFFERING in states)
        assertEquals(setOf("lt", "en"), tracks.last().audioGroup.map { (it as ExoTrack.Audio).language }.toSet())
        // filterIsInstance skips non-Exo entries in the text group, such as an off option, which a
        // direct cast like the one for audio would reject.
        assertEquals(setOf("lt", "en"), tracks.last().textGroup.filterIsInstance<ExoTrack.Text>().map { it.language }.toSet())
    }
}
