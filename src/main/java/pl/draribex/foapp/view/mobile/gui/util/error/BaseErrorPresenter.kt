/*
 * Decides whether an error needs special handling before a subclass displays it. The `Boolean`
 * from `showGeneralError` means the error was fully handled, and that happens only for an
 * `AppException` of type `INTERNET_DISCONNECTED`, which opens the offline view instead. A
 * `NetworkException` for a suspended subscriber sends an analytics report but still returns false,
 * so the subclass shows its own message. The message and runnable arguments play no part here.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate

abstract class BaseErrorPresenter : ErrorPresenter, KoinComponent {

    /**
     * Koin resolves this delegate lazily on first access, so it is only looked up when an offline
     * error actually arrives.
     */
    private val showOffline: ShowOfflineViewDelegate by inject()

    override fun showGeneralError(
        message: CharSequence?,
        e: Throwable?,
        runnable: Runnable?
    ): Boolean {
        // A null or unrecognised throwable falls to `else`, leaving display to the subclass.
        return when (e) {
            is AppException -> handleAppException(e)
            is NetworkException -> handleNetworkException(e)
            else -> false
        }
    }

    private fun handleAppException(e: AppException): Boolean {
        return when (e.type) {
            AppException.Type.INTERNET_DISCONNECTED -> {
                showOffline.show()
                true
            }
            else -> false
        }
    }

    // Only reports the blocked account; the error is still shown by the caller
    private fun handleNetworkException(e: NetworkException): Boolean {
        when (e.errorType) {
            NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED -> {
                reportBlockedAccount()
            }
            else -> {}
        }
        // This is always false, even after reporting, so the caller carries on to display the
        // error.
        return false
    }

    /**
     * The use case is fetched from Koin on every call and run with `fireAndForget`.
     */
    private fun reportBlockedAccount(): Disposable = get<ReportShowAppViewUseCase>()(
        "BLOCKED_ACCOUNT", ReportViewType.MY_ACCOUNT.value)
        .fireAndForget()

}
