/*
 * Builds a TrailerEventUseCase for Koin by resolving an AnalyticsRepo from the requesting scope.
 * The parameters passed by the caller are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.TrailerEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x111 : Function2<Scope, ParametersHolder, TrailerEventUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): TrailerEventUseCase {
        // This resolves the default, unqualified AnalyticsRepo definition, and resolution fails
        // with an exception when none is declared.
        val analyticsRepo: AnalyticsRepo = `$this$factory`.get(AnalyticsRepo::class, null, null)
        return TrailerEventUseCase(analyticsRepo)
    }
}
