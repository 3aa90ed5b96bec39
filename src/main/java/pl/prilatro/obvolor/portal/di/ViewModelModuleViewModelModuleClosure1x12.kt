/*
 * Builds a RentConfirmationFragmentViewModel for Koin. It combines seven rent and payment use
 * cases from the scope with the RentConfirmationFragment.Args that the caller passes in. The Args
 * are the only runtime input; everything else is looked up in the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragment
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragmentViewModel
import pl.prilatro.obvolor.portal.managers.rent.BuyProductUseCase
import pl.prilatro.obvolor.portal.managers.rent.ConfirmPinUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetMsisdnCountryPrefixUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentSystemUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentVerificationUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetTvodVerificationMethodUseCase
import pl.prilatro.obvolor.portal.managers.rent.SendPhoneNumberUseCase

internal object ViewModelModuleViewModelModuleClosure1x12 : Function2<Scope, ParametersHolder,
		RentConfirmationFragmentViewModel> {
	/**
	 * Use cases are passed in constructor order. The Args object is read from parameter index 0,
	 * so the caller must supply it as its first parameter or resolution fails.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
			RentConfirmationFragmentViewModel = RentConfirmationFragmentViewModel(
					scope.get<BuyProductUseCase>(),
					scope.get<ConfirmPinUseCase>(),
					scope.get<GetPaymentVerificationUseCase>(),
					scope.get<SendPhoneNumberUseCase>(),
					scope.get<GetMsisdnCountryPrefixUseCase>(),
					scope.get<GetTvodVerificationMethodUseCase>(),
					scope.get<GetPaymentSystemUseCase>(),
					parametersHolder.get<RentConfirmationFragment.Args>(0)
			)
}
