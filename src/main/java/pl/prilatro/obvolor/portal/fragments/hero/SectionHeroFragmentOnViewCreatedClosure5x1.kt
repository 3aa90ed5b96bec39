/*
 * Binds the hero fragment's views to four view model flows: the rating with its display info, the
 * rating's visibility, the hero config and the login state. Each collector runs in its own child
 * coroutine of the passed scope, so one collector does not hold up the others. All of them stop
 * when that scope is cancelled. invoke returns right after launching them.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one collector per view model state flow, all bound to the given scope.
internal class SectionHeroFragmentOnViewCreatedClosure5x1(
    private val fragment: SectionHeroFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        scope.launch {
            fragment.sectionHeroFragmentViewModel
                .ratingWithInfo
                .collect {
                    val (rating, info) = it
                    // Binding is re-read on every emission, and when it is null the value is
                    // skipped.
                    fragment.binding?.userRatingView?.let { view ->
                        view.setScore(info.ratingPresentationType, rating)
                        // A null timing stays null rather than becoming zero.
                        view.setActionSummaryDisplayTime(info.textBoxTimingSeconds?.toLong())
                    }
                }
        }

        scope.launch {
            fragment.sectionHeroFragmentViewModel
                .isRatingVisible
                .collect { isRatingVisible ->
                    fragment.binding?.userRatingView?.visibility =
                        if (isRatingVisible) View.VISIBLE else View.GONE
                }
        }

        // Null configs are ignored, so setupViews runs only once a config has arrived.
        scope.launch {
            fragment.sectionHeroFragmentViewModel
                .heroConfig
                .collect { heroConfig ->
                    heroConfig?.let { fragment.setupViews(it) }
                }
        }

        scope.launch {
            fragment.sectionHeroFragmentViewModel
                .isUserLoggedIn
                .collect {
                    // The interceptor is visible only while the user is logged out.
                    fragment.binding?.ratingClickInterceptor?.visibility =
                        if (!it) View.VISIBLE else View.GONE
                }
        }
    }
}
