/*
 * Builds a PrivacyFragmentViewModel from three services resolved from the scope: IxdaDorClient,
 * ErrorManager and PreferencesManager_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.privacy.PrivacyFragmentViewModel
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object ViewModelModuleViewModelModuleClosure1x13 : Function2<Scope, ParametersHolder, PrivacyFragmentViewModel> {
	/**
	 * Takes no caller parameters, so any parameter holder, even an empty one, works. The three
	 * services are passed positionally in constructor order.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PrivacyFragmentViewModel = PrivacyFragmentViewModel(
		scope.get<IxdaDorClient>(),
		scope.get<ErrorManager>(),
		scope.get<PreferencesManager_>()
	)
}
