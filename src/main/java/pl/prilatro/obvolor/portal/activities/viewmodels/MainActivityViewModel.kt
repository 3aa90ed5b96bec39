/*
 * Holds the main screen's UI state and passes screen events to analytics and device use cases. It
 * exposes the current in-app destination, one-shot translation-update events and network
 * connectivity as LiveData. Connectivity is collected from construction until the view model's
 * scope is cancelled. The login, logout and push-token reports are subscribed here through
 * fireAndForget and kept in the inherited disposables. addTvDevice hands its Completable back to
 * the caller to subscribe to.
 */
package pl.prilatro.obvolor.portal.activities.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.LogoutEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.SetCurrentViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.AddTvDeviceUseCase
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.subscriber.Otc
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver
import pl.prilatro.obvolor.portal.legacy.usecases.analytics.LegacyUpdatePushTokenUseCase

class MainActivityViewModel(
    private val setCurrentViewUseCase: SetCurrentViewUseCase,
    private val updatePushTokenUseCase: LegacyUpdatePushTokenUseCase,
    private val loginEventUseCase: LoginEventUseCase,
    private val logoutEventUseCase: LogoutEventUseCase,
    private val addTvDeviceUseCase: AddTvDeviceUseCase,
    networkStateObserver: NetworkStateObserver
) : BaseViewModel() {

    private val _inAppDestination = MutableLiveData<List<String>>()
    /**
     * Equal lists are compared with equals, so posting ["home"] twice in a row reaches observers
     * only once, while ["home", "tv"] after it does reach them.
     */
    val inAppDestination: LiveData<List<String>> = _inAppDestination.distinctUntilChanged()

    val translationsUpdated = SingleLiveEvent<Unit>()

    /**
     * Starts as true, so observers see the device as connected until the network flow emits its
     * first value.
     */
    private val _isNetworkConnected = MutableLiveData(true)
    val isNetworkConnected: LiveData<Boolean>
        get() = _isNetworkConnected

    init {
        // viewModelScope runs on the main dispatcher, which setting value requires. The flow's
        // distinctUntilChanged turns true, true, false into two assignments.
        networkStateObserver.observeNetworkConnection()
            .distinctUntilChanged()
            .onEach { _isNetworkConnected.value = it }
            .launchIn(viewModelScope)
    }

    fun setCurrentView(reportViewType: ReportViewType, viewName: String) {
        setCurrentViewUseCase(viewName, reportViewType.value)
    }

    fun updateFirebaseToken(token: String) {
        updatePushTokenUseCase(token)
            .fireAndForget()
            .addTo(disposables)
    }

    fun reportUserLogInEvent() {
        loginEventUseCase.invoke(LoginData(null))
            .fireAndForget()
            .addTo(disposables)
    }

    fun reportUserLogOutEvent() {
        logoutEventUseCase.invoke()
            .fireAndForget()
            .addTo(disposables)
    }

    fun onInAppDestinationChanged(destinations: List<String>) {
        // Uses setValue, so this must be called on the main thread.
        _inAppDestination.value = destinations
    }

    fun translationsUpdated() {
        translationsUpdated.call()
    }

    /**
     * Unlike the reporting methods, this neither subscribes nor adds to disposables, so the caller
     * owns the subscription and its disposal.
     */
    fun addTvDevice(otc: Otc): Completable = addTvDeviceUseCase.invoke(otc)
}
