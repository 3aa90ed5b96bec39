/*
 * Builds a GetMsisdnCountryPrefixUseCase for Koin, giving it an OfflineCache resolved from the
 * requesting scope and ignoring the call parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.managers.rent.GetMsisdnCountryPrefixUseCase

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x117 : Function2<Scope, ParametersHolder, GetMsisdnCountryPrefixUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): GetMsisdnCountryPrefixUseCase {
        // This takes the unqualified OfflineCache binding, and a missing definition makes Koin
        // throw here.
        val offlineCache: OfflineCache = `$this$factory`.get(OfflineCache::class, null, null)
        return GetMsisdnCountryPrefixUseCase(offlineCache)
    }
}
