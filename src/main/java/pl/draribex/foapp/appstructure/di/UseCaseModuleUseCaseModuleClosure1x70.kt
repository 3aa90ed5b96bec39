/*
 * Supplies IsTranslationsInitializedUseCase by passing the scope's TranslationsRepo to its
 * constructor; it resolves the same repo type as FetchTranslationsUseCase, so both see whatever
 * that binding returns.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.translations.IsTranslationsInitializedUseCase
import pl.draribex.foapp.domain.repo.TranslationsRepo

internal object UseCaseModuleUseCaseModuleClosure1x70 : (Scope, ParametersHolder) -> IsTranslationsInitializedUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsTranslationsInitializedUseCase {
        return IsTranslationsInitializedUseCase(scope.get<TranslationsRepo>())
    }
}
