/*
 * Builds a GetTvodVerificationMethodUseCase for Koin around an OfflineCache resolved from the
 * requesting scope. The caller's parameters go unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.managers.rent.GetTvodVerificationMethodUseCase

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x116 : Function2<Scope, ParametersHolder, GetTvodVerificationMethodUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): GetTvodVerificationMethodUseCase {
        // OfflineCache is looked up with no qualifier and no parameters, and resolution throws
        // when no definition of that type is declared.
        val offlineCache: OfflineCache = `$this$factory`.get(OfflineCache::class, null, null)
        return GetTvodVerificationMethodUseCase(offlineCache)
    }
}
