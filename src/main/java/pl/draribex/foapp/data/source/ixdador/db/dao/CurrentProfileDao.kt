/*
 * Stores the current profile uid in shared preferences and publishes it through a BehaviorSubject,
 * so subscribers first get the latest uid and then each later post. init seeds the subject with
 * the stored uid. postProfileUid emits first and then persists, and clear posts an empty string.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CurrentProfileDao(private val ctx: Context) {

    private companion object {
        private const val SHARED_PREF_NAME = "PreferencesManager"

        private const val PROFILE_UID = "profileUid"
    }

    private val currentProfileUidSubject: BehaviorSubject<String>

    /**
     * A blank cached value causes a reload from preferences, so after clear every read goes back
     * to preferences.
     */
    var profileUid = ""
        get() {
            if (field.isBlank()) {
                field = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                    .getString("profileUid", "") ?: ""
            }

            return field
        }
        private set(value) {
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString("profileUid", value).apply()

            field = value
        }

    init {
        currentProfileUidSubject = BehaviorSubject.create()
        currentProfileUidSubject.onNext(profileUid)
    }

    fun postProfileUid(uid: String) {
        Timber.d("postProfileUid: $uid")

        currentProfileUidSubject.onNext(uid)
        profileUid = uid
    }

    fun trackProfileUid(): Observable<String> = currentProfileUidSubject.toFlowable(BackpressureStrategy.LATEST).toObservable()

    fun postProfileUidIfNotSet(uid: String): Completable {
        return Completable.fromAction {
            // The blank check runs when the Completable is subscribed, not when this method is
            // called.
            if (profileUid.isBlank()) {
                postProfileUid(uid)
            }
        }
    }

    fun clear(): Completable = Completable.fromAction { postProfileUid("") }
}
