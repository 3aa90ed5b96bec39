/*
 * Serves profile data to the domain layer from three sources: a store of the current profile uid,
 * a local database, and a remote service. Local profiles arrive as reactive database streams and
 * are turned into domain models by ProfileConverter. Creating, updating and removing profiles, and
 * fetching avatars, go to the remote service, with errors passed through mapNetworkExceptions and
 * work subscribed on the IO scheduler. The current profile is found by matching the stored uid
 * against the tracked profile list.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileAvatarConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar
import pl.draribex.foapp.domain.repo.ProfileRepo

import timber.log.Timber

class ProfileRepoImpl(
    private val currentProfileDao: CurrentProfileDao,
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : ProfileRepo {

    /**
     * Emits only after both the uid stream and the profile list have emitted once, then
     * re-evaluates whenever either changes. If no profile has the stored uid, for example after
     * clearCurrentProfile, NOT_LOGGED_IN_PROFILE is emitted. distinctUntilChanged drops repeats of
     * the same resolved profile.
     */
    override fun trackCurrentProfile(): Observable<Profile> =
        Observables.combineLatest(
            currentProfileDao.trackProfileUid(),
            ixdaDorDatabase.profileDao().trackAllProfiles()
                .map { entityList ->
                    ProfileConverter.entityListToDomainList(entityList)
                }
        ) { currentProfileUid, entityList ->
            entityList.firstOrNull { profile -> profile.uid == currentProfileUid } ?: Profile.NOT_LOGGED_IN_PROFILE
        }.distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

    /**
     * Repeated entity lists are dropped before conversion. A database error becomes one empty
     * list, after which the stream completes and the warning is logged.
     */
    override fun trackAllProfiles(): Observable<List<Profile>> =
        ixdaDorDatabase
            .profileDao()
            .trackAllProfiles()
            .distinctUntilChanged()
            .map { entityList -> ProfileConverter.entityListToDomainList(entityList) }
            .onErrorReturn { emptyList() }
            .doOnComplete { Timber.w("getAllProfiles doOnComplete") }

    /**
     * A blank stored uid, such as one made only of spaces, is reported as null, so callers see no
     * current profile.
     */
    override val currentProfileUid: String? get() =
        currentProfileDao.profileUid.let { uid -> if (uid.isBlank()) null else uid }

    override fun clearCurrentProfile(): Completable {
        Timber.d("clearCurrentProfile()")
        return currentProfileDao.clear()
    }

    override fun postProfileUidIfNotSet(profileUid: String) {
        currentProfileDao.postProfileUidIfNotSet(profileUid).fireAndForget()
    }

    override val avatars: Observable<List<ProfileAvatar>> get() {
        return ixdaDorRemoteService
            .getAvatars()
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
            .map { pojos -> ProfileAvatarConverter.pojoListToDomainList(pojos) }
    }

    /**
     * The check and write run only when the returned Completable is subscribed. Selecting the uid
     * already stored skips the write, so trackers get no redundant update.
     */
    override fun changeSelectedProfileTo(profileUid: String): Completable {
        Timber.d("changeSelectedProfileTo $profileUid")
        return Completable.fromCallable {
            if (currentProfileDao.profileUid != profileUid) {
                currentProfileDao.postProfileUid(profileUid)
            }
        }
    }

    override fun createProfile(profile: Profile): Single<Profile> {
        return ixdaDorRemoteService
            .createProfile(ProfileConverter.domainToPojo(profile))
            .map { pojo -> ProfileConverter.pojoToDomain(pojo) }
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }

    override fun updateProfile(profile: Profile): Single<Profile> {
        return ixdaDorRemoteService
            .updateProfile(profile.id, ProfileConverter.domainToPojo(profile))
            .map { pojo -> ProfileConverter.pojoToDomain(pojo) }
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }

    override fun removeProfile(uid: Int): Completable {
        return ixdaDorRemoteService
            .removeProfile(uid)
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }
}
