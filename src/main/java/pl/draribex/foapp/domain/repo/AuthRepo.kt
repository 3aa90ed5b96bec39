/*
 * Declares auth token storage: setAuthToken writes synchronously, hasToken reports presence as a
 * Boolean stream, and clearAllTokens removes tokens through a Completable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable

interface AuthRepo {
    fun setAuthToken(token: String)
    fun hasToken(): Observable<Boolean>
    val authTokenSync: String?
    fun clearAllTokens(): Completable
    /**
     * Both credential values are nullable, so callers must handle their absence.
     */
    val basicAuthCredentials: String?
    val authorizationHeaderValue: String?
}
