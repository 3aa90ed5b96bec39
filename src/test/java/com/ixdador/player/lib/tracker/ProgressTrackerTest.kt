/*
 * Checks both progress trackers against a real IxdaDorPlayer loading a local DASH manifest.
 * prepare loads a static or live manifest without autoplay and waits for a non-empty timeline. A
 * tracker is then given the player and started with a period, and the test pumps the main looper
 * while it collects callbacks. destroy stops the tracker.
 */
package com.ixdador.player.lib.tracker

import android.os.Looper
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.LivePositions
import com.ixdador.player.lib.dashManifest
import com.ixdador.player.lib.dataSourceDescription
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

    /**
     * Advances the paused main looper 20 ms at a time and also sleeps 20 ms of wall time, so
     * loading threads progress too. Ends at [ms] of wall time or as soon as [until] holds.
     */
    private fun runMainFor(ms: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun prepare(type: String) {
        player.initializePlayer()
        // Only the string "dynamic" yields the live manifest; any other value yields the 60 s
        // film.
        player.setDataSource(dataSourceDescription { setSourceUri(dashManifest(live = type == "dynamic")) }, autoPlay = false)
        // A non-empty timeline shows the manifest has been parsed, so the trackers have positions
        // to read.
        runMainFor(20_000) { player.internalExoPlayer?.currentTimeline?.isEmpty == false }
    }

    @Test
    fun progressTrackerReportsPositionsUntilDestroyed() {
        prepare("static")
        val ticks = mutableListOf<Pair<Long, Long>>()
        val tracker = PlayerProgressTracker()
        tracker.player = player
        tracker.start({ position, buffered -> ticks.add(position to buffered) }, 100, TimeUnit.MILLISECONDS)

        // At a 100 ms period, three ticks fit well inside 5 s.
        runMainFor(5_000) { ticks.size >= 3 }
        assertTrue(ticks.size >= 3)
        assertTrue(ticks.all { it.first >= 0 })

        tracker.destroy()
        val count = ticks.size
        // After destroy, 400 ms spans four periods, and the tick count must not grow.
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
        // Waits for a report with a window start above zero, which earlier reports may lack.
        runMainFor(10_000) { positions.any { it.windowStartEpochMillis > 0 } }
        liveTracker.destroy()

        val live = positions.last()
        assertTrue(live.windowStartEpochMillis > 0)
        // Both the current and the default position must be at or after the window start, all in
        // epoch milliseconds.
        assertTrue(live.currentPositionEpochMillis >= live.windowStartEpochMillis)
        assertTrue(live.defaultPositionEpochMillis >= live.windowStartEpochMillis)
    }
}
