package com.npaw.analytics.app

import android.app.Application
import android.content.Context
import com.npaw.analytics.app.flags.AppAnalyticsFlags
import com.npaw.analytics.app.nqs.AppAnalyticsNqsRequestHandler
import com.npaw.analytics.app.params.AppParams
import com.npaw.analytics.app.params.AppParamsProvider
import com.npaw.analytics.app.utils.AppUtils
import com.npaw.analytics.utils.Log.analytics
import com.npaw.core.CoreAnalytics
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.StringUtil
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.Param
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.core.params.repository.ParamsRepositoryImpl
import com.npaw.shared.extensions.Log
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Manages the analytics for the application, including session management, event firing, and destruction.
 *
 * @param coreAnalytics The core analytics instance for this application.
 * @param analyticsOptions The options for configuring the app analytics.
 * @param application The application instance.
 * @param eventConsumer The consumer for handling the final analytics events.
 * @param httpMethod The HTTP method to be used for sending analytics data.
 */
open class AppAnalytics(
    coreAnalytics: CoreAnalytics,
    analyticsOptions: AnalyticsOptions,
    private val application: Application,
    eventConsumer: EventConsumer,
    httpMethod: HttpMethod
) {

    /* analytics flags */
    open val flags: AppAnalyticsFlags

    protected val coreAnalytics: CoreAnalytics

    /**
     * Indicates whether this instance of [AppAnalytics] has been destroyed.
     *
     * When true, no further operations should be performed on this instance.
     */
    @Volatile
    var isDestroyed: Boolean = false
        private set

    @Volatile
    var isDestroying: Boolean = false
        private set

    /* Flow control management */
    protected val appAnalyticsNqsRequestHandler: AppAnalyticsNqsRequestHandler

    /* CoroutineScope used to run the destruction coroutine */
    private val destroyScope: CoroutineScope

    /* app params */
    val appParams: AppParams

    /* params for foreground analytics for session data updates */
    private var lastScreenName: String? = null
    private var lastDimensions: Map<String, String>? = null

    /* listeners notified when a request is about to be sent */
    private val arrayWillSendListeners: MutableList<WillSendRequestListener> = mutableListOf()

    /**
     * Adds a [WillSendRequestListener] instance to the arrayWillSendListeners list.
     * If the listener already exists in the list, no action is taken.
     *
     * @param listener The [WillSendRequestListener] instance to be added.
     */
    fun addOnWillSendRequestListener(listener: WillSendRequestListener) {
        // Prevents duplicates, so a listener registered twice is notified only once. The list is
        // not synchronised.
        if (listener in arrayWillSendListeners) {
            return
        }
        arrayWillSendListeners.add(listener)
    }

    /**
     * Removes a listener from the list of listeners registered to receive notifications
     * when a request is about to be sent.
     *
     * @param listener The listener to be removed.
     */
    fun removeOnWillSendRequestListener(listener: WillSendRequestListener) {
        arrayWillSendListeners.remove(listener)
    }

    /* application context */
    protected val context: Context = application.applicationContext

    /* background analytics listener */
    private val appAnalyticsBackgroundDetectionListener: BackgroundDetectionListener

    /**
     * Initializes an [AppAnalytics] instance.
     *
     * @param coreAnalytics The core analytics instance for this application.
     * @param analyticsOptions The options for configuring the app analytics.
     * @param application The application instance.
     * @param eventConsumer The consumer for handling the final analytics events.
     * @param httpMethod The HTTP method to be used for sending analytics data.
     */
    init {

        val coreExceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.core.error("Error destroying AppAnalytics: $exception")
            }
        }

        // Uses the IO dispatcher because the destruction coroutine polls with delay. The handler
        // logs failures in destroy() instead of letting them escape uncaught.
        destroyScope = CoroutineScope(Dispatchers.IO + coreExceptionHandler)

        /* save coreAnalytics */
        this.coreAnalytics = coreAnalytics
        // appParams reads context, so context must already be initialised. It is declared as a
        // property initialiser above this init block, so it runs first.
        appParams = AppParams(analyticsOptions, context)

        flags = AppAnalyticsFlags()

        /* init flow control manager */
        val repository: ParamsRepository = ParamsRepositoryImpl(
            AppParamsProvider(analyticsOptions, coreAnalytics, this),
            Log.analytics,
            StringUtil
        )
        // The handler receives the same list object that holds the listeners, so listeners added
        // or removed later are seen by the handler.
        appAnalyticsNqsRequestHandler = AppAnalyticsNqsRequestHandler(
            eventConsumer,
            httpMethod,
            coreAnalytics,
            repository,
            arrayWillSendListeners
        )

        // Registered with coreAnalytics at the end of init and unregistered in destroy(), so
        // background callbacks stop after destruction.
        appAnalyticsBackgroundDetectionListener = object : BackgroundDetectionListener {

            override fun onEnterBackground() {
                // Beats are paused only once the flags report started and background
                // auto-detection is on. Otherwise backgrounding leaves beats running.
                if (flags.isStarted() && analyticsOptions.isAutoDetectBackground()) {
                    appAnalyticsNqsRequestHandler.stopBeats()
                }
            }

            override fun onEnterForeground() {
                if (flags.isStarted() && analyticsOptions.isAutoDetectBackground()) {
                    // When the configuration has expired on return to foreground, the session flag
                    // is cleared and a fresh start is sent with the last screen name and
                    // dimensions. This start is sent without an infinity/session/stop, and beats
                    // are restarted afterwards.
                    if (coreAnalytics.isFasDataConfigExpired()) {
                        flags.isSessionStarted().set(false)
                        fireSessionStart(lastScreenName, lastDimensions)
                    }
                    appAnalyticsNqsRequestHandler.startBeats()
                }
            }
        }

        coreAnalytics.addBackgroundDetectionListener(appAnalyticsBackgroundDetectionListener)
    }

    /**
     * Starts a new session or navigates within the current session, based on the provided parameters.
     *
     * @param screenName The name of the screen or location in the app. Defaults to null.
     * @param dimensions A map of dimensions to be sent with the analytics data. Defaults to an empty [HashMap].
     * @param forceNew Whether to force a new session, even if one already exists. Defaults to false.
     */
    open fun begin(screenName: String? = null, dimensions: Map<String, String>? = HashMap(), forceNew: Boolean? = false) {
        val convertedDimensions = dimensions ?: HashMap()
        val convertedForceNew = forceNew ?: false

        // Chooses between three paths: with no session it starts one, with forceNew it stops and
        // restarts, otherwise it only sends a nav. Dimensions are ignored on the nav path.
        if (!flags.isSessionStarted().get()) {
            fireSessionStart(screenName, convertedDimensions)
        } else if(convertedForceNew){
            forceNewSession(screenName, convertedDimensions)
        } else {
            fireNav(screenName)
        }
    }

    /**
     * Starts a new session or navigates within the current session, based on the provided parameters.
     *
     * @param screenName The name of the screen or location in the app.
     * @param dimensions A map of dimensions to be sent with the analytics data.
     */
    fun begin(screenName: String?, dimensions: Map<String, String>?) {
        begin(screenName, dimensions, null)
    }

    /**
     * Starts a new session if one is not already started.
     * Otherwise, sends a navigation event with the provided screen name.
     *
     * @param screenName The name of the screen or location in the app.
     */
    fun begin(screenName: String?) {
        begin(screenName, null, null)
    }

    /**
     * Starts a new session if one is not already started.
     * Otherwise, sends a navigation event.
     */
    fun begin() {
        begin(null, null, null)
    }

    /**
     * Starts a new session with the provided screen name and dimensions.
     *
     * @param screenName The name of the screen or location in the app. Defaults to null.
     * @param dimensions A map of dimensions to be sent with the analytics data. Defaults to an empty map.
     */
    open fun fireSessionStart(screenName: String? = null, dimensions: Map<String, String>? = mutableMapOf()) {

        /* Code avoid starting session multiple times */
        val dimensionsCopy = dimensions ?: mutableMapOf()

        // getAndSet makes the start happen at most once while the flag is true. A second call
        // before stopSession clears the flag does nothing, and it does not update lastScreenName
        // or lastDimensions.
        if (!flags.isSessionStarted().getAndSet(true)) {
            /* save lastScreenName and lastDimensions */
            lastScreenName = screenName
            // Stored so a foreground return with an expired configuration can restart the session
            // with the same screen name and dimensions.
            lastDimensions = dimensionsCopy

            val paramsToSend = mutableMapOf<String, String>()
            /* update dimensions */
            AppUtils.populateDimensionsParams(dimensionsCopy, paramsToSend)

            /* update screen name */
            AppUtils.populateScreenNameParams(screenName, paramsToSend)

            /* send session start with dimensions and screen name params */
            appAnalyticsNqsRequestHandler.execute(
                "infinity/session/start",
                paramsToSend
            )

            appAnalyticsNqsRequestHandler.startBeats()
        }
    }

    /**
     * Starts a new session with the provided screen name.
     *
     * @param screenName The name of the screen or location in the app.
     */
    fun fireSessionStart(screenName: String?) {
        fireSessionStart(screenName, null)
    }

    /**
     * Starts a new session with the default parameters.
     */
    fun fireSessionStart() {
        fireSessionStart(null, null)
    }

    /**
     * Starts a new session with the provided parameters, even if a session is already started.
     *
     * @param screenName The name of the screen or location in the app. Defaults to null.
     * @param dimensions A map of dimensions to be sent with the analytics data. Defaults to an empty [mutableMapOf].
     */
    open fun forceNewSession(screenName: String? = null, dimensions: Map<String, String>? = mutableMapOf()) {
        val convertedDimensions = dimensions ?: mutableMapOf()

        if (!flags.isSessionStarted().get()) {
            fireSessionStart(screenName, convertedDimensions)
        } else {
            // Sends the stop request first, then starts the new session from the stop request's
            // callback, which runs on both outcomes. The start is therefore sent after the stop
            // request completes or fails, and is never skipped.
            stopSession(
                callback = { fireSessionStart(screenName, convertedDimensions) }
            )
        }
    }

    /**
     * Starts a new session with the provided screen name.
     *
     * @param screenName The name of the screen or location in the app.
     */
    fun forceNewSession(screenName: String?) {
        forceNewSession(screenName, null)
    }

    /**
     * Starts a new session with the default parameters.
     */
    fun forceNewSession() {
        forceNewSession(null, null)
    }

    /**
     * Navigates to a new screen within the current session.
     *
     * @param screenName The name of the screen or location in the app.
     */
    open fun fireNav(screenName: String?) {
        // Navigation is dropped while the flags do not report started. The screen name is stored
        // only when the nav is actually sent.
        if (flags.isStarted()) {
            /* save lastScreenName */
            lastScreenName = screenName

            val paramsToSend = mutableMapOf<String, String>()
            /* update screen name */
            AppUtils.populateScreenNameParams(screenName, paramsToSend)

            /* send nav with screen name param */
            appAnalyticsNqsRequestHandler.execute(
                "infinity/session/nav",
                paramsToSend
            )
        }
    }

    /**
     * Sends an event to the session infinity API with the provided [extraParams].
     *
     * @param extraParams A map of params to be sent with the event. Defaults to an empty map.
     */
    protected fun fireSessionEvent(extraParams: Map<String, String> = HashMap()) {
        appAnalyticsNqsRequestHandler.execute("infinity/session/event", extraParams)
    }

    /**
     * Sends an analytics event with the provided [eventName], [dimensions], [metrics], and [extraParams].
     *
     * @param eventName The name of the event to be sent.
     * @param dimensions A map of dimensions to be sent with the analytics data. Defaults to an empty [HashMap].
     * @param metrics A map of metrics to be sent with the analytics data. Defaults to an empty [HashMap].
     * @param extraParams A map of extra params to be sent with the analytics data. Defaults to an empty [HashMap].
     */
    open fun fireEvent(eventName: String?,
                       dimensions: Map<String, String>? = HashMap(),
                       metrics: Map<String, Double>? = HashMap(),
                       extraParams: Map<String, String>? = HashMap()
    ) {
        val convertedDimensions = dimensions ?: mutableMapOf()
        val convertedMetrics = metrics ?: mutableMapOf()
        val convertedExtraParams = extraParams ?: mutableMapOf()
        // Events are dropped, not queued, while the flags do not report started.
        if (flags.isStarted()) {
            processSessionEvent(eventName, convertedDimensions, convertedMetrics, convertedExtraParams)
        }
    }

    /**
     * Sends an analytics event with the provided [eventName], [dimensions], and [metrics].
     *
     * @param eventName The name of the event to be sent.
     * @param dimensions A map of dimensions to be sent with the analytics data.
     * @param metrics A map of metrics to be sent with the analytics data.
     */
    fun fireEvent(eventName: String?, dimensions: Map<String, String>?, metrics: Map<String, Double>?) {
        fireEvent(eventName, dimensions, metrics, null)
    }

    /**
     * Sends an analytics event with the provided [eventName] and [dimensions].
     *
     * @param eventName The name of the event to be sent.
     * @param dimensions A map of dimensions to be sent with the analytics data.
     */
    fun fireEvent(eventName: String?, dimensions: Map<String, String>?) {
        fireEvent(eventName, dimensions, null, null)
    }

    /**
     * Sends an analytics event with the provided [eventName].
     *
     * @param eventName The name of the event to be sent.
     */
    fun fireEvent(eventName: String?) {
        fireEvent(eventName, null, null, null)
    }

    /**
     * Processes a session event, adding default parameters and dispatching it to the request handler.
     *
     * @param eventName The name of the event to be sent.
     * @param dimensions A map of dimensions to be sent with the analytics data. Defaults to an empty [HashMap].
     * @param metrics A map of metrics to be sent with the analytics data. Defaults to an empty [HashMap].
     * @param extraParams A map of extra params to be sent with the analytics data. Defaults to an empty [HashMap].
     */
    protected fun processSessionEvent(eventName: String?,
                                      dimensions: Map<String, String> = HashMap(),
                                      metrics: Map<String, Double> = HashMap(),
                                      extraParams: Map<String, String> = HashMap()
    ) {
        // Works on a mutable copy so the caller's extraParams map is never modified. Event name,
        // dimensions and metrics are written in that order, so any key written later replaces an
        // earlier one.
        val consumedParams = extraParams.toMutableMap()

        /* update event name */
        AppUtils.populateEventNameParams(eventName, consumedParams)
        /* update dimensions */
        AppUtils.populateDimensionsParams(dimensions, consumedParams)
        /* update metrics */
        AppUtils.populateMetricsParams(metrics, consumedParams)

        /* send session event */
        fireSessionEvent(consumedParams)
    }

    /**
     * Ends the current session, sending an end session event with the provided [extraParams].
     *
     * @param extraParams A map of extra params to be sent with the end session event. Defaults to an empty [HashMap].
     */
    open fun end(extraParams: Map<String, String>? = HashMap()) {
        fireSessionStop(extraParams ?: mutableMapOf())
    }

    /**
     * Ends the current session.
     */
    fun end() {
        end(null)
    }

    /**
     * Ends the current session, sending an end session event with the provided [extraParams].
     *
     * @param extraParams A map of extra params to be sent with the end session event. Defaults to an empty map.
     */
    open fun fireSessionStop(extraParams: Map<String, String>? = mutableMapOf()) {
        stopSession(
            extraParams ?: mutableMapOf(),
            callback = {}
        )
    }

    /**
     * Ends the current session.
     */
    fun fireSessionStop() {
        fireSessionStop(null)
    }

    /**
     * Stops the current session, executing the provided [callback] function after the session is stopped.
     *
     * @param extraParams A map of extra params to be sent with the stop session event. Defaults to an empty map.
     * @param callback A function to be executed after the session is stopped. Defaults to an empty function.
     */
    protected fun stopSession(extraParams: Map<String, String> = mutableMapOf(), callback: (() -> Unit) = {}) {
        /* get session stopped flag and set it to false */
        if (flags.isSessionStarted().getAndSet(false)) {
            Log.analytics.verbose("App Analytics stopSession")

            appAnalyticsNqsRequestHandler.stopBeats()
            // The same callback is passed for both outcomes, so a caller waiting on the stop, such
            // as forceNewSession, continues even when the stop request fails.
            appAnalyticsNqsRequestHandler.execute("infinity/session/stop",
                extraParams,
                {
                    callback()
                },
                {
                    callback()
                }
            )
        }
    }

    /**
     * Gets the default locale as a language tag.
     */
    @get:Param(key = "language", priority = 9)
    open val language: String
        get() {
            // Turns the Locale string form into a dash-separated tag, for example "en_US" becomes
            // "en-US".
            return Locale.getDefault().toString().replace('_', '-')
        }

    /**
     * Closes the current session if it has started and destroys this AppAnalytics instance.
     */
    fun destroy() {

        // The check and the assignment below are not atomic. Each flag is volatile, so each read
        // sees the latest write, but two threads calling at the same moment could both pass this
        // check.
        if (isDestroying || isDestroyed) {
            return
        }

        isDestroying = true

        Log.analytics.warn("AppAnalytics instance destroyed through destroy()")

        // The session is ended before the handler is destroyed. If this order were swapped, the
        // handler would already be destroying when the stop request is queued.
        end()

        appAnalyticsNqsRequestHandler.destroy()

        coreAnalytics.removeBackgroundDetectionListener(appAnalyticsBackgroundDetectionListener)

        destroyScope.launch {

            try {
                // Polls the handler's isDestroyed every 50 ms for at most 1000 ms, so about 20
                // checks. On timeout this instance is still marked destroyed, even if the handler
                // has not finished.
                withTimeout(1000) {
                    while (!appAnalyticsNqsRequestHandler.isDestroyed) {
                        delay(50)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.analytics.error("Timeout while waiting for AppAnalyticsNqsRequestHandler to be destroyed. Destroyed AppAnalytics only.")
            }

            // Runs after a normal exit and after a caught timeout, so isDestroyed becomes true in
            // both cases. Until then only isDestroying is set, and destroy() returns early for
            // both states.
            isDestroyed = true
        }.invokeOnCompletion {
            // Cancels the scope once the destruction coroutine completes, so destroyScope runs no
            // further work after one destroy() call. A failure while cancelling is ignored.
            try {
                destroyScope.cancel("AppAnalytics instance destroyed through destroy()")
            } catch (e: Exception) {
            }
        }

    }
}
