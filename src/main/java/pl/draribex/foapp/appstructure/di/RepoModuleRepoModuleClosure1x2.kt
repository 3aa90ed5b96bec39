/*
 * Builds the AuthRepo for Koin by resolving a TokenDao from the scope and passing it to
 * AuthRepoImpl; the call parameters are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.AuthRepoImpl
import pl.draribex.foapp.domain.repo.AuthRepo

internal object RepoModuleRepoModuleClosure1x2 : Function2<Scope, ParametersHolder, AuthRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthRepo {
        return AuthRepoImpl(scope.get<TokenDao>(TokenDao::class))
    }
}
