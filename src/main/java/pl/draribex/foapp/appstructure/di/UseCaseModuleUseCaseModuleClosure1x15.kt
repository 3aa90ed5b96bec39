/*
 * Creates GetDomainLanguageUseCase from the scope's unqualified LanguageRepo; the parameter holder
 * plays no part.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.GetDomainLanguageUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x15 : Function2<Scope, ParametersHolder, GetDomainLanguageUseCase> {
    /**
     * Resolution throws if LanguageRepo lacks an unqualified definition; otherwise each call
     * yields a fresh instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetDomainLanguageUseCase =
        GetDomainLanguageUseCase(scope.get<LanguageRepo>(qualifier = null, parameters = null))
}
