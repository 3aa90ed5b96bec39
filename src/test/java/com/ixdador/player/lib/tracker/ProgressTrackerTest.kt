package com.ixdador.player.lib.tracker

import android.net.Uri
import android.os.Looper
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.LivePositions
import com.ixdador.player.lib.dataSourceDescription
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressTrackerTest {

    private val player = IxdaDorPlayer(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        player.releasePlayer()
        stopKoin()
    }

    private fun source(type: String): Uri {
        val timing = if (type == "dynamic") {
            """availabilityStartTime="2020-01-01T00:00:00Z" timeShiftBufferDepth="PT60S" minimumUpdatePeriod="PT10S""""
        } else {
            """mediaPresentationDuration="PT60S""""
        }
        val file = File.createTempFile("tracker", ".mpd")
        file.writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="$type" $timing minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
  <Period id="0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <SegmentTemplate timescale="1000" duration="4000" initialization="v_init.mp4" media="v_${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="v" codecs="avc1.64001f" width="1280" height="720" bandwidth="2500000"/>
    </AdaptationSet>
  </Period>
</MPD>"""
        )
        file.deleteOnExit()
        return Uri.fromFile(file)
    }

    private fun runMainFor(ms: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun prepare(type: String) {
        player.initializePlayer()
        player.setDataSource(dataSourceDescription { setSourceUri(source(type)) }, autoPlay = false)
        runMainFor(20_000) { player.internalExoPlayer?.currentTimeline?.isEmpty == false }
    }

    @Test
    fun progressTrackerReportsPositionsUntilDestroyed() {
        prepare("static")
        val ticks = mutableListOf<Pair<Long, Long>>()
        val tracker = PlayerProgressTracker()
        tracker.player = player
        tracker.start({ position, buffered -> ticks.add(position to buffered) }, 100, TimeUnit.MILLISECONDS)

        runMainFor(5_000) { ticks.size >= 3 }
        assertTrue(ticks.size >= 3)
        assertTrue(ticks.all { it.first >= 0 })

        tracker.destroy()
        val count = ticks.size
        runMainFor(400)
        assertEquals(count, ticks.size)
    }

    @Test
    fun liveTrackerReportsPositionsWithinTheLiveWindow() {
        val positions = mutableListOf<LivePositions>()
        val listener = object : LiveProgressListener {
            override fun onProgress(liveProgress: LivePositions) {
                positions.add(liveProgress)
            }
        }

        prepare("dynamic")
        val liveTracker = LiveProgressTracker().apply { this.player = this@ProgressTrackerTest.player }
        liveTracker.start(listener, 50, TimeUnit.MILLISECONDS)
        runMainFor(10_000) { positions.any { it.windowStartEpochMillis > 0 } }
        liveTracker.destroy()

        val live = positions.last()
        assertTrue(live.windowStartEpochMillis > 0)
        assertTrue(live.currentPositionEpochMillis >= live.windowStartEpochMillis)
        assertTrue(live.defaultPositionEpochMillis >= live.windowStartEpochMillis)
    }
}
