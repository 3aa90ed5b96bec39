/*
 * Looks up an AnalyticsDelegate in Koin on every invoke, using the stored qualifier and parameters
 * definition.
 */
package pl.draribex.foapp.domain.repo.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsRepoSpecialInlinedInjectDefaultClosure(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AnalyticsDelegate {
  @OptIn(org.koin.core.annotation.KoinInternalApi::class)
  override fun invoke(): AnalyticsDelegate {
    // A KoinScopeComponent resolves from its own scope; any other KoinComponent falls back to its
    // Koin instance's root scope.
    val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    return scope.get(AnalyticsDelegate::class, qualifier, parameters)
  }
}
