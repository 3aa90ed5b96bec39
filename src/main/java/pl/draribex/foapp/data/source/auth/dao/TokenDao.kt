/*
 * Holds one auth token in a BehaviorSubject seeded with a sentinel and mirrored to the "TOKENS"
 * shared preferences. The first read through initIfNeeded replaces the sentinel with the stored
 * token, or an empty string meaning logged out. setAuthToken emits the new value and then commits
 * it to preferences, so observers of trackHasAuthToken see a boolean that changes only when the
 * logged-in state flips. Clearing sets the empty token through the same path.
 */
package pl.draribex.foapp.data.source.auth.dao

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class TokenDao constructor(private val ctx: Context) {

    private val authTokenSubject = BehaviorSubject.createDefault(NO_TOKEN)

    private fun initIfNeeded() {
        // The sentinel means preferences have not been read yet; after this, later calls skip the
        // read.
        if (authTokenSubject.value == NO_TOKEN) {
            val authToken = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                    .getString(AUTH_TOKEN, NOT_LOGGED_IN_TOKEN) ?: NOT_LOGGED_IN_TOKEN
            Timber.d("---- getToken: sharedPreferences: $authToken")
            authTokenSubject.onNext(authToken)
        }
    }

    fun trackHasAuthToken(): Observable<Boolean> {
        initIfNeeded()
        return authTokenSubject
            .map { it != NOT_LOGGED_IN_TOKEN }
            .distinctUntilChanged()
    }

    fun setAuthToken(token: String) {
        Timber.d("---- setTokens: auth=$token")
        // Setting the current value again is ignored: no emission and no preference write.
        if (authTokenSubject.value == token) return
        authTokenSubject.onNext(token)
        Timber.d("---- setTokens: auth=${authTokenSubject.value}")
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(AUTH_TOKEN, token).commit()
    }

    fun getAuthToken(): Single<String> {
        Timber.d("---- getToken: cached: ${authTokenSubject.value} ")
        return Single.fromCallable {
            getToken()
        }
    }

    private fun getToken(): String {
        initIfNeeded()
        return authTokenSubject.value ?: NOT_LOGGED_IN_TOKEN
    }

    /**
     * Clearing happens only when the Completable is subscribed.
     */
    fun clearAllTokens(): Completable {
        return Completable.fromCallable {
            Timber.d("---- clear token")
            setAuthToken(NOT_LOGGED_IN_TOKEN)
        }
    }

    fun hasToken(): Boolean = getToken() != NOT_LOGGED_IN_TOKEN

    companion object {
        private const val SHARED_PREF_NAME = "TOKENS"
        private const val AUTH_TOKEN = "auth_token"
        private const val NO_TOKEN = "NOT_INITIALIZED"
        private const val NOT_LOGGED_IN_TOKEN = ""
    }
}
