/*
 * No-argument completion callback that writes a fixed debug message through Timber.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import timber.log.Timber

internal object SectionHeroFragmentLoadWatchedWithActionBlockedClosure3 : () -> Unit {
    override fun invoke() {
        Timber.d("onLoadWatchedComplete")
    }
}
