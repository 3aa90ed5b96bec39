/*
 * Creates the RatingRepository for Koin by looking up an IxdaDorClient in the scope and wrapping
 * it in RatingRepositoryImpl.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ratings.RatingRepository
import pl.prilatro.obvolor.portal.managers.ratings.RatingRepositoryImpl
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object RepoModuleRepoModuleClosure1x23 : Function2<Scope, ParametersHolder, RatingRepository> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RatingRepository {
        // The client is fetched by type with no qualifier, so the default IxdaDorClient binding is
        // the one passed in.
        return RatingRepositoryImpl(
            scope.get<IxdaDorClient>()
        )
    }

}
