/*
 * Binds GetSubscriberDetailUseCase to LegacyGetSubscriberDetailUseCaseImpl, built from the scope's
 * Android Context. The IsTesterUseCase factory in UseCaseModuleUseCaseModuleClosure1x53 asks Koin
 * for this same GetSubscriberDetailUseCase type.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.subscriber.LegacyGetSubscriberDetailUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x52 : (Scope, ParametersHolder) -> GetSubscriberDetailUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubscriberDetailUseCase {
        return LegacyGetSubscriberDetailUseCaseImpl(scope.get<Context>())
    }
}
