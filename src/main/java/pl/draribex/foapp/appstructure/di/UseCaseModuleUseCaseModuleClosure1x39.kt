/*
 * Creates a ShouldShowLanguageChangeDialogUseCase for Koin, handing it the LanguageRepo resolved
 * from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.ShouldShowLanguageChangeDialogUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x39 : Function2<Scope, ParametersHolder, ShouldShowLanguageChangeDialogUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ShouldShowLanguageChangeDialogUseCase {
        // This use case depends on the same repository type as the setter's builder.
        val languageRepo = scope.get<LanguageRepo>()
        return ShouldShowLanguageChangeDialogUseCase(languageRepo)
    }
}
