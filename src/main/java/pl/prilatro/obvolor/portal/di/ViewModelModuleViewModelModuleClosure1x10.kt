/*
 * Builds a LoginV2ViewModel for Koin from ten dependencies resolved from the scope: login use
 * cases, API info, phone validation, analytics logging and captcha images. No caller parameters
 * are read, so it works with an empty parameter holder.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetCaptchaImageUseCase
import pl.draribex.foapp.appstructure.domain.login.GetLoginBannerUseCase
import pl.draribex.foapp.appstructure.domain.login.GetLoginPartnersUseCase
import pl.draribex.foapp.appstructure.domain.login.GetResetPasswordUrlUseCase
import pl.draribex.foapp.appstructure.domain.login.LoginWithCredentialsUseCase
import pl.draribex.foapp.appstructure.domain.login.OnLoginSuccessUseCase
import pl.draribex.foapp.appstructure.domain.login.SocialLoginUseCase
import pl.draribex.foapp.appstructure.domain.util.IsPhoneValidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.fragments.loginV2.LoginV2ViewModel

internal object ViewModelModuleViewModelModuleClosure1x10 : Function2<Scope, ParametersHolder, LoginV2ViewModel> {
	/**
	 * Arguments are positional, so their order must follow the LoginV2ViewModel constructor. Each
	 * scope.get fails if the scope has no definition for that type, so every one of the ten types
	 * must be registered for this view model to build.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginV2ViewModel = LoginV2ViewModel(
		scope.get<GetLoginBannerUseCase>(),
		scope.get<LoginWithCredentialsUseCase>(),
		scope.get<OnLoginSuccessUseCase>(),
		scope.get<GetApiInfoUseCase>(),
		scope.get<IsPhoneValidUseCase>(),
		scope.get<GetLoginPartnersUseCase>(),
		scope.get<SocialLoginUseCase>(),
		scope.get<AnalyticsViewEventLogger>(),
		scope.get<GetResetPasswordUrlUseCase>(),
		scope.get<GetCaptchaImageUseCase>()
	)
}
