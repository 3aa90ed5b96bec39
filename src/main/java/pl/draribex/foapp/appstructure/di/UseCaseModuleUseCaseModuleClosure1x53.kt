/*
 * Creates an IsTesterUseCase for Koin from a GetSubscriberDetailUseCase and a DevLogger resolved
 * in the scope. The first is whatever Koin binds to that type, such as the legacy implementation
 * built in UseCaseModuleUseCaseModuleClosure1x52.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.IsTesterUseCase

internal object UseCaseModuleUseCaseModuleClosure1x53 : (Scope, ParametersHolder) -> IsTesterUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsTesterUseCase {
        return IsTesterUseCase(
            scope.get<GetSubscriberDetailUseCase>(),
            scope.get<DevLogger>()
        )
    }
}
