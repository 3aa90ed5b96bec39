/*
 * Decodes the current DASH period's event streams into URL and time pairs and passes each to a
 * listener once its presentation time in milliseconds has elapsed since emission began. On pause
 * the job is cancelled and the time played so far is added to advertPlayTime. On resume only
 * unsent events are relaunched, each with that played time taken off its delay. Expected order:
 * emitEvents, then onPausePlayback and onResumePlayback around interruptions, then release.
 */
package com.ixdador.player.lib.tracker

import android.util.Base64
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.EventStream
import com.ixdador.player.util.Logger
import java.net.URLDecoder
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DashAdsAnalyticsEventsTracker {

    data class Event(
        val url: String,
        val presentationTime: Long,
        var isSent: Boolean = false
    )

    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var eventJob: Job? = null

    private var events = Collections.synchronizedList(
        mutableListOf<Event>()
    )

    /**
     * Wall-clock ms when the current event timers began; zero means no timer is running.
     */
    private var advertStartTime = 0L

    @Synchronized
    fun updateAdvertTimer() {
        advertStartTime = System.currentTimeMillis()
    }

    /**
     * Advert ms played before earlier pauses, taken off every delay after a resume; for example,
     * an event at 10000 ms paused after 4000 ms waits 6000 ms.
     */
    private var advertPlayTime = 0L

    @Synchronized
    fun resetAdvertStartTime() {
        advertStartTime = 0L
    }


    @Synchronized
    fun resetAdvertPlayTime() {
        advertPlayTime = 0L
    }

    @OptIn(UnstableApi::class)
    fun decodeEvents(eventStreams: List<EventStream>) {
        eventStreams.forEach { eventStream ->
            eventStream.events.forEachIndexed { i, event ->
                val message = String(event.messageData, Charsets.UTF_8)
                // Maps the URL-safe Base64 alphabet to the standard one before decoding.
                val base = message.replace("-", "+").replace("_", "/")
                try {
                    val data = Base64.decode(base, Base64.DEFAULT)
                    // The decoded bytes are then percent-decoded to get the final URL.
                    val url = URLDecoder.decode(String(data, Charsets.UTF_8), "UTF-8")
                    // The index pairs each event with its time, converted from µs to ms, so
                    // 15000000 becomes 15000.
                    val time = eventStream.presentationTimesUs[i] / 1000
                    events.add(
                        Event(
                            url = url,
                            presentationTime = time
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.e(TAG, "Wrong event: $base", e)
                }
            }
        }
    }

    private fun startEmitEventsJob(eventStreams: List<EventStream>, listener: OnDashAdsAnalyticsEventsListener) = synchronized(this) {
        // Cancels any earlier run and clears old events, so a new start replaces all earlier
        // state.
        stopEmitting()

        events.clear()
        resetAdvertPlayTime()

        eventJob = coroutineScope.launch {
            decodeEvents(eventStreams)

            if (events.isNotEmpty()) {
                Logger.d(TAG, "Start emitting ${events.size} events")
                sendEvents(this, listener)
            }
        }
    }

    private fun resumeEmitEventsJob(listener: OnDashAdsAnalyticsEventsListener) = synchronized(this) {
        val remainingEvents = events.filter { !it.isSent }
        // Keeps only unsent events, so events already delivered are not fired again.
        events = Collections.synchronizedList(
            remainingEvents.toMutableList()
        )
        eventJob = coroutineScope.launch {
            if (events.isNotEmpty()) {
                Logger.d(TAG, "Resume emitting ${ events.size } events")
                sendEvents(this, listener)
            }
        }
    }

    /**
     * Each event gets its own child coroutine in the given scope, so cancelling eventJob cancels
     * every pending one.
     */
    fun sendEvents(scope: CoroutineScope, listener: OnDashAdsAnalyticsEventsListener) {
        resetAdvertStartTime()

        events.forEach { event ->
            scope.launch {

                // Capture advert timer at this precise time instance then delay until it's time to run the event
                updateAdvertTimer()
                // A zero or negative wait returns at once, so events whose time has already been
                // played fire straight away.
                delay(event.presentationTime - advertPlayTime)

                listener.onEvent(event.presentationTime, event.url)
                // The event is marked sent only after the listener returns, so one cancelled
                // before this point fires again on resume.
                event.isSent = true
            }
        }
    }

    fun stopEmitting() {
        eventJob?.cancel()
        eventJob = null
    }

    @OptIn(UnstableApi::class)
    private fun getEventStreams(player: ExoPlayer?): List<EventStream> {
        val manifest = player?.currentManifest
        // A null player or a manifest that is not DASH gives an empty list, and emitEvents then
        // starts nothing.
        return if (player != null && manifest is DashManifest) {
            val dashManifest = manifest as DashManifest
            val periodIndex = player.currentPeriodIndex
            val period = dashManifest.getPeriod(periodIndex)
            period.eventStreams
        } else {
            emptyList()
        }
    }

    fun emitEvents(player: ExoPlayer?, listener: OnDashAdsAnalyticsEventsListener) {
        val eventStreams = getEventStreams(player)
        if (eventStreams.isEmpty()) {
            Logger.d(TAG, "Emitting cancel - no events")
        } else {
            startEmitEventsJob(eventStreams, listener)
        }
    }

    fun onPausePlayback() {
        Logger.d(TAG, "Emitting paused")
        stopEmitting()
        // Zero start time means no event timer ran, so no played time is added.
        advertPlayTime += if (advertStartTime > 0L) System.currentTimeMillis() - advertStartTime else 0
        resetAdvertStartTime()
    }

    fun onResumePlayback(listener: OnDashAdsAnalyticsEventsListener) {
        // Resumes only when no job is set, which is after a pause or stop, so a running emission
        // is left alone.
        if (eventJob == null) {
            Logger.d(TAG, "Emitting resumed")
            resumeEmitEventsJob(listener)
        }
    }

    fun release() {
        resetAdvertStartTime()
        resetAdvertPlayTime()
        stopEmitting()
    }

    companion object {
        const val TAG = "DashAdsAnalyticsEventsTracker"
    }
}
