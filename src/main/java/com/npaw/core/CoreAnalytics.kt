/*
 * Acts as the analytics core for one account code: it turns caller maps into DataEvent objects and
 * routes each one by EventConsumer to the NQS service, the offline store or a discard path.
 * One-off pushes go straight to handleData. Periodic pushes keep one PushDataTimer per caller key,
 * and each tick rebuilds its payload from request-param callbacks. The NQS service and the offline
 * controller share one coroutine scope. destroy() stops the timers first, then the services and
 * database, and cancels the scope last.
 */
package com.npaw.core

import android.app.Activity
import android.app.Application
import android.os.Build
import com.npaw.core.consumers.nqs.NqsAnalyticsService
import com.npaw.core.consumers.nqs.fastdata.FastDataConfig
import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.core.consumers.persistance.CoreSharedPreferences
import com.npaw.core.consumers.persistance.OfflineEventsController
import com.npaw.core.consumers.persistance.db.DataEventDatabaseRepository
import com.npaw.core.consumers.persistance.db.DatabaseHelper
import com.npaw.core.data.DataEvent
import com.npaw.core.listeners.background.BackgroundDetectionLifecycleCallback
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.core.options.CoreOptions
import com.npaw.core.params.CoreParams
import com.npaw.core.util.Timer
import com.npaw.core.util.extensions.CoroutineFuture
import com.npaw.core.util.extensions.putAllIfAbsent
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.NpawCore
import com.npaw.shared.core.params.Param
import com.npaw.shared.extensions.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.future.future
import validation.Validator
import java.util.concurrent.Future

class CoreAnalytics(
    override val accountCode: String,
    fastDataConfig: FastDataConfig,
    sdkVersion: String,
    validator: Validator,
    options: CoreOptions,
    val application: Application,
    fastDataService: FastDataService,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
): NpawCore {


    private val backgroundDetectionListener: BackgroundDetectionLifecycleCallback = BackgroundDetectionLifecycleCallback()

    /**
     * Kotlin runs initializers in textual order, so this block must stay below
     * backgroundDetectionListener or it would register a null callback.
     */
    init {
        application.registerActivityLifecycleCallbacks(backgroundDetectionListener)
    }

    /**
     * Maps a key to a map of names and their values, and is only touched inside
     * synchronized(commonVariables). The get, register and unregister methods below are the only
     * users.
     */
    private val commonVariables = mutableMapOf<String, MutableMap<String, Any?>>()

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling its siblings. This scope
     * is handed to both nqsService and offlineEventsController, so cancelling it in destroy()
     * stops their work too.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher + CoreAnalyticsCoroutineScopeLambdaInlinedCoroutineExceptionHandlerClosure1x1(CoroutineExceptionHandler.Key))

    private val nqsService: NqsAnalyticsService = NqsAnalyticsService(
        coroutineScope = coroutineScope,
        dataConfig = fastDataConfig,
        validator = validator,
        sdkVersion = sdkVersion,
        fastDataService = fastDataService,
    )

    private val dbHelper = DatabaseHelper(application)
    private val dataEventDatabaseRepository = DataEventDatabaseRepository(databaseHelper = dbHelper)

    /**
     * Sends stored events through the same nqsService instance that handles live NQS events.
     */
    private val offlineEventsController = OfflineEventsController(
        accountCode = accountCode,
        coroutineScope = coroutineScope,
        dataEventRepository = dataEventDatabaseRepository,
        nqsAnalyticsService = nqsService
    )

    /**
     * Holds the live periodic timers by caller key. Every read and write is guarded by
     * synchronized(pushDataTimers).
     */
    private val pushDataTimers = mutableMapOf<String, PushDataTimer>()

    val coreSharedPreferences: CoreSharedPreferences = CoreSharedPreferences(application)

    /**
     * Must be declared after coreSharedPreferences, because its initializer reads that field.
     */
    override val coreParams: CoreParams = CoreParams(options, coreSharedPreferences)

    /**
     * Reads the config from nqsService on each access, so token and pingTime follow any config the
     * service later replaces.
     */
    val fastDataConfig: FastDataConfig
        get() = nqsService.fastDataConfig

    val isFasDataConfigExpired: Boolean
        get() = nqsService.isFasDataConfigExpired

    override val token: String
        get() = fastDataConfig.token

    @get:Param(key = "pingTime", priority = 10)
    override val pingTime: Int
        get() = fastDataConfig.pingTime

    override val isEnabled: Boolean
        get() = coreParams.isEnabled

    /**
     * On null service, method or data, the request is dropped and only onFail runs. A null
     * consumer falls back to NQS, and missing callbacks get no-op defaults.
     */
    override fun pushData(
        consumer: EventConsumer?,
        service: String?,
        method: HttpMethod?,
        data: Map<*, *>?,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        // Check for null parameters
        if (service == null || method == null || data == null) {
            Log.core.warn("PushData called with null parameters: service=${if (service == null) "null" else "set"}, method=${if (method == null) "null" else "set"}, data=${if (data == null) "null" else "set"}. Ignoring request.")
            
            // Call the failure callback if provided
            onFail?.invoke()
            return
        }
        
        val safeConsumer = consumer ?: EventConsumer.NQS
        val safeOnSuccess = onSuccess ?: CoreAnalyticsPushDataOnSuccessCallbackClosure
        val safeOnFail = onFail ?: CoreAnalyticsPushDataOnFailCallbackClosure

        // Entries with a null key or value are dropped, and the rest are turned into strings. For
        // example, {"a" to 1, null to 2, "b" to null} becomes {"a" to "1"}.
        val finalData = data
            .filterKeys { it != null }
            .filterValues { it != null }
            .mapKeys { it.key.toString() }
            .mapValues { it.value.toString() }
        val dataEvent = DataEvent(
            accountCode = accountCode,
            name = service,
            data = finalData
        )
        handleData(safeConsumer, dataEvent, method, safeOnSuccess, safeOnFail)
    }

    /**
     * On null key, service, method, interval or requestParams, nothing is scheduled and no
     * callback runs, unlike pushData.
     */
    override fun pushPeriodicDataFromCallback(
        key: String?,
        consumer: EventConsumer?,
        service: String?,
        intervalMs: Long?,
        method: HttpMethod?,
        requestParams: NpawCore.RequestParams?,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        // Check for null parameters
        if (key == null || service == null || method == null || intervalMs == null || requestParams == null) {
            Log.core.warn("Push Periodic Data called with null parameters: key=${if (key == null) "null" else "set"}, service=${if (service == null) "null" else "set"}, intervalMS=${if (intervalMs == null) "null" else "set"}, method=${if (method == null) "null" else "set"}, requestParams=${if (requestParams == null) "null" else "set"}. Ignoring request.")
            return
        }
        
        val safeConsumer = consumer ?: EventConsumer.NQS
        val safeOnSuccess = onSuccess ?: CoreAnalyticsPushPeriodicDataFromCallbackOnSuccessCallbackClosure
        val safeOnFail = onFail ?: CoreAnalyticsPushPeriodicDataFromCallbackOnFailCallbackClosure
        // Clamps the interval to at least 1000 ms: 250 becomes 1000, while 5000 stays 5000.
        val safeIntervalMs = maxOf(intervalMs, 1000L) // Ensure minimum interval of 1 second

        // Holds the lock across the check and the create or replace, so two calls with the same
        // key cannot both see no timer. createTimer takes the same monitor again, which is allowed
        // because JVM monitors are reentrant.
        synchronized(pushDataTimers) {
            if (pushDataTimers.containsKey(key)) {
                updatePushDataTimer(key, safeConsumer, service, method, safeIntervalMs, requestParams, safeOnSuccess, safeOnFail)
            } else {
                createTimer(key, safeConsumer, service, method, safeIntervalMs, requestParams, safeOnSuccess, safeOnFail)
            }
        }
    }

    override fun unregisterPeriodicPush(key: String?) {
        synchronized(pushDataTimers) {
            pushDataTimers[key]?.timer?.destroy()
            pushDataTimers.remove(key)
        }
    }

    /**
     * Tracks one periodic push. The public lists are read-only views over the private ArrayLists,
     * so they show every later registration.
     */
    internal inner class PushDataTimer(val key: String, val service: String, timeoutMs: Long) {

        val timer: Timer = Timer(null, timeoutMs)

        private val _requestParams = ArrayList<NpawCore.RequestParams>()
        val requestParams: List<NpawCore.RequestParams> = _requestParams

        private val _onSuccessCallback = ArrayList<() -> Unit>()
        val onSuccessCallback: List<() -> Unit> = _onSuccessCallback

        private val _onFailCallback = ArrayList<() -> Unit>()
        val onFailCallback: List<() -> Unit> = _onFailCallback

        fun registerPushDataRequestParams(
            requestParams: NpawCore.RequestParams,
            onSuccess: (() -> Unit)?,
            onFail: (() -> Unit)?
        ) {
            this._requestParams.add(requestParams)

            if (onSuccess != null) {
                _onSuccessCallback.add(onSuccess)
            }

            if (onFail != null) {
                _onFailCallback.add(onFail)
            }
        }
    }

    /**
     * Destroys the old timer for the key and builds a new one. The new timer holds only the latest
     * request params and callbacks, and its countdown starts from zero.
     */
    private fun updatePushDataTimer(
        key: String,
        consumer: EventConsumer,
        service: String,
        method: HttpMethod,
        timeoutMs: Long,
        requestParams: NpawCore.RequestParams,
        onSuccess: () -> Unit = CoreAnalyticsUpdatePushDataTimerClosure,
        onFail: () -> Unit = CoreAnalyticsUpdatePushDataTimerClosure2
    ) {
        unregisterPeriodicPush(key)
        createTimer(key, consumer, service, method, timeoutMs, requestParams, onSuccess, onFail)
    }

    private fun createTimer(
        key: String,
        eventConsumer: EventConsumer,
        service: String,
        method: HttpMethod,
        timeoutMs: Long,
        requestParams: NpawCore.RequestParams,
        onSuccess: () -> Unit = CoreAnalyticsCreateTimerClosure,
        onFail: () -> Unit = CoreAnalyticsCreateTimerClosure2
    ) {
        // Order here: attach the tick listener, register the first params, start the timer, then
        // publish it in the map.
        val pushDataTimer = PushDataTimer(key, service, timeoutMs)
        pushDataTimer.timer.addTimerCallback(object: Timer.TimerEventListener {
            override fun onTimerEvent(timeMs: Long) {
                // isDestroyed is set under the lock before the timers are destroyed, so a tick
                // already running stops here instead of sending after shutdown.
                if (isDestroyed) return
                // When no request param yields any String-to-String entry, this tick sends
                // nothing.
                val data = combineRequestParamsData(pushDataTimer.requestParams) ?: return
                handleData(eventConsumer, DataEvent(accountCode = accountCode, name = pushDataTimer.service, data = data), method, CoreAnalyticsCreateTimerOnTimerEventClosure3x1x1(pushDataTimer), CoreAnalyticsCreateTimerOnTimerEventClosure3x1x2(pushDataTimer))
            }
        })
        pushDataTimer.registerPushDataRequestParams(requestParams, onSuccess, onFail)
        pushDataTimer.timer.start()

        synchronized(pushDataTimers) {
            pushDataTimers[pushDataTimer.key] = pushDataTimer
        }
    }

    /**
     * Invokes each RequestParams and keeps only entries whose key and value are both Strings.
     * Results that are not a Map are skipped. It returns null instead of an empty map, so callers
     * can skip sending.
     */
    private fun combineRequestParamsData(requestParams: List<NpawCore.RequestParams>): Map<String, String>? {
        val finalData = mutableMapOf<String, String>()
        for (params in requestParams) {
            val data = params().let { it as? Map<*,*> }?.filterKeys { it is String }?.filterValues { it is String }?.mapKeys { it.key as String }?.mapValues { it.value as String } ?: continue
            finalData.putAllIfAbsent(data)
        }
        return finalData.ifEmpty { null }
    }

    /**
     * CompletableFuture, which backs coroutineScope.future, needs API 24 (N). Older devices get a
     * CoroutineFuture on the same scope.
     */
    override fun sendNoOfflineEvents(): Future<Int> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            coroutineScope.future(block = CoreAnalyticsSendNoOfflineEventsClosure())
        } else {
            CoroutineFuture(coroutineScope, CoreAnalyticsSendNoOfflineEventsClosure2())
        }
    }

    override fun sendAllOfflineEvents(): Future<Int> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                coroutineScope.future {
                    return@future offlineEventsController.sendOfflineEvents()
                }
            }

            else -> {
                CoroutineFuture(coroutineScope) {
                    offlineEventsController.sendOfflineEvents()
                }
            }
        }
    }

    /**
     * The else branch runs neither callback, so a consumer not listed here gets no reply.
     * BLACK_HOLE logs the event and reports success.
     */
    private fun handleData(consumer: EventConsumer, data: DataEvent, method: HttpMethod, onSuccess: () -> Unit, onFail: () -> Unit) {
        when (consumer) {
            EventConsumer.NQS -> nqsService.send(data, method, onSuccess, onFail)
            EventConsumer.OFFLINE -> offlineEventsController.store(data, onSuccess, onFail)

            EventConsumer.BLACK_HOLE -> {
                Log.core.warn("Discarding event ${data.name} with data ${data.data}")
                onSuccess()
            }

            else -> {}
        }
    }

    /**
     * Returns null when the key or name is null, or when nothing is stored under them.
     */
    override fun getCommonVariable(key: String?, name: String?): Any? =
        if (key == null) { null } else if (name == null) { null } else synchronized(commonVariables) { commonVariables[key]?.get(name) }


    /**
     * Null values are ignored, so a stored entry is never null. The first name under a new key
     * creates that key's inner map.
     */
    override fun registerCommonVariable(key: String?, name: String?, value: Any?) {
        if (key == null) { return }
        if (name == null) { return }
        if (value == null) { return }
        synchronized(commonVariables) {
            if (commonVariables.containsKey(key)) commonVariables[key]?.put(name, value)
            else {
                commonVariables[key] = mutableMapOf()
                commonVariables[key]?.put(name, value)
            }
        }
    }

    /**
     * Removing the last name leaves an empty inner map behind for the key.
     */
    override fun unregisterCommonVariable(key: String?, name: String?) {
        if (key == null) { return }
        if (name == null) { return }
        synchronized(commonVariables) { if (commonVariables.containsKey(key)) { commonVariables[key]?.remove(name) } }
    }

    val currentActivity: Activity?
        get() = backgroundDetectionListener.currentActivity

    fun addBackgroundDetectionListener(listener: BackgroundDetectionListener) {
        backgroundDetectionListener.addBackgroundDetectionListener(listener)
    }

    fun removeBackgroundDetectionListener(listener: BackgroundDetectionListener) {
        backgroundDetectionListener.removeBackgroundDetectionListener(listener)
    }

    /**
     * Runs synchronously up to the launch. The timers are stopped and cleared under the lock
     * before the service and database cleanup is scheduled.
     */
    override fun destroy() {
        Log.core.warn("CoreAnalytics instance destroyed through destroy()")
        synchronized(pushDataTimers) {
            isDestroyed = true
            pushDataTimers.keys.forEach {
                pushDataTimers[it]?.timer?.destroy()
            }
            pushDataTimers.clear()
        }
        // Waits 100 ms, then destroys nqsService and closes the database on the scope. The scope
        // is cancelled only once that coroutine completes, and any exception from cancel() is
        // ignored.
        coroutineScope.launch {
            delay(100)
            nqsService.destroy()
            dbHelper.close()
        }.invokeOnCompletion {
            try {
                coroutineScope.cancel()
            } catch (e: Exception) {

            }
        }
        application.unregisterActivityLifecycleCallbacks(backgroundDetectionListener)
        backgroundDetectionListener.destroy()
    }

    /**
     * Volatile because timer ticks read it without holding the pushDataTimers lock.
     */
    @Volatile
    private var isDestroyed = false
}
