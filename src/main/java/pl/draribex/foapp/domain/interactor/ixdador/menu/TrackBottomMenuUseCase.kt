/*
 * Combines the repo's bottom menu with the sign-in and network streams. combineLatest waits until
 * all three have emitted once, then reruns the filter-and-sort pipeline on each new value from any
 * of them, so a login or connectivity change yields a freshly filtered list.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Observable
import io.reactivex.functions.Function3
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo

/**
 * The bottom menu as shown: enabled items that fit the sign-in and network state and are not
 * excluded on this platform, in their order.
 */
class TrackBottomMenuUseCase(
    private val mainMenuRepo: MainMenuRepo,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    internal val deviceInfoRepo: AndroidDeviceInfoRepo,
) {

    /**
     * The filters run lazily and in order: one uses no state, two get isLoggedIn, two get
     * isOnline, and the filterNot gets this use case, whose deviceInfoRepo is internal so module
     * code outside the class can read it. sortedWith is stable, and compareValues puts a null key
     * first, so items with equal keys keep the repo's order.
     */
    operator fun invoke(): Observable<List<MenuItem>> =
        Observable.combineLatest(
            mainMenuRepo.bottomMenu,
            trackSignInStatusUseCase(),
            trackNetworkStateUseCase(),
            Function3 { menu: List<MenuItem>, isLoggedIn: Boolean, isOnline: Boolean ->
                menu.asSequence()
                    .filter(TrackBottomMenuUseCaseInvokeMenuClosure1x3)
                    .filter(TrackBottomMenuUseCaseInvokeMenuClosure1x4(isLoggedIn))
                    .filter(TrackBottomMenuUseCaseInvokeMenuClosure1x5(isLoggedIn))
                    .filter(TrackBottomMenuUseCaseInvokeMenuClosure1x6(isOnline))
                    .filter(TrackBottomMenuUseCaseInvokeMenuClosure1x7(isOnline))
                    .filterNot(TrackBottomMenuUseCaseInvokeMenuClosure1x8(this))
                    .sortedWith(TrackBottomMenuUseCaseSamJavaUtilComparatorClosure0 { first, second ->
                        compareValues(
                            first?.let(TrackBottomMenuUseCaseInvokeMenuClosure1x2),
                            second?.let(TrackBottomMenuUseCaseInvokeMenuClosure1x2)
                        )
                    })
                    .toList()
            }
        )
}
