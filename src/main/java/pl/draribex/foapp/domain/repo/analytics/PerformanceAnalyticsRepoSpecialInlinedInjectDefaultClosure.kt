/*
 * Supplies a PerformanceAnalyticsDelegate on demand: the object is a no-argument function, and
 * each invoke asks Koin for the delegate with the stored qualifier and parameters, from the
 * component's scope.
 */
package pl.draribex.foapp.domain.repo.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PerformanceAnalyticsRepoSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PerformanceAnalyticsDelegate {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): PerformanceAnalyticsDelegate {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Each invoke resolves again; whether the same instance comes back depends on how the
        // delegate is declared in that scope.
        return scope.get(PerformanceAnalyticsDelegate::class, qualifier, parameters)
    }
}
