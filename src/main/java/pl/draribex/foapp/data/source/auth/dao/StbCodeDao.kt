/*
 * Keeps a code string and its expiry time, cached in memory fields and persisted under the
 * "TOKENS" shared preferences file. setStbCode stores the two together, and getStbCode returns the
 * code, reloading it from preferences when the memory copy is empty. Once server time passes the
 * stored expiry, getStbCode blanks the code both in memory and in preferences. The expiry itself
 * is read lazily through the getExpireTime lambda, which fills the memory field from preferences
 * on a miss.
 */
package pl.draribex.foapp.data.source.auth.dao

import android.content.Context

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime

import timber.log.Timber

class StbCodeDao constructor(private val ctx: Context) {

    private var stbAuthCode: String = ""
    private var expireTime: ZonedDateTime? = null

    /**
     * Writes preferences with apply, so the disk write is asynchronous, then updates the memory
     * field and returns the given time.
     */
    private var setExpireTime = { time: ZonedDateTime? ->
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(AUTH_TOKEN_EXPIRATION, time?.format(TIME_FORMATTER)).apply()
        expireTime = time
        time
    }
    /**
     * Memory value wins; only when it is null are preferences read, and a parsed result is cached
     * for later calls.
     */
    private var getExpireTime = {
        expireTime ?: run {
            val preferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val dateStr = preferences.getString(AUTH_TOKEN_EXPIRATION, null)
            expireTime = dateStr?.let { ZonedDateTime.parse(it, TIME_FORMATTER) }
            expireTime
        }
    }

    fun setStbCode(authCode: String?, time: ZonedDateTime?) {
        Timber.d("---- setStbCode: auth=$authCode time=$time")
        // If either argument is null, nothing changes and the previous code and expiry stay in
        // force.
        if (authCode == null) return
        if (time == null) return
        Timber.d("---- setStbCode: saved")
        setExpireTime(time)
        stbAuthCode = authCode
        Timber.d("---- setStbCode: auth=$stbAuthCode time=${getExpireTime()}")
        updateStbCodeInPrefs(authCode)
    }

    private fun updateStbCodeInPrefs(authCode: String) {
        // Uses commit, so the code is written synchronously, unlike the expiry written with apply.
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(AUTH_TOKEN, authCode).commit()
    }

    private fun isAuthTokenExpired(): Boolean {
        val expireTime = getExpireTime()
        // With no expiry known, the code counts as never expired.
        return expireTime != null && ServerTime.asZonedDateTime().isAfter(expireTime)
    }

    /**
     * Seconds from server time to expiry, negative once past; for example 125 is logged as 2 min 5
     * sec.
     */
    private fun timeInSecToExpire() =
            getExpireTime()?.let { ChronoUnit.SECONDS.between(ServerTime.asZonedDateTime(), it) }

    fun getStbCode(): Single<String> {
        Timber.d("---- getStbCode: cached: $stbAuthCode time to expire: ${timeInSecToExpire()?.div(60)} min ${timeInSecToExpire()?.rem(60)} sec")
        // The expiry check and preference read run only on subscription, not when getStbCode is
        // called.
        return Single.fromCallable {
        if (isAuthTokenExpired()) {
            Timber.w("---- getStbCode: EXPIRE!! should not happen only once! return empty token")
            stbAuthCode = ""
            updateStbCodeInPrefs("")
            stbAuthCode
        } else {
            // An empty memory value triggers a preference read; a missing key yields an empty
            // string.
            if (stbAuthCode.isEmpty()) {
                stbAuthCode = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(AUTH_TOKEN, "") ?: ""
                Timber.d("---- getStbCode: sharedPreferences: $stbAuthCode")
            }
            stbAuthCode
        }
        }
    }
    companion object {
        private const val SHARED_PREF_NAME = "TOKENS"
        private const val AUTH_TOKEN = "stb_auth_code"
        private const val AUTH_TOKEN_EXPIRATION = "stb_auth_expire"
        private val TIME_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
