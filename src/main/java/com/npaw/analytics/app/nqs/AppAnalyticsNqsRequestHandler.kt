/*
 * Queues analytics requests from any thread and sends them one at a time through CoreAnalytics on
 * a background IO coroutine. `execute` narrows caller params to the per-service allow-list in
 * PARAMS_MAP, lets the listeners edit them, and enqueues them; the worker loop drains the queue in
 * order. Beats skip the queue: they are pushed either periodically by the core or at once, and
 * each carries the milliseconds elapsed since the previous beat. `destroy` cancels the loop, wakes
 * it with a sentinel request and waits up to one second for it to finish.
 */
package com.npaw.analytics.app.nqs

import android.os.SystemClock
import com.npaw.analytics.app.WillSendRequestListener
import com.npaw.analytics.utils.Log.analytics
import com.npaw.core.CoreAnalytics
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.NpawCore
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.extensions.Log
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class AppAnalyticsNqsRequestHandler(
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
    private val coreAnalytics: CoreAnalytics,
    private val paramsRepository: ParamsRepository,
    private val arrayWillSendListeners: List<WillSendRequestListener>
) {

    /**
     * Blocking deque shared between caller threads (producers) and the single worker coroutine
     * (consumer), so requests go out in the order they were added.
     */
    private val requestQueue = LinkedBlockingDeque<AppAnalyticsRequest>()

    /**
     * Sentinel put on the queue to wake a worker blocked in `take()` during shutdown; it is never
     * sent.
     */
    private val DESTROY_SERVICE_REQUEST = AppAnalyticsRequest("DESTROY_SERVICE", HashMap())

    /**
     * Built anew on each read; a service with no entry gets an empty allow-list.
     */
    private val PARAMS_MAP: Map<String, List<String>>
        get() = hashMapOf(
            "infinity/session/start" to listOf(
                "appName",
                "appReleaseVersion",
                "contentLanguage",
                "connectionType",
                "deviceInfo",
                "deviceUUID",
                "dimensions",
                "ip",
                "isp",
                "language",
                "navContext",
                "obfuscateIp",
                "privacyProtocol",
                "param1",
                "param2",
                "param3",
                "param4",
                "param5",
                "param6",
                "param7",
                "param8",
                "param9",
                "param10",
                "param11",
                "param12",
                "param13",
                "param14",
                "param15",
                "param16",
                "param17",
                "param18",
                "param19",
                "param20",
                "referer",
                "username",
                "userType",
                "adsBlocked",
                "edid",
                "triggeredEvents"
            ),

            "infinity/session/event" to listOf(
                "navContext",
                "triggeredEvents"
            ),

            "infinity/session/nav" to listOf(
                "navContext",
                "username",
                "triggeredEvents"
            ),

            "infinity/session/beat" to listOf(
                "sessionMetrics"
            ),

            "infinity/session/stop" to listOf(
                "sessionMetrics",
                "triggeredEvents"
            )
        )

    /**
     * Start of the current beat interval; only beat code reads or resets it.
     */
    private var lastSentElapsedRealtime : Long

    /**
     * Volatile because the worker coroutine, the destroy coroutine and callers all read and write
     * these flags.
     */
    @Volatile
    var isDestroyed: Boolean = false
        private set

    @Volatile
    var isDestroying: Boolean = false
        private set

    private val destroyScope = CoroutineScope(Dispatchers.IO + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.analytics.error("Error destroying NQSAnalyticsService: $exception")
        }
    })

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.analytics.error("AppAnalyticsNqsRequestHandler err: $exception")
        }
    }

    private val coroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)

    /**
     * The loop keeps draining after cancellation until the queue is empty, because `take()` blocks
     * and does not respond to coroutine cancellation; only the sentinel can wake it.
     */
    private val requestJob = coroutineScope.launch {
        while ((this.isActive) || requestQueue.size > 0) {
            executeRequest()
        }
    }.invokeOnCompletion {
        isDestroyed = true
    }

    init {
        lastSentElapsedRealtime = SystemClock.elapsedRealtime()
    }

    /**
     * Blocks until a request is available; a disabled core still takes the request but routes it
     * to BLACK_HOLE.
     */
    private fun executeRequest() {
        val request = requestQueue.take()

        // Pending requests behind the sentinel are dropped, so the loop condition (inactive and
        // empty) becomes true and the loop ends.
        if (request == DESTROY_SERVICE_REQUEST) {
            requestQueue.clear()
            return
        }

        coreAnalytics.pushData(
            if (!coreAnalytics.isEnabled()) EventConsumer.BLACK_HOLE else eventConsumer,
            request.service,
            httpMethod,
            request.params,
            request.onSuccessCallback,
            request.onFailCallback
        )
    }

    @JvmOverloads
    fun execute(service: String?, params: Map<String, String>? = emptyMap(), onSuccess: (() -> Unit)? = {}, onFail: (() -> Unit)? = {}) {

        // Requests made during or after shutdown are silently dropped.
        if (isDestroying || isDestroyed) {
            return
        }

        // Null callbacks and params are replaced with no-op and empty defaults, so the queued
        // request never holds nulls.
        val successCallback = onSuccess ?: {}
        val failCallback = onFail ?: {}
        val safeParams = params ?: emptyMap()

        if (service == null) {
            Log.analytics.warn("`execute` : wrong params, event is null. Ignoring...")
            return
        }

        val allowedParams = LinkedList<String>()
        PARAMS_MAP[service]?.let { allowedParams.addAll(it) }

        val eventParams = paramsRepository.getParams(
            allowedParams,
            safeParams
        ).toMutableMap()

        // Listeners get the mutable map and may change it before it is queued.
        arrayWillSendListeners.forEach { it.willSendRequest(service, eventParams) }

        requestQueue.add(
            AppAnalyticsRequest(
                service,
                eventParams,
                successCallback,
                failCallback
            )
        )
    }

    /**
     * Builds the beat payload and restarts the interval; the timestamp is swapped before the
     * payload is built, so each call measures only its own interval. Example: last 10000, now
     * 15000 gives diffTime "5000".
     */
    private fun executeBeats(): Map<String, String> {
        val currentElapsedRealtime = SystemClock.elapsedRealtime()
        val lastElapsedRealtime = lastSentElapsedRealtime
        lastSentElapsedRealtime = currentElapsedRealtime

        val dataMap = mutableMapOf<String, String>()
        // diffTime (long) is elapsed time in milliseconds since the last beat
        dataMap["diffTime"] = (currentElapsedRealtime - lastElapsedRealtime).toString()

        val allowedParams = LinkedList<String>()
        PARAMS_MAP["infinity/session/beat"]?.let { allowedParams.addAll(it) }

        val eventParams = paramsRepository.getParams(
            allowedParams,
            dataMap
        ).toMutableMap()

        arrayWillSendListeners.forEach { it.willSendRequest("infinity/session/beat", eventParams) }

        return eventParams
    }

    /**
     * You have 1000ms to wait until all the requests are sent.
     * Otherwise, you lose your data
     */
    fun destroy() {
        // Repeat calls and calls after shutdown do nothing.
        if (isDestroyed || isDestroying) {
            return
        }

        isDestroying = true

        try {
            coroutineScope.cancel()
        } catch (t: Exception) {
            // Ignored
        }

        // Puts the sentinel after cancelling, so a worker blocked in `take()` wakes and sees an
        // inactive scope.
        requestQueue.put(DESTROY_SERVICE_REQUEST)

        destroyScope.launch {

            try {
                // Polls every 50 ms until the worker's completion handler sets isDestroyed, giving
                // it at most 1000 ms.
                withTimeout(1000L) {
                    while(!isDestroyed) {
                        delay(50L)
                    }
                }

            } catch (t: TimeoutCancellationException) {
                // Pending requests are dropped and the request loop is told to stop
                requestQueue.clear()
                // A fresh sentinel after clearing keeps a still-waiting worker able to wake and
                // exit.
                requestQueue.add(DESTROY_SERVICE_REQUEST)
            }

            // Set here as well, so isDestroyed becomes true even when the wait timed out.
            isDestroyed = true

        }.invokeOnCompletion {
            try {
                // Runs once the wait finishes, releasing the scope used only for shutdown.
                destroyScope.cancel("AppAnalytics instance destroyed through destroy()")

            } catch (t: Exception) {
                // Ignored
            }
        }
    }

    /**
     * Restarting first sends a beat for the old interval and unregisters the old schedule, so only
     * one periodic push is registered for the route.
     */
    fun startBeats() {
        if (isDestroying || isDestroyed) {
            return
        }

        stopBeats()

        // Resets the interval, so the first periodic diffTime is measured from now.
        lastSentElapsedRealtime = SystemClock.elapsedRealtime()

        // The core calls executeBeats on each period, which is set by the fast-data config; the
        // cast requires coreAnalytics to be an NpawCore.
        coreAnalytics.apply {
            (coreAnalytics as NpawCore).pushPeriodicDataFromCallback(
                NQS_BEATS_ROUTE,
                eventConsumer,
                NQS_BEATS_ROUTE,
                this.getFastDataConfig().getBeatTimeMS(),
                httpMethod,
                NpawCore.RequestParams(::executeBeats)
            )
        }
    }

    /**
     * Sends one beat at once, outside the queue and without the enabled check used for queued
     * requests.
     */
    fun forceSendBeat() {
        if (isDestroying || isDestroyed) {
            return
        }

        coreAnalytics.apply {
            (coreAnalytics as NpawCore).pushData(
                eventConsumer,
                NQS_BEATS_ROUTE,
                httpMethod,
                executeBeats()
            )
        }
    }

    /**
     * The final beat is skipped once shutdown has begun, but the periodic push is still
     * unregistered.
     */
    fun stopBeats() {
        forceSendBeat()
        coreAnalytics.unregisterPeriodicPush(NQS_BEATS_ROUTE)
    }

    companion object {
        private const val NQS_BEATS_ROUTE = "infinity/session/beat"
    }
}
