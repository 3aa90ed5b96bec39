/*
 * Drives TrackBottomMenuUseCase with fakes: BehaviorSubjects hold the sign-in and connectivity
 * state, a fixed seven-item menu feeds both menu streams, and the device reports the platform name
 * ANDROID. Each shownIds call subscribes again and takes the first emission for the subjects'
 * current values, so pushing a value and calling again shows how the list reacts. An item is shown
 * only if it is enabled, not excluded for the platform and its login, logout, online and offline
 * requirements match; the survivors come out sorted by orderNumber.
 */
package pl.draribex.foapp.domain.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.AuthRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class MenuAndProgrammeRulesTest {

    /**
     * Starts signed out; a BehaviorSubject replays its latest value to every new subscriber, so
     * each shownIds call sees the current state.
     */
    private val signedIn = BehaviorSubject.createDefault(false)
    /**
     * Starts online, so online-only items show until false is pushed.
     */
    private val online = BehaviorSubject.createDefault(true)

    /**
     * Only hasToken is tied to state, through signedIn; every other member is inert.
     */
    private val auth = object : AuthRepo {
        override fun setAuthToken(token: String) {}
        override fun hasToken(): Observable<Boolean> = signedIn
        override val authTokenSync: String? = null
        override fun clearAllTokens(): Completable = Completable.complete()
        override val basicAuthCredentials: String? = null
        override val authorizationHeaderValue: String? = null
    }

    private val network = object : NetworkConnectivityRepo {
        // value is never null because the subject is created with a default.
        override fun hasInternetConnectivity() = online.value!!
        override fun trackInternetConnectivity(): Observable<Boolean> = online
    }

    /**
     * platformName matches item 7's exclusion list, which is what hides that item.
     */
    private val device = object : AndroidDeviceInfoRepo {
        override val platformName = "ANDROID"
        override val osVersion = "15"
        override val osName = "Android"
        override val osVersionWithBuildNumber = "15"
        override val maker = "maker"
        override val deviceId = "id"
        override val deviceInfo = "info"
        override val serialNumber = ""
        override val terminalType = "PHONE"
    }

    /**
     * The defaults give an enabled item with no requirements and no exclusions, so each menu entry
     * below states only the flag it tests.
     */
    private fun item(
        id: Int, order: Int, enabled: Boolean = true, login: Boolean = false, logout: Boolean = false,
        online: Boolean = false, offline: Boolean = false, excluded: List<String> = emptyList()
    ) = MenuItem(
        id = id, orderNumber = order, isEnabled = enabled, displayType = MenuItemType.STATIC, name = "item$id",
        url = Deeplink.Unknown, iconUrl = null, excludedFromPlatforms = excluded, isRemoteItem = true,
        isOfflineModeRequired = offline, isOnlineModeRequired = online, isLoginRequired = login, isLogoutRequired = logout
    )

    /**
     * Trace, signed out and online: 1 (order 3), 3 (logout, order 2) and 5 (online, order 5) pass;
     * 2 needs login, 4 is disabled, 6 needs offline and 7 is excluded. Sorting by order gives 3,
     * 1, 5.
     */
    private val menu = listOf(
        item(1, order = 3),
        item(2, order = 1, login = true),
        item(3, order = 2, logout = true),
        item(4, order = 4, enabled = false),
        item(5, order = 5, online = true),
        item(6, order = 6, offline = true),
        item(7, order = 0, excluded = listOf("ANDROID")),
    )

    /**
     * Both streams emit the same list, so the result doesn't depend on which one the use case
     * reads.
     */
    private val menuRepo = object : MainMenuRepo {
        override val mainMenu: Observable<List<MenuItem>> = Observable.just(menu)
        override val bottomMenu: Observable<List<MenuItem>> = Observable.just(menu)
        override fun updateMainMenu(invalidate: Boolean): Completable = Completable.complete()
        override fun getMainMenuEmbeddedItem(loggedIn: Boolean, depth: Int, invalidate: Boolean, ignoreMenuUrl: Boolean) =
            emptyList<MenuItem>()
    }

    private val bottomMenu = TrackBottomMenuUseCase(
        menuRepo, TrackSignInStatusUseCase(auth), TrackNetworkStateUseCase(network), device
    )

    /**
     * blockingFirst takes one emission and disposes, so every call is a fresh snapshot.
     */
    private fun shownIds() = bottomMenu().blockingFirst().map { it.id }

    @Test
    fun bottomMenuFollowsSignInAndNetworkInItsOrder() {
        assertEquals(listOf(3, 1, 5), shownIds())
        signedIn.onNext(true)
        // Signed in, item 2 (order 1) replaces the logout-only item 3.
        assertEquals(listOf(2, 1, 5), shownIds())
        online.onNext(false)
        // Offline, the offline-only item 6 replaces the online-only item 5.
        assertEquals(listOf(2, 1, 6), shownIds())
    }
}
