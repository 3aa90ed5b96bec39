/*
 * Error callback that logs whatever throwable it receives through Timber.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import timber.log.Timber

internal object SectionHeroFragmentLoadWatchedWithActionBlockedClosure2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
