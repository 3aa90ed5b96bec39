/*
 * Builds a LegacyUpdatePushTokenUseCase for Koin. It wraps an UpdatePushTokenUseCase that is
 * itself resolved from the container, together with a PreferencesManager_ from the same scope, and
 * it ignores the caller's parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.analytics.LegacyUpdatePushTokenUseCase
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x120 : Function2<Scope, ParametersHolder, LegacyUpdatePushTokenUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): LegacyUpdatePushTokenUseCase {
        // This is a nested resolution, so UpdatePushTokenUseCase needs its own definition, and any
        // failure in building it surfaces here as an exception.
        val uptuc: UpdatePushTokenUseCase = `$this$factory`.get(UpdatePushTokenUseCase::class, null, null)
        val preferencesManager: PreferencesManager_ = `$this$factory`.get(PreferencesManager_::class, null, null)
        // The wrapped use case is passed first and the preferences second, matching the
        // constructor's positional order.
        return LegacyUpdatePushTokenUseCase(uptuc, preferencesManager)
    }
}
