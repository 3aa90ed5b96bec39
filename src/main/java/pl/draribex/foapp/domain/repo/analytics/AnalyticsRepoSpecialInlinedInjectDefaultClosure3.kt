/*
 * Fetches an AnalyticsDelegate from Koin whenever invoked, applying the qualifier and parameters
 * definition captured at construction.
 */
package pl.draribex.foapp.domain.repo.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsRepoSpecialInlinedInjectDefaultClosure3(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AnalyticsDelegate {
  @OptIn(org.koin.core.annotation.KoinInternalApi::class)
  override fun invoke(): AnalyticsDelegate {
    // Choosing the component's own scope when it has one keeps scoped lookups working; otherwise
    // the Koin root scope is used.
    val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    return scope.get(AnalyticsDelegate::class, qualifier, parameters)
  }
}
