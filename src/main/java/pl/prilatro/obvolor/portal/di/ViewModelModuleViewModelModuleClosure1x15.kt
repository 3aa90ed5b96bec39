/*
 * Builds a RatingDialogViewModel from three legacy rating use cases, for getting, sending and
 * deleting a rating, plus a RatingViewConfig supplied by the caller.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.dialogs.rating.RatingDialogViewModel
import pl.prilatro.obvolor.portal.dialogs.rating.RatingViewConfig
import pl.prilatro.obvolor.portal.managers.ratings.LegacyDeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacyGetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacySendRatingUseCase

internal object ViewModelModuleViewModelModuleClosure1x15 : Function2<Scope,
		ParametersHolder, RatingDialogViewModel> {
	/**
	 * The RatingViewConfig must be the first caller parameter (index 0). The use cases come from
	 * the scope in constructor order.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RatingDialogViewModel =
			RatingDialogViewModel(
					scope.get<LegacyGetRatingUseCase>(),
					scope.get<LegacySendRatingUseCase>(),
					scope.get<LegacyDeleteRatingUseCase>(),
					parametersHolder.get<RatingViewConfig>(0)
			)
}
