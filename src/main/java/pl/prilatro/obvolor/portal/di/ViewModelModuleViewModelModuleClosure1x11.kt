/*
 * Builds a RecommendedSectionFragmentViewModel from a GetDetailRecommendationSectionUseCase
 * resolved from the scope and an Int supplied by the caller.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.recommendation.RecommendedSectionFragmentViewModel
import pl.prilatro.obvolor.portal.managers.recommendations.GetDetailRecommendationSectionUseCase

internal object ViewModelModuleViewModelModuleClosure1x11 : Function2<Scope,
		ParametersHolder, RecommendedSectionFragmentViewModel> {
	/**
	 * The Int is read from parameter index 0, so this definition cannot be resolved without caller
	 * parameters.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecommendedSectionFragmentViewModel =
			RecommendedSectionFragmentViewModel(
					scope.get<GetDetailRecommendationSectionUseCase>(),
					parametersHolder.get<Int>(0)
			)

}
