/*
 * Creates a SetShouldShowLanguageChangeDialogUseCase for Koin, handing it the LanguageRepo
 * resolved from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetShouldShowLanguageChangeDialogUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x38 : Function2<Scope, ParametersHolder, SetShouldShowLanguageChangeDialogUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetShouldShowLanguageChangeDialogUseCase {
        // Koin throws here if no LanguageRepo definition is reachable from this scope.
        val languageRepo = scope.get<LanguageRepo>()
        return SetShouldShowLanguageChangeDialogUseCase(languageRepo)
    }
}
