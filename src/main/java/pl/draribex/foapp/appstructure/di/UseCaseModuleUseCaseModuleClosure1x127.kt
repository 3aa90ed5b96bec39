/*
 * Koin definition function for AddTvDeviceUseCase that resolves the scope's unqualified
 * SubscriberRepo and ignores call parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.AddTvDeviceUseCase
import pl.draribex.foapp.domain.repo.SubscriberRepo

internal object UseCaseModuleUseCaseModuleClosure1x127 : Function2<Scope, ParametersHolder, AddTvDeviceUseCase> {
    /**
     * Each invocation returns a new use case, and the lookup fails if SubscriberRepo has no
     * unqualified definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AddTvDeviceUseCase =
        AddTvDeviceUseCase(scope.get<SubscriberRepo>(qualifier = null, parameters = null))
}
