/*
 * Builds a live main menu by combining the repository's remote menu with sign-in status, network
 * state, current profile and notification count. Whenever any of these five sources emits,
 * embedded items are rebuilt for that state, merged with the remote items, deduplicated by id,
 * ordered and filtered.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Observable
import io.reactivex.functions.Function5
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.StyleRepo

class TrackMainMenuUseCase(
    private val mainMenuRepo: MainMenuRepo,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val trackNotificationCountUseCase: TrackNotificationCountUseCase,
    private val trackCurrentProfileUseCase: TrackCurrentProfileUseCase,
    private val styleRepo: StyleRepo,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val logger: DevLogger,
) {

    companion object {
        private const val TAG = "TrackMainMenuUseCase"
    }

    /**
     * The returned stream emits nothing until every one of the five sources has emitted at least
     * once, as combineLatest requires.
     */
    operator fun invoke(): Observable<List<MenuItem>> {
        val menuObservable = mainMenuRepo.mainMenu
        val profileObservable = trackSignInStatusUseCase()
        val profileNetwork = trackNetworkStateUseCase()
        val currentProfileObs = trackCurrentProfileUseCase()
        val notificationCountUseCase = trackNotificationCountUseCase()
        return Observable.combineLatest(
            menuObservable,
            profileObservable,
            profileNetwork,
            currentProfileObs,
            notificationCountUseCase,
            Function5 { menu, isLogged, isOnline, profile, notificationCount ->
                logger.d(
                    TAG,
                    " menu ${menu.size} isLoggedIn=" + isLogged + "; isOnline=" + isOnline
                )
                // Embedded items are requested again on each combined emission, so the kid flags
                // and notification count always reflect the latest values.
                val embeddedMenu = mainMenuRepo.getMainMenuEmbeddedItem(
                    isLogged,
                    notificationCount,
                    profile.isKid,
                    styleRepo.isForcedKidMode
                )

                // Remote items win over embedded ones with the same id
                val mergedMenu = (menu + embeddedMenu).asSequence()
                    .sortedWith(compareBy<MenuItem>({ it.id }, { !it.isRemoteItem }))
                    .distinctBy { it.id }
                    .sortedBy { it.orderNumber }
                    .filter { it.isEnabled }
                    .filter {
                        // Ordering by orderNumber runs before these filters, and sortedBy is
                        // stable, so items with equal orderNumber keep their id order.
                        if (!isLogged && it.isLoginRequired) false else true
                    }
                    .filter {
                        // An item flagged as needing both login and logout passes neither this
                        // filter nor the one above, so it is never shown.
                        if (isLogged && it.isLogoutRequired) false else true
                    }
                    .filter {
                        // Likewise, an item flagged as needing both online and offline mode is
                        // dropped in either network state.
                        if (!isOnline && it.isOnlineModeRequired) false else true
                    }
                    .filter {
                        if (isOnline && it.isOfflineModeRequired) false else true
                    }
                    .filterNot {
                        // The platform name is read again for every item on every emission, not
                        // cached.
                        it.excludedFromPlatforms.contains(deviceInfoRepo.platformName)
                    }
                    .toList()

                return@Function5 mergedMenu
            }
        )
    }
}
