/*
 * Koin definition that returns a newly constructed PerformanceAnalyticsRepo on each invoke. The
 * class is instantiated directly, with no dependencies or parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo

internal object PerformanceAnalyticsRepoDefinition : (Scope, ParametersHolder) -> PerformanceAnalyticsRepo {
    override fun invoke(scope: Scope, params: ParametersHolder): PerformanceAnalyticsRepo =
        PerformanceAnalyticsRepo()
}
