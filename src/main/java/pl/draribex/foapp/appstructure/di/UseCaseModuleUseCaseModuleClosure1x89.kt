/*
 * Builds ReportLanguageChangeToIpressoIfRequiredUseCase for Koin by combining a LanguageRepo with
 * two other use cases, ReportLangChangeToIpressoUseCase and
 * CheckLangChangeReportToIpressoRequiredUseCase. Factories for those two appear in
 * UseCaseModuleUseCaseModuleClosure1x88 and UseCaseModuleUseCaseModuleClosure1x90.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.CheckLangChangeReportToIpressoRequiredUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.ReportLangChangeToIpressoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.ReportLanguageChangeToIpressoIfRequiredUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x89 : Function2<Scope, ParametersHolder, ReportLanguageChangeToIpressoIfRequiredUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportLanguageChangeToIpressoIfRequiredUseCase {
        // Each scope.get passes no qualifier and no parameters, so the default definition of each
        // class is taken; if any one cannot be resolved, this call fails before the constructor
        // runs.
        return ReportLanguageChangeToIpressoIfRequiredUseCase(
            scope.get(LanguageRepo::class, null, null),
            scope.get(ReportLangChangeToIpressoUseCase::class, null, null),
            scope.get(CheckLangChangeReportToIpressoRequiredUseCase::class, null, null)
        )
    }
}
