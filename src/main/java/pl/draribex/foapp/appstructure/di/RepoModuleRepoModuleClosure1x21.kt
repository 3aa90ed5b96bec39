/*
 * Supplies TranslationsRepo to Koin as a new TranslationsRepoImpl that needs nothing from the
 * scope or the call parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.TranslationsRepoImpl
import pl.draribex.foapp.domain.repo.TranslationsRepo

internal object RepoModuleRepoModuleClosure1x21 : Function2<Scope, ParametersHolder, TranslationsRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TranslationsRepo {
        return TranslationsRepoImpl()
    }
}
