/*
 * Builds SetAudioLanguageUseCase around the scope's unqualified LanguageRepo and leaves the call
 * parameters unread.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x13 : Function2<Scope, ParametersHolder, SetAudioLanguageUseCase> {
    /**
     * A new instance is built per call, and the repository lookup throws when no unqualified
     * LanguageRepo exists.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetAudioLanguageUseCase =
        SetAudioLanguageUseCase(scope.get<LanguageRepo>(qualifier = null, parameters = null))
}
