/*
 * Keeps the main menu in a BehaviorSubject and refreshes it from the remote service according to
 * the current profile. The bottom menu is fetched on demand, and the embedded items come from the
 * local DAO. updateMainMenu reads the first profile emission and chooses a menu type. It skips the
 * fetch when that type is already loaded and no update is forced, then pushes the converted list
 * into the subject that getMainMenu exposes. The remote paths swallow errors and fall back to
 * empty lists. BuildConfig.IS_STB controls item filtering and the empty menu for logged-out
 * profiles.
 */
package pl.draribex.foapp.data.source.ixdador.mainmenu

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.MenuItemConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.MainMenuLocalItemsDao
import pl.draribex.foapp.data.source.ixdador.enums.MenuType
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import timber.log.Timber

class MainMenuRepoImpl(
    private val ctx: Context,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo
) : MainMenuRepo {
    /**
     * Starts with an empty list, so each new subscriber gets a value at once; each onNext replaces
     * the whole menu.
     */
    private val mainMenuSubject = BehaviorSubject.createDefault<List<MenuItem>>(listOf())
    /**
     * Holds the type of the last successfully loaded menu; it is null until then, so the first
     * update never skips.
     */
    private var currentMenuType: MenuType? = null
    override fun getMainMenu(): Observable<List<MenuItem>> {
        // Observers receive lists on the computation scheduler, so UI code has to switch threads
        // itself.
        return mainMenuSubject.observeOn(Schedulers.computation()).doOnNext { t ->
            Timber.d("getMainMenu() doOnNext ${t.map { it.orderNumber.toString() + "=" + it.name }}")
        }
    }

    override fun getMainMenuEmbeddedItem(isKid: Boolean, age: Int, loggedIn: Boolean, kidsLockPin: Boolean): List<MenuItem> {
        // Top items come first, then the bottom items; both lists go through the same STB and
        // open-market filters.
        return getMainMenuTopItem() + getMainMenuBottomItem(isKid, age, loggedIn, kidsLockPin)
    }

    // Drops STB-only items outside STB builds and open-market items on STB builds
    private fun getMainMenuTopItem(): List<MenuItem> {
        return MainMenuLocalItemsDao.getTopMenuItem(ctx).filter { !(!BuildConfig.IS_STB && it.isStbRequired) }.filter { !(BuildConfig.IS_STB && it.isOpenMarketRequired) }
    }

    private fun getMainMenuBottomItem(isKid: Boolean, age: Int, loggedIn: Boolean, kidsLockPin: Boolean): List<MenuItem> {
        return MainMenuLocalItemsDao.getBottomMenuItem(ctx, isKid, age, loggedIn, kidsLockPin).filter { !(!BuildConfig.IS_STB && it.isStbRequired) }
            .filter { !(BuildConfig.IS_STB && it.isOpenMarketRequired) }
    }

    override fun getBottomMenu(): Observable<List<MenuItem>> {
        // firstOrError reads only the current profile, so the returned stream does not follow
        // later profile changes.
        return profileRepo.trackCurrentProfile()
            .firstOrError()
            .doOnError {
                Timber.e(it, "getBottomMenu() - error getting profile")
            }
            .flatMap {
                val notLoggedIn = (it.uid == Profile.NOT_LOGGED_IN_PROFILE.uid)

                // The order of cases matters: a logged-out profile on STB gets EMPTY before the
                // kid check runs. A kid profile, or forced kid mode, gets BOTTOM_KIDS on any
                // build.
                val profileMenuType =
                    when {
                        (BuildConfig.IS_STB && notLoggedIn) -> MenuType.EMPTY
                        it.isKid || styleRepo.isForcedKidMode -> MenuType.BOTTOM_KIDS
                        else -> MenuType.BOTTOM
                    }

                when (profileMenuType) {
                    // EMPTY makes no network call, and a failed fetch also becomes an empty list,
                    // so a successful profile lookup ends in a single list emission.
                    MenuType.EMPTY -> Single.just(emptyList())
                    else ->
                        ixdaDorRemoteService.getMenu(profileMenuType.getName()).subscribeOn(Schedulers.io())
                            .map { list ->
                                MenuItemConverter.pojoListToDomainList(list)
                            }
                            .onErrorReturnItem(emptyList())
                }
            }.toObservable()
    }

    override fun updateMainMenu(forceUpdate: Boolean): Completable {
        return profileRepo.trackCurrentProfile().firstOrError().doOnError {
            Timber.e(it, "updateMainMenu() - error getting profile")
        }.flatMapCompletable {
            val notLoggedIn = (it.uid == Profile.NOT_LOGGED_IN_PROFILE.uid)
            val menuType = when {
                (BuildConfig.IS_STB && notLoggedIn) -> MenuType.EMPTY
                it.isKid || styleRepo.isForcedKidMode -> MenuType.KIDS
                else -> MenuType.NORMAL
            }
            // For example, with a normal profile already loaded, updateMainMenu(false) completes
            // without a request, while updateMainMenu(true) fetches again.
            if (menuType == currentMenuType && !forceUpdate) {
                return@flatMapCompletable Completable.complete()
            }
            Timber.d("updateMainMenu() profile.name=${it.name} profile.isKid=${it.isKid} menuType=${menuType.getName()}")
            when (menuType) {
                MenuType.EMPTY -> updateMainMenuAsEmpty()
                else -> updateMainMenuFromServer(menuType.getName())
            }.doOnComplete {
                // Set only on success, so a failed fetch is retried on the next call;
                // onErrorComplete hides that failure from the caller.
                currentMenuType = menuType
            }.onErrorComplete()
        }
    }

    /**
     * If the fetch or conversion fails, the subject is cleared to an empty list before the error
     * propagates.
     */
    private fun updateMainMenuFromServer(menuType: String): Completable {
        return ixdaDorRemoteService.getMenu(menuType).subscribeOn(Schedulers.io()).map { list ->
            MenuItemConverter.pojoListToDomainList(list)
        }
            .doOnError { mainMenuSubject.onNext(emptyList()) }.flatMapCompletable { menu ->
                Completable.fromAction {
                    Timber.d("flatMapCompletable updateMainMenu() menu.size=${menu.size}")
                    // Runs on the io scheduler, which is where subscribers of the subject receive
                    // this emission.
                    mainMenuSubject.onNext(menu)
                }
            }
    }

    private fun updateMainMenuAsEmpty(): Completable {
        return Completable.fromCallable {
            // Clears the shared menu, so getMainMenu observers see an empty list.
            mainMenuSubject.onNext(listOf())
        }
    }

}
