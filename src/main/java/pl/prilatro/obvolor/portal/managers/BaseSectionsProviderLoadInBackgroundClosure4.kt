/*
 * Tests whether an error is an ApiException, matching subclasses too.
 */
package pl.prilatro.obvolor.portal.managers

import pl.prilatro.obvolor.portal.network.ixdador.ApiException

internal object BaseSectionsProviderLoadInBackgroundClosure4 : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = error is ApiException
}
