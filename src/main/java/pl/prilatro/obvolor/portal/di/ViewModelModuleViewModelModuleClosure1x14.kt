/*
 * Builds a MainActivityViewModel for Koin from six dependencies resolved from the scope: five use
 * cases and a NetworkStateObserver.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.LogoutEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetCurrentViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.AddTvDeviceUseCase
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver
import pl.prilatro.obvolor.portal.activities.viewmodels.MainActivityViewModel
import pl.prilatro.obvolor.portal.legacy.usecases.analytics.LegacyUpdatePushTokenUseCase

internal object ViewModelModuleViewModelModuleClosure1x14 : Function2<Scope, ParametersHolder,
		MainActivityViewModel> {
	/**
	 * No caller parameters are read; every argument comes from the scope and is passed
	 * positionally. Any reordering must track the MainActivityViewModel constructor, and a missing
	 * definition for any of the six types stops construction.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainActivityViewModel =
			MainActivityViewModel(
					scope.get<SetCurrentViewUseCase>(),
					scope.get<LegacyUpdatePushTokenUseCase>(),
					scope.get<LoginEventUseCase>(),
					scope.get<LogoutEventUseCase>(),
					scope.get<AddTvDeviceUseCase>(),
					scope.get<NetworkStateObserver>()
			)
}
