/*
 * Builds a LegacyReminderUseCase, taking the same single AnalyticsRepo dependency as the
 * AddReminderUseCase factory.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.LegacyReminderUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [LegacyReminderUseCase]. Wymagany [AnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x31 : (Scope, ParametersHolder) -> LegacyReminderUseCase {
    /**
     * Each call constructs a new instance, and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegacyReminderUseCase =
        LegacyReminderUseCase(
            scope.get<AnalyticsRepo>(),
        )
}
