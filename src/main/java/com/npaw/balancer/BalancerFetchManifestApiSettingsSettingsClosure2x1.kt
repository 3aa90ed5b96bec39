/*
 * Coroutine body that fetches the CDN list Settings for a manifest URL and query map, using the
 * profile-specific API call when the balancer's options set a profileName and the account-only
 * call otherwise.
 */
package com.npaw.balancer

import com.npaw.balancer.models.api.Settings
import kotlinx.coroutines.CoroutineScope

internal class BalancerFetchManifestApiSettingsSettingsClosure2x1(
    private val balancer: Balancer,
    private val manifestUrl: String,
    private val queryMap: Map<String, String>,
) : suspend CoroutineScope.() -> Settings {
    override suspend fun invoke(scope: CoroutineScope): Settings =
        balancer.options.profileName?.let { balancer.api.getCdnList(balancer.accountCode, it, manifestUrl, queryMap) }
            ?: balancer.api.getCdnList(balancer.accountCode, manifestUrl, queryMap)
}
