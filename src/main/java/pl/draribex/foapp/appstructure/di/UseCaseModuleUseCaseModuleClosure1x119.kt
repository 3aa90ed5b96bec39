/*
 * Builds a GetDetailRecommendationSectionUseCase for Koin from two dependencies resolved in the
 * requesting scope, an IxdaDorClient and a ProfileManager. The caller's ParametersHolder is
 * ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.recommendations.GetDetailRecommendationSectionUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x119 : Function2<Scope, ParametersHolder, GetDetailRecommendationSectionUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): GetDetailRecommendationSectionUseCase {
        // Both dependencies come from unqualified lookups in this order, and a failure on the
        // first one stops resolution before ProfileManager is requested.
        val ixdaDorClient: IxdaDorClient = `$this$factory`.get(IxdaDorClient::class, null, null)
        val profileManager: ProfileManager = `$this$factory`.get(ProfileManager::class, null, null)
        // The arguments are positional, so the client goes first and the profile manager second,
        // matching the constructor.
        return GetDetailRecommendationSectionUseCase(ixdaDorClient, profileManager)
    }
}
