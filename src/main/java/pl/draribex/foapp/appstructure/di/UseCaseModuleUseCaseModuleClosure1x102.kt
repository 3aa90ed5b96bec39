/*
 * Koin definition that creates GetBasicLoginRequestBuilder from the Android Context registered
 * with Koin and the AndroidUtils resolved from the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetBasicLoginRequestBuilder
import pl.prilatro.obvolor.portal.utils.AndroidUtils

internal object UseCaseModuleUseCaseModuleClosure1x102 : Function2<Scope, ParametersHolder, GetBasicLoginRequestBuilder> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetBasicLoginRequestBuilder {
        // androidContext() throws if Koin was started without an Android context, so this
        // definition needs one to be set at Koin startup.
        val context = scope.androidContext()
        val utils = scope.get<AndroidUtils>()
        return GetBasicLoginRequestBuilder(context, utils)
    }
}
