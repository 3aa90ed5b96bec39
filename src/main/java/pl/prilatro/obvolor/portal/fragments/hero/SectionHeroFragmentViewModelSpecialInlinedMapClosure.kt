/*
 * Adapts an untyped flow into a Boolean flow by collecting it through LoginStatusMapCollector,
 * which emits true only for login events.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionHeroFragmentViewModelSpecialInlinedMapClosure(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoginStatusMapCollector(collector))
    }
}
