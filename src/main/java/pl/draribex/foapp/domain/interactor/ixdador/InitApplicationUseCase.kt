/*
 * Runs app start-up as one Completable. It reads the network state once and fails with
 * INTERNET_DISCONNECTED when offline. Otherwise it reads the sign-in status once to pick a branch,
 * and both branches refresh API info first. Analytics set-up follows a successful branch, but its
 * errors and its timeout are logged and swallowed, so they never fail start-up.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.analytics.SetIpressoCredentialsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class InitApplicationUseCase(
    private val devLogger: DevLogger,
    private val repo: IxdaDorRepo,
    private val menuRepo: MainMenuRepo,
    private val paidProductRepo: PaidProductRepo,
    private val trackNetworkState: TrackNetworkStateUseCase,
    private val trackSignInStatus: TrackSignInStatusUseCase,
    private val updateSubscriberDetail: UpdateSubscriberDetailUseCase,
    private val setIpressoCredentials: SetIpressoCredentialsUseCase,
    private val startAnalytics: StartAnalyticsUseCase
) {

    /**
     * Nothing runs until the result is subscribed. An error from the network check, the sign-in
     * check or a branch ends the chain and skips analytics.
     */
    fun invoke(): Completable {

        // firstOrError takes the current network state instead of waiting for a change, and an
        // empty stream becomes an error.
        return trackNetworkState()
            .firstOrError()
            .flatMapCompletable { isNetworkAvailable ->

                when (isNetworkAvailable) {
                    false -> Completable.error(AppException(AppException.Type.INTERNET_DISCONNECTED))

                    true -> {

                        trackSignInStatus()
                            .firstOrError()
                            .flatMapCompletable { isLoggedIn ->
                                devLogger.d(TAG, "Init application, isLoggedIn=$isLoggedIn")
                                when (isLoggedIn) {
                                    true -> initApplicationForLoggedIn()
                                    false -> initApplicationForNotLoggedIn()
                                }
                            }
                            .andThen(
                                initAnalytics()
                                    .doOnError { devLogger.e(TAG, it) }
                                    .onErrorComplete()
                            )
                    }
                }
            }
    }

    private fun initApplicationForLoggedIn(): Completable {

        // concatArray keeps order, so subscriber details update only after updateApiInfo
        // completes. Fetching paid products is detached, so its failure cannot fail init.
        return Completable.concatArray(
            repo.updateApiInfo(),
            updateSubscriberDetail()
                .ignoreElement()
                .andThen(doAsync(paidProductRepo.fetchPaidProducts()))
        )
    }

    private fun initApplicationForNotLoggedIn(): Completable {

        return Completable.concatArray(
            repo.updateApiInfo(),
            doAsync(menuRepo.updateMainMenu())
        )
    }

    private fun initAnalytics(): Completable {

        // The 10-second timeout covers waiting for API info, setting credentials and starting
        // analytics together.
        return repo.trackApiInfo()
            .firstOrError()
            .flatMapCompletable { apiInfo ->
                setIpressoCredentials(apiInfo)
            }
            .andThen(startAnalytics())
            .timeout(10, TimeUnit.SECONDS)
    }

    // Starts the given completable on the io scheduler without waiting for it; errors are only logged.
    fun doAsync(completable: Completable): Completable = Completable.fromCallable {
        // The inner work starts when the outer completable is subscribed, and the outer one
        // completes at once without waiting for it.
        completable
            .subscribeOn(Schedulers.io())
            .subscribe({}, { devLogger.e(TAG, it) })
    }

    companion object {
        private const val TAG = "InitApplicationUseCase"
    }
}
