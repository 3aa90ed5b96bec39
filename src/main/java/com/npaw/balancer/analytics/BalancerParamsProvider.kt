/*
 * Supplies the core, its coreParams and the balancer adapter as parameter providers, in that
 * order, building a fresh list on each access.
 */
package com.npaw.balancer.analytics

import com.npaw.shared.core.NpawCore
import com.npaw.shared.core.params.repository.ParamsProviders

class BalancerParamsProvider(
    private val core: NpawCore,
    private val balancerAdapter: BalancerAdapter,
) : ParamsProviders {
    override val providers: List<Any>
        get() = mutableListOf<Any>().apply {
            add(core)
            add(core.coreParams)
            add(balancerAdapter)
        }
}
