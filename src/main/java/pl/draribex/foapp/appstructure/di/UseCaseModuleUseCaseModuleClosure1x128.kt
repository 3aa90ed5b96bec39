package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetCaptchaImageUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

/**
 * Builds GetCaptchaImageUseCase around the scope's IxdaDorClient; resolution throws if no
 * unqualified IxdaDorClient is defined, and parameters are unused.
 */
internal object UseCaseModuleUseCaseModuleClosure1x128 : Function2<Scope, ParametersHolder, GetCaptchaImageUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCaptchaImageUseCase =
        GetCaptchaImageUseCase(
            scope.get<IxdaDorClient>(qualifier = null, parameters = null),
        )
}
