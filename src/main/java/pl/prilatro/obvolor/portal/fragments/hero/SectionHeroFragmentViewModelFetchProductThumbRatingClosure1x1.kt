/*
 * Error callback that logs the given throwable through Timber at debug level.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import timber.log.Timber

internal object SectionHeroFragmentViewModelFetchProductThumbRatingClosure1x1 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
