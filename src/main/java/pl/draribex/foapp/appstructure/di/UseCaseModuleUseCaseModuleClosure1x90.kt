/*
 * Builds CheckLangChangeReportToIpressoRequiredUseCase for Koin from the scope's default
 * LanguageRepo and DevLogger; the ParametersHolder is ignored, so callers cannot pass per-call
 * values.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.language.CheckLangChangeReportToIpressoRequiredUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x90 : Function2<Scope, ParametersHolder, CheckLangChangeReportToIpressoRequiredUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckLangChangeReportToIpressoRequiredUseCase {
        // LanguageRepo is resolved before DevLogger, matching the constructor's argument order.
        return CheckLangChangeReportToIpressoRequiredUseCase(
            scope.get(LanguageRepo::class, null, null),
            scope.get(DevLogger::class, null, null)
        )
    }
}
