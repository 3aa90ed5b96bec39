/*
 * Delegates token tracking, reading, storing and clearing to TokenDao, and supplies a BASIC
 * Authorization header value built from basicAuthCredentials.
 */
package pl.draribex.foapp.data.source.ixdador

import android.util.Base64
import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.domain.repo.AuthRepo

/**
 * Repository implementation for authentication operations
 */
internal class AuthRepoImpl(
  private val tokenDao: TokenDao
) : AuthRepo {

  /** Lazily built BASIC Authentication header value */
  private val authHeaderValue: String? by lazy {
    with(basicAuthCredentials) {
      // Blank credentials give null; otherwise the string's bytes are Base64-encoded without line
      // breaks, e.g. "u:p" becomes "Basic dTpw".
      if (isBlank()) null else {
        val encodedAuth = toByteArray()
        val authHeaderValue = "Basic ${Base64.encodeToString(encodedAuth, Base64.NO_WRAP)}"
        authHeaderValue
      }
    }
  }

  override fun hasToken(): Observable<Boolean> = tokenDao.trackHasAuthToken()

  override val authTokenSync: String get() {
    // Blocks the calling thread until the DAO's source yields the token.
    return tokenDao.getAuthToken().blockingGet()
  }

  override fun setAuthToken(token: String) = tokenDao.setAuthToken(token)

  override fun clearAllTokens() = tokenDao.clearAllTokens()

  override val authorizationHeaderValue: String? get() {
    // The lazy value is computed on first read and then reused, even if the credentials would
    // later differ.
    return authHeaderValue
  }

  override val basicAuthCredentials: String get() {
    return ""
  }
}
