/*
 * Supplies Koin with a SetLastSavedLanguageToRepoUseCase whose only dependency is the default
 * LanguageRepo resolved from the given scope, leaving the holder's parameters unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLastSavedLanguageToRepoUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object UseCaseModuleUseCaseModuleClosure1x91 : Function2<Scope, ParametersHolder, SetLastSavedLanguageToRepoUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetLastSavedLanguageToRepoUseCase {
        // A new instance is constructed on every invoke call.
        return SetLastSavedLanguageToRepoUseCase(
            scope.get(LanguageRepo::class, null, null),
        )
    }

}
