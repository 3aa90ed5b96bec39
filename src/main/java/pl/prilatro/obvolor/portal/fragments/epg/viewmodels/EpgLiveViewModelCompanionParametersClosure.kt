/*
 * Function object that builds a new Koin ParametersHolder on each call, holding the deep-link
 * label, category id and screen flag in that order.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import org.koin.core.parameter.ParametersHolder

internal class EpgLiveViewModelCompanionParametersClosure(
    private val deepLinkLabel: String?,
    private val categoryId: Int,
    private val isAsScreen: Boolean
) : () -> ParametersHolder {

    override fun invoke() = ParametersHolder(mutableListOf(deepLinkLabel, categoryId, isAsScreen))
}
