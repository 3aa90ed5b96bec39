/*
 * Error callback that logs the given throwable through Timber at error level.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import timber.log.Timber

internal object SectionHeroFragmentViewModelFetchLegacyProductRatingClosure1x1 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
