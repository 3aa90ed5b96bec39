/*
 * Builds a GetAudioAndSubsLanguagesForPlayerUseCase for Koin. It resolves a LanguageRepo from the
 * requesting scope, and the caller's ParametersHolder is not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.GetAudioAndSubsLanguagesForPlayerUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x110 : Function2<Scope, ParametersHolder, GetAudioAndSubsLanguagesForPlayerUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): GetAudioAndSubsLanguagesForPlayerUseCase {
        // A null qualifier asks for the unqualified LanguageRepo binding, and Koin throws if no
        // such definition exists.
        val language: LanguageRepo = `$this$factory`.get(LanguageRepo::class, null, null)
        return GetAudioAndSubsLanguagesForPlayerUseCase(language)
    }
}
