/*
 * Starts app initialization for the splash screen and turns each result into one of two one-shot
 * events. initApp subscribes to the controller's result stream before calling initializeIfNeeded,
 * so the subscription is in place when initialization is requested. It then flushes offline
 * analytics events, and their failures are only logged.
 */
package pl.prilatro.obvolor.portal.activities.viewmodels

import android.app.Application
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.FlushOfflineEventsUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.managers.AppStateController
import pl.prilatro.obvolor.portal.models.InitializationResult
import timber.log.Timber

class SplashViewModel(
    application: Application,
    private val flushOfflineEventsUseCase: FlushOfflineEventsUseCase,
    private val appStateController: AppStateController
) : BaseViewModel(application) {

    internal val successLiveEvent = SingleLiveEvent<Unit>()

    internal val errorLiveEvent = SingleLiveEvent<Throwable>()

    /**
     * Each call adds a new subscription, so calling it twice fires successLiveEvent twice per
     * Success result. Only Error results reach errorLiveEvent, and a terminal stream error is
     * ignored.
     */
    fun initApp() {
        appStateController.initAppObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result ->
                    when (result) {
                        is InitializationResult.Success -> successLiveEvent.call()
                        is InitializationResult.Error -> {
                            errorLiveEvent.postValue(result.throwable)
                        }
                    }
                },
                onError = { }
            )
            .addTo(disposables)
        appStateController.initializeIfNeeded()
        flushOfflineEvents()
    }

    private fun flushOfflineEvents() {
        // No scheduler is given, so the subscription is made on the calling thread.
        flushOfflineEventsUseCase()
            .subscribeBy(onError = { Timber.e(it) })
            .addTo(disposables)
    }
}
