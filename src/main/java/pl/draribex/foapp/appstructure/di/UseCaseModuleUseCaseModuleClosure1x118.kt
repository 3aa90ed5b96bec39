/*
 * Builds a GetPaymentSystemUseCase for Koin from an OfflineCache resolved from the requesting
 * scope. The parameters supplied by the caller are not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentSystemUseCase

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x118 : Function2<Scope, ParametersHolder, GetPaymentSystemUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): GetPaymentSystemUseCase {
        // The unqualified OfflineCache definition is required, because Koin throws if it cannot
        // resolve this type.
        val offlineCache: OfflineCache = `$this$factory`.get(OfflineCache::class, null, null)
        return GetPaymentSystemUseCase(offlineCache)
    }
}
