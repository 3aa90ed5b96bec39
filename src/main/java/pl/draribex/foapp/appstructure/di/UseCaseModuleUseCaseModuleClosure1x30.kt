/*
 * Yields an AddReminderUseCase backed by the AnalyticsRepo resolved in the calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.AddReminderUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [AddReminderUseCase]. Wymagany [AnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x30 : (Scope, ParametersHolder) -> AddReminderUseCase {
    /**
     * The parameters holder is unused, so only the scope affects the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddReminderUseCase =
        AddReminderUseCase(
            scope.get<AnalyticsRepo>(),
        )
}
