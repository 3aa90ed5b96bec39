/*
 * Produces an AnalyticsDelegate from Koin each time it is called, passing along the qualifier and
 * parameters it was built with.
 */
package pl.draribex.foapp.domain.repo.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsRepoSpecialInlinedInjectDefaultClosure2(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AnalyticsDelegate {
  @OptIn(org.koin.core.annotation.KoinInternalApi::class)
  override fun invoke(): AnalyticsDelegate {
    // Scoped components use their own scope, so scope-bound definitions resolve there; plain
    // components read from the root scope instead.
    val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    return scope.get(AnalyticsDelegate::class, qualifier, parameters)
  }
}
