/*
 * Watches for user inactivity during playback and ends playback once a configured number of
 * seconds passes without a postpone call. Enabling subscribes a debounce to a subject, each
 * postponeInactivityInterrupt call restarts its window, and disabling clears the subscription.
 * When the window runs out, either a countdown dialog is shown, whose dismissal postpones again
 * and whose timeout ends playback, or playback ends at once.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.inactivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import androidx.fragment.app.FragmentActivity
import pl.draribex.foapp.domain.interactor.ixdador.player.inactivity.GetPlayerInactivityConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.apiinfo.PlayerInactivityConfig
import timber.log.Timber

class PlayerInactivityDelegateImpl(
    private val getActivity: () -> FragmentActivity?,
    private val reportWatchingTooLong: (AnalyticsErrorCode) -> Any,
    private val getPlayerInactivityConfig: GetPlayerInactivityConfigUseCase,
    private val getSubscriberDetail: GetSubscriberDetailUseCase
) {
    /**
     * Read once on first access and cached, so later config changes are not seen by this instance.
     */
    private val inactivityConfig: PlayerInactivityConfig by lazy {
        getPlayerInactivityConfig()
    }

    var isEnabled: Boolean = false
        set(value) {
            // Setting the same value again does nothing, so repeated enables never stack a second
            // debounce subscription.
            if (value != field) {
                field = value
                onEnabledChanged(value)
            }
        }

    var viewName: String? = null

    /**
     * A null subscriber detail counts as not a demo account.
     */
    private val isDemoAccount: Boolean by lazy {
        getSubscriberDetail()?.isDemoAccount == true
    }

    // Each emission restarts the debounce window of the inactivity timeout
    private val inactivityTimeoutPostponeSubject = BehaviorSubject.createDefault(Unit)
    private val disposables = CompositeDisposable()

    fun init(enabled: Boolean, viewName: String?) {
        this.isEnabled = enabled
        this.viewName = viewName
    }

    private fun onEnabledChanged(enabled: Boolean) {
        Timber.d("inactivity timeout enabled=$enabled")
        if (enabled) {
            setupInactivityTimeout()
        } else {
            // clear disposes the subscription but keeps the composite usable, so a later enable
            // can add a new one.
            disposables.clear()
        }
    }

    private fun setupInactivityTimeout() {
        val timeout = inactivityConfig.timeout
        // A timeout of zero or less, or a demo account, leaves no subscription, so nothing fires
        // even while isEnabled is true.
        if (timeout > 0 && !isDemoAccount) {
            Timber.d("Setup inactivity timeout=${timeout}s")
            // The subject replays its default value on subscribe, so the window starts at once:
            // with timeout 600 it fires 600 s after enabling unless postponed.
            inactivityTimeoutPostponeSubject
                .debounce(timeout.toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({ onInactivityTimeout() }, { Timber.e(it) })
                .addTo(disposables)
        }
    }

    fun postponeInactivityInterrupt() {
        Timber.v("postponing inactivity timeout (${inactivityConfig.timeout}s)")
        inactivityTimeoutPostponeSubject.onNext(Unit)
    }

    private fun onInactivityTimeout() {
        Timber.i("Player inactivity timeout has fired")
        // With timeToReact of zero or less the dialog is skipped and playback ends immediately.
        if (inactivityConfig.timeToReact > 0) {
            PlayerInactivityDialogFragment.show(
                host = getActivity(),
                timeToReact = inactivityConfig.timeToReact,
                onDismissCallback = { postponeInactivityInterrupt() },
                onNoReactionCallback = { onInactivityInterruption() },
                viewName = viewName
            )
        } else {
            onInactivityInterruption()
        }
    }

    private fun onInactivityInterruption() {
        Timber.i("Interrupting playback because user was watching too long without any activity")
        reportWatchingTooLong(AnalyticsErrorCode.WATCHING_TOO_LONG)
        // With no activity available the event is still reported, but nothing is finished.
        getActivity()?.run {
            finish()
        }
    }
}
