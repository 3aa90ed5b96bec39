/*
 * Creates a GetAuthorizationHeaderValueUseCase for Koin, passing it the AuthRepo resolved from the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.repo.AuthRepo

internal object UseCaseModuleUseCaseModuleClosure1x40 : Function2<Scope, ParametersHolder, GetAuthorizationHeaderValueUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAuthorizationHeaderValueUseCase {
        // Koin throws here if no AuthRepo definition is reachable from this scope.
        val authRepo = scope.get<AuthRepo>()
        return GetAuthorizationHeaderValueUseCase(authRepo)
    }
}
