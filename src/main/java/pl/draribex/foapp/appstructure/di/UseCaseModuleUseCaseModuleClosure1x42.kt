/*
 * Builds a GetSupportedAudioLanguagesUseCase on top of GetApiInfoUseCase, which it resolves from
 * the requesting scope and passes to the constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetSupportedAudioLanguagesUseCase

internal object UseCaseModuleUseCaseModuleClosure1x42 :
    Function2<Scope, ParametersHolder, GetSupportedAudioLanguagesUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSupportedAudioLanguagesUseCase {
        // Koin throws here unless GetApiInfoUseCase and its own dependencies can be resolved from
        // this scope.
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        return GetSupportedAudioLanguagesUseCase(getApiInfoUseCase)
    }
}
