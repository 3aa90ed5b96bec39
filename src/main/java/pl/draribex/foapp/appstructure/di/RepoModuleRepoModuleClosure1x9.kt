/*
 * Serves as a Koin definition function that produces the analytics repository.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

// Koin definition that creates the analytics repository
internal object RepoModuleRepoModuleClosure1x9 : (Scope, ParametersHolder) -> AnalyticsRepo {

    override operator fun invoke(scope: Scope, holder: ParametersHolder): AnalyticsRepo {
        // Neither the scope nor the parameters are read, so every call builds the repository with
        // no injected dependencies.
        return AnalyticsRepo()
    }
}
