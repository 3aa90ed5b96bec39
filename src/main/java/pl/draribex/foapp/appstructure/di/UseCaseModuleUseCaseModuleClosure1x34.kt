/*
 * Builds a SetPlaybackReferenceUseCase for Koin by resolving its one dependency, AnalyticsRepo,
 * from the requesting scope and passing it to the constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x34 : Function2<Scope, ParametersHolder, SetPlaybackReferenceUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetPlaybackReferenceUseCase {
        // Koin's get throws if no AnalyticsRepo definition can be reached from this scope.
        val analyticsRepo = scope.get<AnalyticsRepo>()
        return SetPlaybackReferenceUseCase(analyticsRepo)
    }
}
