package com.npaw.balancer

import android.content.Context
import android.os.SystemClock
import com.npaw.balancer.analytics.BalancerAdapter
import com.npaw.balancer.diagnostics.BalancerDiagnostics
import com.npaw.balancer.models.api.ApiInterface
import com.npaw.balancer.models.api.Settings
import com.npaw.balancer.models.api.SwitchingMethod
import com.npaw.balancer.models.stats.BalancerStats
import com.npaw.balancer.providers.CdnProviderFactory
import com.npaw.balancer.providers.P2pProviderFactory
import com.npaw.balancer.providers.ProviderFactory
import com.npaw.balancer.providers.ProviderLoader
import com.npaw.balancer.stats.BalancerOkHttpEventListener
import com.npaw.balancer.stats.BalancerStatsProvider
import com.npaw.balancer.stats.StatsCollector
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.balancer.utils.extensions.MOSHI
import com.npaw.balancer.utils.extensions.createBalancerApiOkHttpClient
import com.npaw.balancer.utils.extensions.isManifest
import com.npaw.balancer.utils.extensions.isManifestSpecialDelimiters
import com.npaw.balancer.utils.network.CompositeEventListener
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.NpawCore
import com.npaw.shared.diagnostics.DiagnosticOptions
import com.npaw.shared.extensions.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.regex.PatternSyntaxException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class Balancer(
    val accountCode: String,
    override val options: BalancerOptions,
    val context: Context,
    diagnosticOptions: DiagnosticOptions,
    okHttpClient: OkHttpClient = OkHttpClient(),
    internal val core: NpawCore,
    eventConsumer: EventConsumer,
    method: HttpMethod,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val statsCollector: StatsCollector = StatsCollector(),
    private val providerFactories: List<ProviderFactory> = buildList {
        /**
         * The P2P factory is added only when the P2P addon class is on the classpath. Otherwise
         * only the CDN factory is used.
         */
        try {
            Class.forName("com.npaw.p2p.P2PPluginInfo")
            this += P2pProviderFactory(accountCode, options, context, statsCollector, core)
            Log.balancer.debug("Adding P2P provider factory")
        } catch (e: ClassNotFoundException) {
            Log.balancer.debug("Skipping P2P provider factory creation because of missing P2P addon dependency")
        }

        Log.balancer.debug("Adding CDN provider factory")
        this += CdnProviderFactory(accountCode, options, core)
    }.toList(),
) : BalancerStatsProvider {

    companion object {
        const val PRODUCT_KEY = "balancer"
        const val AS_ENABLED = "activeSwitching"
        const val PROFILE_NAME = "profileName"
        const val BUCKET_NAME = "bucketName"
        const val DECISION_FINISHED = "decisionFinished"
        const val LAST_USED_CDN = "lastUsedCDN"
    }

    override val version: String = "7.2.23"

    private var destroyed: Boolean = false

    /**
     * Holds the user's OkHttpClient and the balancer client built on top of it.
     */
    private val okHttpClientProvider = OkHttpClientProvider(okHttpClient)

    val diagnostics = BalancerDiagnostics(this, diagnosticOptions, eventConsumer, providerFactories)
    private val balancerAdapter = BalancerAdapter(
        balancer = this,
        consumer = eventConsumer,
        method = method,
        core = core,
        diagnostics = diagnostics,
        statsCollector = statsCollector,
    )

    private val apiScope: CoroutineScope =
        CoroutineScope(
            SupervisorJob() + defaultDispatcher +
                    BalancerApiScopeLambdaInlinedCoroutineExceptionHandlerClosure2x1(CoroutineExceptionHandler.Key, this)
        )

    private var currentManifestUrlString: String? = null
    private var previousManifestUrlString: String? = null
    private val host = "https://api.balancer.example/"
    private val devHost = "https://stage-api.balancer.example/"
    // isDev decides which host both the decision API and its Retrofit base URL use.
    private val npawEndpoint = if (options.isDev) devHost else host

    /**
     * Tracks when the API settings were last fetched for each manifest URL.
     * Expired entries are removed and the map is limited to [maxManifestsInMap] entries,
     * dropping the oldest ones first.
     */
    private var manifestCallTimestamps = mutableMapOf<String, Long>()
    // Together with the trimming in reloadManifestApiSettings, this caps the map so repeated
    // distinct manifest URLs cannot grow it without bound.
    private val maxManifestsInMap = 10

    val client get() = okHttpClientProvider.balancerClient

    /**
     * Defines the decision API.
     */
    internal val api: ApiInterface = Retrofit.Builder()
        .client(createBalancerApiOkHttpClient(okHttpClient))
        .baseUrl(npawEndpoint)
        .addConverterFactory(MoshiConverterFactory.create(MOSHI))
        .build()
        .create(ApiInterface::class.java)

    /**
     * Witness of the latest-fetched API settings.
     */
    private val manifestSettingsState = MutableStateFlow(Settings())

    /**
     * The latest manifest response settings (API response).
     */
    override val currentSettings: Settings
        get() = manifestSettingsState.value

    private val providerLoader = ProviderLoader(
        accountCode,
        options,
        context,
        providerFactories,
        statsCollector,
        diagnostics,
        core,
        okHttpClientProvider,
        defaultDispatcher,
        ioDispatcher,
    )

    override val stats: BalancerStats get() = statsCollector.getStats()

    init {
        // Force an API call when the option forceDecisionCall is set.
        if (options.forceDecisionCall) {
            // "/" is used as a placeholder manifest URL so that the decision call happens before
            // any manifest is intercepted. It also becomes currentManifestUrlString, so a periodic
            // loop refreshes it until a real manifest replaces it.
            reloadManifestApiSettings("/", SystemClock.elapsedRealtime())
        }

        if (options.updateTime > 0) {
            // Periodic manifest API reloads if option updateTime is set.
            apiScope.launch {
                // The URL is read on every iteration, so the loop always refreshes the most
                // recently seen manifest. Nothing is fetched until a manifest has been seen.
                while (isActive) {
                    val manifestUrlString = currentManifestUrlString
                    if (manifestUrlString != null) {
                        // Reload if valid manifest present.
                        val startTimestamp = SystemClock.elapsedRealtime()
                        reloadManifestApiSettings(manifestUrlString, startTimestamp)
                    }

                    // updateTime is in seconds. With a value of 60, the manifest is refreshed
                    // about every 60 seconds plus the time the fetch takes.
                    delay(options.updateTime.toDuration(DurationUnit.SECONDS))
                }
            }
        }
    }

    fun setCustomOkHttpClient(client: OkHttpClient) {
        okHttpClientProvider.okHttpClient = client
    }

    /**
     * Fetches new API settings for a manifest request of the given URL, with parameters taken
     * from the options.
     * @param manifestUrl The manifest URL you want new API settings for.
     */
    private suspend fun fetchManifestApiSettings(manifestUrl: String): Settings = coroutineScope {
        Log.balancer.debug("Fetching API Settings (profile=${options.profileName}) for $manifestUrl")
        // Skip parameters whose option is not set
        val defaultParams = listOfNotNull(
            options.bucketName?.let { "originCode" to it },
            "live" to options.isLive.toString(),
            options.userAgent?.let { "userAgent" to it },
            options.protocol?.let { "protocol" to it },
            options.token?.let { "token" to it },
            options.nva?.let { "nva" to it.toString() },
            options.nvb?.let { "nvb" to it.toString() },
            options.dynamicRules?.let { "dynamicRules" to it.toString() },
            "extraData" to "true",
            "npawPluginInfo" to "true",
            "v" to "7.2.23",
        ).toMap() // Convert the list to a map
        val response = withContext(
            ioDispatcher,
            BalancerFetchManifestApiSettingsSettingsClosure2x1(this@Balancer, manifestUrl, defaultParams)
        )
        Log.balancer.debug("Fetched API Settings (profile=${options.profileName}): $response")
        response
    }

    /**
     * Reloads the API settings for a given manifest URL.
     *
     * ** Warning - this is a non-blocking function! **
     *
     * @param manifestUrl The manifest URL to reload the API settings for.
     * @param startTimestamp A start timestamp, retrieved most of the time from [SystemClock.elapsedRealtime].
     */
    private fun reloadManifestApiSettings(manifestUrl: String, startTimestamp: Long) {
        // Skip reloading API settings if this new manifest is strictly the same as the last time, the decision
        // call wait time hasn't elapsed yet and periodic updates are disabled.
        val prevManifestUrlString = currentManifestUrlString
        // The previous and current URLs are updated before the skip check, so a skipped reload
        // still leaves this manifest as the one the periodic loop will refresh.
        previousManifestUrlString = prevManifestUrlString
        currentManifestUrlString = manifestUrl
        // The reload is skipped only when all three hold: the URL repeats the last one, the
        // previous settings are still inside their wait time, and periodic updates are off. With
        // updateTime above zero, a repeated URL always goes on to the per-manifest check below.
        if (manifestUrl == prevManifestUrlString
            && currentSettings.withinDecisionCallWaitTime && options.updateTime == 0L
        ) {
            Log.balancer.info {
                val timeSince = currentSettings.durationSinceInitMilliseconds / 1000.0
                "Ignoring API Settings reload for $currentManifestUrlString due to same API Settings " +
                        "fetched $timeSince seconds ago, " +
                        "with a wait time until next API Settings of ${currentSettings.decisionCallWaitTime / 1000.0} " +
                        "seconds"
            }
            return
        }

        // Launch new API call
        apiScope.launch {
            val decisionReloadIntervalPerManifestMilliseconds =
                currentSettings.decisionReloadIntervalPerManifestMilliseconds
            // Check if we've attempted to reload the API Settings for this manifest URL recently
            val lastReloadTimestamp = manifestCallTimestamps[manifestUrl]
            if (lastReloadTimestamp != null) {
                // Both timestamps come from SystemClock.elapsedRealtime, so the delta is
                // unaffected by wall-clock changes. The stored timestamp is written only after a
                // fetch completes, so a failed fetch never blocks a retry.
                val delta = startTimestamp - lastReloadTimestamp
                if (delta < decisionReloadIntervalPerManifestMilliseconds) {
                    Log.balancer.debug(
                        "[Decision] Skipping API call (decision) for $manifestUrl as it was successfully called " +
                                "${delta}ms ago (minimum reload interval: ${decisionReloadIntervalPerManifestMilliseconds}ms)"
                    )
                    return@launch
                }
            }

            // DECISION_FINISHED is set to false and the per-decision variables are cleared before
            // the fetch. This keeps consumers from reading a profile, bucket or switching flag
            // left over from an earlier decision while the new one is in flight.
            core.registerCommonVariable(PRODUCT_KEY, DECISION_FINISHED, false)
            core.unregisterCommonVariable(PRODUCT_KEY, PROFILE_NAME)
            core.unregisterCommonVariable(PRODUCT_KEY, BUCKET_NAME)
            core.unregisterCommonVariable(PRODUCT_KEY, AS_ENABLED)


            val newApiSettings = fetchManifestApiSettings(manifestUrl)
            // The new settings are published before the timestamp bookkeeping. Requests
            // intercepted from this point on use the new CDN host set.
            manifestSettingsState.value = newApiSettings

            diagnostics.registerManifestApiSettings(newApiSettings)

            if (newApiSettings.debug == true) {
                com.npaw.core.util.extensions.Log.level = com.npaw.core.util.extensions.Log.Level.VERBOSE
            }

            options.profileName?.let {
                core.registerCommonVariable(PRODUCT_KEY, PROFILE_NAME, it)
            }
            options.bucketName?.let {
                core.registerCommonVariable(PRODUCT_KEY, BUCKET_NAME, it)
            }
            core.registerCommonVariable(
                PRODUCT_KEY,
                AS_ENABLED,
                newApiSettings.activeSwitching != SwitchingMethod.NONE
            )
            // DECISION_FINISHED is marked true only after every decision variable for the new
            // settings has been registered.
            core.registerCommonVariable(PRODUCT_KEY, DECISION_FINISHED, true)


            // Remove entries from the manifest call timestamps that have expired according to their reload interval
            val prevManifestCallTimestamps = manifestCallTimestamps.keys.toSet()
            val now = SystemClock.elapsedRealtime()
            manifestCallTimestamps = buildMap {
                for ((key, value) in manifestCallTimestamps) {
                    // Only add entries that haven't expired yet
                    if (value > now - decisionReloadIntervalPerManifestMilliseconds) {
                        put(key, value)
                    }
                }
            }.toMutableMap()

            // If we're exceeding the maxManifestsInMap limit, we need to remove the oldest entries
            while (manifestCallTimestamps.size >= maxManifestsInMap) {
                // The loop stops at one below the limit so that adding the current manifest on the
                // next step keeps the map at most maxManifestsInMap entries. Dropping the smallest
                // timestamp removes the least recently fetched manifest first.
                val entryToRemove = manifestCallTimestamps.minByOrNull { it.value }
                if (entryToRemove != null) {
                    manifestCallTimestamps.remove(entryToRemove.key)
                }
            }

            manifestCallTimestamps[manifestUrl] = now
            val newManifestCallTimestamps = manifestCallTimestamps.keys.toSet()

            // Log the manifest URLs that were removed as a result of expiration or size limit
            val removedManifestUrls = prevManifestCallTimestamps.subtract(newManifestCallTimestamps)
            removedManifestUrls.forEach {
                Log.balancer.verbose("[Decision] Removed $it from reload limit map due to expiration or size limit (decision)")
            }

            Log.balancer.verbose("[Decision] Added / updated $manifestUrl to reload limit map")

            statsCollector.responseUUID = newApiSettings.UUID
            statsCollector.activeSwitching = newApiSettings.activeSwitching
            // The CDN priority is only updated when the API returns at least one CDN, so the
            // stats, provider loader and factory updates below always run.
            if (newApiSettings.providersCdnList.isNotEmpty()) {
                statsCollector.cdnPriority = newApiSettings.providersCdnList.first().name
            }
            statsCollector.announcedCdns = newApiSettings.providersCdnList.size

            val response = SystemClock.elapsedRealtime()
            // The reported latency runs from the moment the reload was requested, taken from the
            // intercept or timer, to the response. It therefore includes any time spent waiting in
            // the scope before the fetch started.
            statsCollector.onSucessfullApiResponse(response - startTimestamp)

            providerLoader.onManifestAPISettings(newApiSettings)

            providerFactories.forEach {
                it.onManifestApiSettings(newApiSettings, manifestUrl)
            }

            Log.balancer.debug("[Decision] Reloaded API Settings for $manifestUrl: $newApiSettings")
        }
    }

    /**
     * OkHttp interception function to handle manifest and chunk requests.
     */
    internal fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // After destroy, every request passes straight through without touching the balancer.
        if (destroyed) return chain.proceed(request)

        val url = request.url

        // Reload API Settings if this is a manifest request
        if (
            (options.allowSpecialDelimitersInUrl && url.isManifestSpecialDelimiters()) ||
            url.isManifest()
        ) {
            // reloadManifestApiSettings returns at once. The manifest request goes ahead with the
            // settings that are current now, and new settings apply to later requests.
            reloadManifestApiSettings(url.toString(), SystemClock.elapsedRealtime())
            // Sequentially enforce call for manifest and read response
            val response = chain.proceed(request)
            // Record the manifest content
            try {
                // peekBody copies the body without consuming it, so the response can still be
                // returned to the caller with its full content. Parse failures are only logged and
                // the response is returned unchanged.
                val manifestContent = response.peekBody(Long.MAX_VALUE).string()
                statsCollector.onNewManifest(manifestContent)
            } catch (e: Throwable) {
                Log.balancer.warn("Could not parse manifest content : $e")
            }
            return response
        }

        val currentSettings = this.currentSettings

        // Defines the whitelisted domains (defined by the user and the API provider list).
        val domainWhitelist = options.domainWhitelist?.filterNotNull() ?: listOf()

        // A host is balanced when it is an active CDN host from the API or a user-whitelisted
        // domain. When both are empty, only the regex list can let a request through.
        val activeCdnList = currentSettings.getActiveCdnHostSet() + domainWhitelist

        // Defines the whitelisted domains through regex (defined by the user).
        val domainWhitelistRegex = options.domainWhitelistRegex?.filterNotNull() ?: listOf()

        // Bypass if this URL host isn't whitelisted or matching one of the user's whitelisted regex.
        if (activeCdnList.isEmpty() || !activeCdnList.contains(url.host)) {
            val matchesRegex = domainWhitelistRegex.any { pattern ->
                try {
                    // Patterns are compiled on every request. matches() requires the whole host to
                    // match, not a substring.
                    url.host.matches(pattern.toRegex())
                } catch (e: PatternSyntaxException) {
                    Log.balancer.verbose("Ignoring invalid regex pattern: $pattern")
                    false // Skip invalid patterns
                }
            }
            if (!matchesRegex) {
                Log.balancer.warn(
                    "Bypassed $url because its host is not one of the currently active CDN hosts: ${currentSettings.getActiveCdnHostSet()}, nor one of the whitelisted domains $domainWhitelist, nor matches the whitelist regex patterns $domainWhitelistRegex"
                )
                return chain.proceed(request)
            }
        }

        // Log the request
        Log.balancer.debug("Intercepted - $url")

        // Register the request intercept in the diagnostics
        diagnostics.registerRequestIntercept()

        return providerLoader.intercept(chain, currentSettings)
    }

    /**
     * Destroys the balancer instance.
     */
    fun destroy() {
        // This guard makes repeated calls a no-op. The destroyed flag also makes intercept pass
        // requests through from now on.
        if (destroyed) return
        Log.balancer.warn("CDN Balancer instance destroyed through destroy()")
        destroyed = true
        // Cleanup runs inside apiScope and the scope is cancelled only once it completes, so the
        // cancel cannot interrupt providerLoader, factory or stats shutdown.
        apiScope.launch {
            providerLoader.destroy()
            providerFactories.forEach { it.destroy() }
            statsCollector.shutdown()
        }.invokeOnCompletion {
            try {
                apiScope.cancel("CDN Balancer instance destroyed through destroy()")
            } catch (e: Exception) {
                Log.balancer.error("CDN Balancer instance error on destroy(): $e")
            }
        }
        // The diagnostics report is sent right away, without waiting for the asynchronous cleanup
        // to finish.
        diagnostics.report()
    }

    inner class OkHttpClientProvider(client: OkHttpClient) {
        var okHttpClient: OkHttpClient = client
            set(value) {
                // Assigning balancerClient runs its private setter, which wraps the new client
                // with the balancer interceptor and listener. Both clients change together.
                balancerClient = value
                field = value
            }

        // The setter takes the plain client and stores the balancer client built from it
        var balancerClient: OkHttpClient = buildBalancerClient(client)
            private set(value) {
                field = buildBalancerClient(value)
            }

        private fun buildBalancerClient(client: OkHttpClient): OkHttpClient {
            // The client's own event listener factory is kept and combined with the balancer's
            // listener, so events from the caller's client still reach its own listeners.
            return client.newBuilder()
                .addInterceptor(BalancerOkHttpClientProviderClosure(this@Balancer))
                .eventListenerFactory(
                    CompositeEventListener.Factory(
                        listOf(
                            client.eventListenerFactory,
                            BalancerOkHttpEventListener.Factory(providerFactories),
                        )
                    )
                )
                .build()
        }
    }
}
