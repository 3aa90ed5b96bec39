/*
 * Creates FetchTranslationsUseCase for Koin from the TranslationsRepo bound in the scope; the
 * initialization-check use case resolves the same repo type, so both read through whichever
 * binding Koin supplies.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.translations.FetchTranslationsUseCase
import pl.draribex.foapp.domain.repo.TranslationsRepo

internal object UseCaseModuleUseCaseModuleClosure1x69 : (Scope, ParametersHolder) -> FetchTranslationsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchTranslationsUseCase {
        return FetchTranslationsUseCase(scope.get<TranslationsRepo>())
    }
}
