/*
 * Callback that logs each received throwable through Timber at error level.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import timber.log.Timber

internal object SectionHeroFragmentViewModelOnShareClickedClosure : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
