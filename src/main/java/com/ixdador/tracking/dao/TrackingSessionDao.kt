/*
 * Buffers tracking events for one session and posts them to a tracking server, but only after that
 * session's init request has succeeded. startSession resets the session state, records the start
 * time and creates a CompletableSubject that completes when the returned init Completable runs and
 * succeeds. Every event send waits on that subject, so telemetry always follows init. Events
 * collect in an in-memory list that is flushed when it is full and init has completed, when
 * endSession is called, or on each add after the session has ended. startSession must come first;
 * without it, adds and sends return an IllegalStateException error.
 */
package com.ixdador.tracking.dao

import android.net.Uri
import android.os.SystemClock
import androidx.annotation.RestrictTo
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import com.ixdador.tracking.service.TrackingRemoteService
import com.ixdador.tracking.utils.fireAndForget
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TrackingSessionDao internal constructor(private val remoteService: TrackingRemoteService) {

    companion object {
        /**
         * A flush happens on the add that finds at least this many events already buffered, so 20
         * buffered events plus a new one sends the 20 and keeps the new one. Until init completes,
         * the buffer keeps growing past this size.
         */
        const val MAX_EVENTS_IN_BUFFER = 20
    }

    private var sessionData: TrackingSessionInitData? = null
    private var sessionConfig: TrackingSessionConfig? = null
    /**
     * Elapsed-realtime milliseconds at session start, used to compute secondsPlayed for each send.
     */
    private var sessionStartTime = 0L

    /**
     * Set by endSession and cleared by startSession; while it is true, each added event is sent at
     * once.
     */
    private var sessionEnded = false

    /**
     * Completable that completes when init request finishes. Sending events subscribes multiple
     * observers to this subject which ensures that first telemetry request will come after init request
     * has finished.
     */
    private lateinit var sessionInitCompletable: CompletableSubject

    private val eventBuffer = mutableListOf<TrackingEventData>()

    fun startSession(sessionInitData: TrackingSessionInitData, config: TrackingSessionConfig): Completable {
        Timber.d("Tracking: Session start")

        // This flush is created before sessionData and the init subject are replaced, so leftover
        // events use the previous session's values if it is subscribed before those assignments
        // run.
        if (eventBuffer.isNotEmpty()) {
            Timber.e("Tracking event buffer not empty on session start. sessionId=${this.sessionData?.sessionId} events=$eventBuffer")
            // reset as fast as possible
            sendEventsFromBuffer().fireAndForget()
        }
        // reset
        sessionEnded = false

        this.sessionData = sessionInitData
        this.sessionConfig = config

        sessionStartTime = SystemClock.elapsedRealtime()

        // A fresh subject per session makes this session's sends wait for this session's init,
        // while sends already waiting stay on the old subject.
        val sessionInitCompletable = CompletableSubject.create()
        this.sessionInitCompletable = sessionInitCompletable

        return remoteService.sendSessionInitRequest(
            Uri.parse(config.trackingServerUrl).buildUpon()
                .appendPath("init.gif")
                .build()
                .toString(),
            sessionInitData.sessionId,
            sessionInitData.deviceId,
            sessionInitData.customerId,
            sessionInitData.duration,
            sessionInitData.subscriberId,
            sessionInitData.subscriberProfileId,
            sessionInitData.productId,
            sessionInitData.productType,
            sessionInitData.productTitle,
            sessionInitData.url,
            sessionInitData.rendererType,
            sessionInitData.mimeType,
            sessionInitData.referrer,
            sessionInitData.platform,
            sessionInitData.terminal,
            sessionInitData.playerVersion,
            sessionInitData.os,
            sessionInitData.osVersion,
            sessionInitData.maker,
            sessionInitData.agent,
            sessionInitData.agentVersion,
            sessionInitData.trackingApiVersion
        )
            .doOnComplete {
                sessionInitCompletable.onComplete()
            }
            .doOnSubscribe {
                Timber.d("Init request sent ${sessionInitData.sessionId}")
            }
            .delaySubscription(config.minSessionDuration ?: 0L, TimeUnit.SECONDS)
            .doOnError {
                Timber.e(it)
                sessionInitCompletable.onError(it)
            }
            .subscribeOn(Schedulers.io())
    }

    fun addEvent(event: TrackingEventData): Completable {
        Timber.d("add $event")
        if (sessionData == null) {
            return Completable.error(IllegalStateException("Tracking session must be initialized before adding events"))
        }

        // hasComplete stays false while init is pending or has failed, so no size-based flush
        // happens then.
        if (eventBuffer.size >= MAX_EVENTS_IN_BUFFER && sessionInitCompletable.hasComplete()) {
            // if buffer is full and session has been initialized - send events
            sendEventsFromBuffer().fireAndForget()
        }

        // add event
        eventBuffer.add(event)

        if (sessionEnded) {
            // if session ended - send events immediately
            Timber.e("Tracking added event after session end. sessionId=${sessionData?.sessionId} event=$event")
            return sendEventsFromBuffer()
        }

        return Completable.complete()
    }

    fun endSession(): Completable {
        sessionEnded = true
        return sendEventsFromBuffer()
    }

    fun sendEventsFromBuffer(): Completable {
        // Deferring moves the snapshot and clear to subscription time, so a returned Completable
        // that is never subscribed leaves the buffer untouched.
        return Completable.defer {
            val events = eventBuffer.toList()
            eventBuffer.clear()
            sendEvents(events)
        }
    }

    private fun sendEvents(events: List<TrackingEventData>): Completable {
        val sessionData = sessionData
        if (sessionData == null) {
            return Completable.error(IllegalStateException("Tracking session must be initialized before sending events"))
        }
        // An empty batch completes without a request and without waiting on init.
        if (events.isEmpty()) {
            return Completable.complete()
        }

        val telemetryUrl = Uri.parse(sessionConfig?.trackingServerUrl).buildUpon()
            .appendPath("events.gif")
            .build()
            .toString()
        // Integer division truncates, so 95,400 ms since start gives 95.
        val secondsPlayed = ((SystemClock.elapsedRealtime() - sessionStartTime) / 1000).toInt()
        val eventsJson = TrackingRemoteService.serializeEvents(events)

        // The events are already out of the buffer at this point, so if init failed, the error
        // propagates and this batch is not retried.
        return sessionInitCompletable
            .andThen(
                remoteService.sendEvents(
                    telemetryUrl,
                    sessionData.sessionId,
                    sessionData.customerId,
                    sessionData.trackingApiVersion,
                    secondsPlayed,
                    eventsJson
                ).doOnError { Timber.e(it) }
            )
            .subscribeOn(Schedulers.io())
    }
}
