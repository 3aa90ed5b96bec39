/*
 * Supplies Koin with a ReportLangChangeToIpressoUseCase built from three unqualified definitions
 * resolved out of the calling scope; any parameters in the holder are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.language.ReportLangChangeToIpressoUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x88 : Function2<Scope, ParametersHolder, ReportLangChangeToIpressoUseCase> {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReportLangChangeToIpressoUseCase {
        // Arguments are positional, so the lookup order AnalyticsRepo, LanguageRepo, DevLogger
        // must match the order of the constructor's parameters.
        return ReportLangChangeToIpressoUseCase(
            scope.get(AnalyticsRepo::class, null, null),
            scope.get(LanguageRepo::class, null, null),
            scope.get(DevLogger::class, null, null)
        )
    }
}
