/*
 * Declares a login token fetched once and a synchronous builder for the account redirect URI.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single

interface SubscriberLoginRedirectRepo {
    val loginToken: Single<String>
    fun getMyAccountRedirectUri(accountUri: String): String
}
