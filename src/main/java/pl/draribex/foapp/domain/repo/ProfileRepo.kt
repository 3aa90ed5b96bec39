/*
 * Declares profile management: create and update return the stored Profile, the profile list and
 * the current profile are streams, and the selection is changed by String uid.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar

interface ProfileRepo {
    fun createProfile(profile: Profile): Single<Profile>
    fun trackAllProfiles(): Observable<List<Profile>>
    fun updateProfile(profile: Profile): Single<Profile>
    /**
     * Takes an Int uid, while the selection members below take and expose String uids.
     */
    fun removeProfile(uid: Int): Completable
    fun trackCurrentProfile(): Observable<Profile>
    fun changeSelectedProfileTo(profileUid: String): Completable
    /**
     * Returns Unit rather than a Completable, so callers get no completion signal.
     */
    fun postProfileUidIfNotSet(uid: String)
    val avatars: Observable<List<ProfileAvatar>>
    val currentProfileUid: String?
    fun clearCurrentProfile(): Completable
}
