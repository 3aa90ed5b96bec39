/*
 * Gives SetSubtitlesLanguageUseCase the unqualified LanguageRepo, the same repository type the
 * audio and forced language functions resolve.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x14 : Function2<Scope, ParametersHolder, SetSubtitlesLanguageUseCase> {
    /**
     * Holder parameters are ignored, and a new use case is built on each call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetSubtitlesLanguageUseCase =
        SetSubtitlesLanguageUseCase(scope.get<LanguageRepo>(qualifier = null, parameters = null))
}
