/*
 * Supplies SetForcedLanguageUseCase with the scope's unqualified LanguageRepo and ignores any
 * parameters passed in.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetForcedLanguageUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x16 : Function2<Scope, ParametersHolder, SetForcedLanguageUseCase> {
    /**
     * Every invocation constructs a separate use case, and a missing LanguageRepo definition makes
     * the lookup throw.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetForcedLanguageUseCase =
        SetForcedLanguageUseCase(scope.get<LanguageRepo>(qualifier = null, parameters = null))
}
