/*
 * Builds the ordered list of providers to try for the next request. Providers from every factory
 * are pooled, filtered by validity (testing validity when probing is disabled), then ordered by
 * the configured switching method. Both orderings can promote one trial provider, found by
 * comparing candidates against the provider that served the last video segment through
 * shouldBeTried. That last-used provider is mutable shared state set from outside; while it is
 * null no trial provider is chosen.
 */
package com.npaw.balancer.providers

import android.os.SystemClock
import com.npaw.balancer.BalancerOptions
import com.npaw.balancer.diagnostics.BalancerDiagnostics
import com.npaw.balancer.models.api.Settings
import com.npaw.balancer.models.api.SwitchingMethod
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log
import common.ResourceUrl

class ActiveSwitcher(
    private val providerFactories: List<ProviderFactory>,
    private val diagnostics: BalancerDiagnostics,
    private val options: BalancerOptions
) {

    /**
     * Read by both orderings and by the latency-based estimate; null disables trial selection and
     * makes that estimate return null.
     */
    internal var providerUsedForLastVideoSegment: Provider? = null

    fun sortedValidProviders(settings: Settings, resourceUrl: ResourceUrl): List<Provider> {

        val providers = providerFactories.flatMap {
            it.getAndBindProviders(settings, resourceUrl)
        }.filter {
            // A noProbing value in settings overrides the option default.
            if (settings.noProbing ?: options.noProbing) {
                it.isValidForTesting
            } else {
                it.isValid
            }
        }

        val sortedProviders = when (settings.activeSwitching) {
            SwitchingMethod.QUALITY_PRIORITY -> providers.sortedByQualityPriority(settings)
            SwitchingMethod.CDN_PRIORITY -> providers.sortedByCdnPriority(settings)
            // NONE keeps the flattened factory order unchanged.
            SwitchingMethod.NONE -> providers
        }

        diagnostics.registerActiveCdnList(settings.activeCdnList)
        Log.balancer.debug("Switcher: CDN order for next request: ${sortedProviders.map { it.name }}")
        return sortedProviders
    }

    private fun List<Provider>.sortedByQualityPriority(settings: Settings): List<Provider> {
        // The trial provider is the first candidate, in comparator order, whose estimate is close
        // enough to the last used provider's bandwidth.
        val trialCdn: Provider? = providerUsedForLastVideoSegment?.let { used ->
            val targetBandwidth = used.emaBandwidthBitsPerSecond
            this.sortedWith(ActiveSwitcherSortedByQualityPriorityInlinedSortedByClosure<Provider>()).find { cdn ->
                cdn.shouldBeTried(settings, targetBandwidth)
            }
        }

        // sortedByDescending is stable, so the trial provider and all providers without an
        // estimate tie at the top in their incoming order.
        return sortedByDescending {
            (if (it == trialCdn) {
                Double.MAX_VALUE
            } else {
                (it as? CdnProvider)?.takeIf { cdn ->
                    cdn.info.provider == "CODAVEL" && cdn.info.name.contains("BOLINA")
                }?.let { bolina ->
                    // Bolina without a bandwidth estimate falls back to the minimum bandwidth
                    bolina.emaBandwidthBitsPerSecond ?: settings.minimumBandwidthBitsPerSecond
                } ?: it.emaBandwidthBitsPerSecond ?: Double.MAX_VALUE
            })
        }
    }

    private fun List<Provider>.sortedByCdnPriority(settings: Settings): List<Provider> {
        val minimumBandwidth = settings.minimumBandwidthBitsPerSecond

        var moreExpensiveTrialProvider: Provider? = null
        var cheaperTrialProvider: Provider? = null
        providerUsedForLastVideoSegment?.let { used ->
            // Candidates ranked before the provider used last
            cheaperTrialProvider = this.takeWhile { it != used }
                .sortedWith(ActiveSwitcherSortedByCdnPriorityInlinedSortedByClosure<Provider>()).find { cdn ->
                    cdn.shouldBeTried(settings, minimumBandwidth)
                }
            // Later-listed providers are searched only when no earlier one qualifies, so at most
            // one trial slot is filled.
            if (cheaperTrialProvider == null) {
                // Candidates ranked after the provider used last
                moreExpensiveTrialProvider = this.takeLastWhile { it != used }
                    .sortedWith(ActiveSwitcherSortedByCdnPriorityInlinedSortedByClosure2<Provider>()).find { cdn ->
                        cdn.shouldBeTried(settings, minimumBandwidth)
                    }
            }
        }

        // Every provider meeting the minimum bandwidth or lacking an estimate ties with the trial
        // provider at the top, keeping list order; only those below the minimum are ranked after
        // it, by bandwidth.
        return sortedByDescending {
            (if (it == cheaperTrialProvider || it.notUsedOrMeetsMinimumBandwidth(settings) ||
                it == moreExpensiveTrialProvider
            ) {
                Double.MAX_VALUE
            } else {
                (it as? CdnProvider)?.takeIf { cdn ->
                    cdn.info.provider == "CODAVEL" && cdn.info.name.contains("BOLINA")
                }?.let { bolina ->
                    // Bolina without a bandwidth estimate falls back to the minimum bandwidth
                    bolina.emaBandwidthBitsPerSecond ?: settings.minimumBandwidthBitsPerSecond
                } ?: it.emaBandwidthBitsPerSecond ?: Double.MAX_VALUE
            })
        }
    }

    private fun Provider.notUsedOrMeetsMinimumBandwidth(settings: Settings): Boolean {
        // A provider with no estimate counts as meeting the minimum.
        val providerRealBandwidth = this.emaBandwidthBitsPerSecond ?: Double.MAX_VALUE
        return providerRealBandwidth >= settings.minimumBandwidthBitsPerSecond
    }

    private fun getEstimatedBandwidthBasedOnLatency(candidateProvider: Provider): Double? {
        val baseProvider = providerUsedForLastVideoSegment ?: return null

        val baseLatency = baseProvider.emaLatencyMilliseconds ?: return null
        val baseBandwidth = baseProvider.emaBandwidthBitsPerSecond ?: return null
        val candidateLatency = candidateProvider.emaLatencyMilliseconds ?: return null
        // Bandwidth is scaled by the latency ratio: a base of 50 ms at 8,000,000 bps against a 100
        // ms candidate gives 4,000,000 bps.
        return (baseLatency * baseBandwidth) / candidateLatency
    }

    private fun Provider.shouldBeTried(settings: Settings, targetBandwidth: Double?): Boolean {
        // Without a target the candidate is never tried.
        targetBandwidth ?: return false

        val noProbing = settings.noProbing ?: options.noProbing

        // A provider idle for at least the configured duration is tried regardless of bandwidth,
        // and unbanned first when probing is off.
        if (SystemClock.elapsedRealtime() - this.lastDownloadedVideoElapsedTimeMilliseconds >=
            settings.minimumDurationSinceLastUsedForTrialMilliseconds
        ) {
            if (noProbing) {
                this.banned = false
            }
            return true
        }

        val estimatedBandwidth = if (noProbing && settings.activeSwitching == SwitchingMethod.QUALITY_PRIORITY) {
            this.emaBandwidthBitsPerSecond
        } else {
            getEstimatedBandwidthBasedOnLatency(this)
        } ?: return false

        // Relative shortfall: an estimate of 8,000,000 against a target of 10,000,000 gives -0.2,
        // tried if the maximum delta is at least 0.2.
        val delta = (estimatedBandwidth - targetBandwidth) / targetBandwidth
        Log.balancer.debug(
            "[QA] Switcher: Estimated future bandwidth for ${this.name} is ${
                (estimatedBandwidth / 10_000.0).toInt() / 100.0
            }Mbps (${
                String.format("%.2f", delta)
            } relative delta against target bandwidth of ${
                (targetBandwidth / 10_000.0).toInt() / 100.0
            }Mbps)"
        )
        return delta >= -settings.maximumRelativeDeltaForTrial
    }
}
