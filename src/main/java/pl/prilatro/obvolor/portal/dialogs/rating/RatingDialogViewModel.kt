/*
 * Backs the product rating dialog. It loads the user's own rating for the configured product and
 * exposes it, with a loading flag, as LiveData. It turns a picked star value into either a send or
 * a delete call. Every call is observed on the main thread, and its subscription is added to
 * disposables. Send and delete results reach the view as one-shot events. Until
 * getProductRatingAndSetupViews succeeds, ownRatingValue stays 0, so every positive pick is sent
 * rather than deleted.
 */
package pl.prilatro.obvolor.portal.dialogs.rating

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.managers.ratings.LegacyDeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacyGetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.LegacySendRatingUseCase
import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import timber.log.Timber

class RatingDialogViewModel(
    private val getRatingUseCase: LegacyGetRatingUseCase,
    private val sendRatingUseCase: LegacySendRatingUseCase,
    private val deleteRatingUseCase: LegacyDeleteRatingUseCase,
    private val ratingViewConfig: RatingViewConfig
) : BaseViewModel() {
    private val _productRating = MutableLiveData<Int>()
    private val _isLoading = MutableLiveData<Boolean>(true)

    /**
     * This is the last loaded rating, and onRatingChanged compares picks against it. It is set
     * only by a successful load.
     */
    private var ownRatingValue: Int = 0

    /**
     * Each event is handed to observers once, unlike the plain LiveData fields.
     */
    val ratingDialogEvent = LiveEvent<RatingDialogEvent>()

    val productRating: LiveData<Int>
        get() = _productRating

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    fun getProductRatingAndSetupViews() {
        _isLoading.value = true
        // ownRatingValue is set in doOnSuccess before onSuccess publishes the value. doFinally
        // clears the loading flag after success or error alike. Load errors are only logged and
        // raise no event.
        getRatingUseCase.invoke(ratingViewConfig.productId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { ownRatingValue = it }
            .doFinally { _isLoading.value = false }
            .subscribeBy(
                onSuccess = { _productRating.value = it },
                onError = { Timber.e(it) }
            )
                .addTo(disposables)
    }

    private fun sendProductRating(
        rating: Int
    ) {
        // On completion, the event carries the sent value so the view can show it.
        sendRatingUseCase.invoke(ratingViewConfig.productId, rating)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    ratingDialogEvent.value = RatingDialogEvent.ChangeSuccessfuly(
                        R.string.send_rating_succesfull,
                        rating
                    )
                },
                onError = ::handleError
            )
            .addTo(disposables)
    }

    private fun deleteRating() {
        // On completion, the event reports 0 as the resulting rating.
        deleteRatingUseCase.invoke(ratingViewConfig.productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    ratingDialogEvent.value = RatingDialogEvent.ChangeSuccessfuly(
                        R.string.delete_rating_succesfull,
                        0
                    )
                },
                onError = ::handleError
            )
            .addTo(disposables)
    }

    // Choosing the rating the user already gave removes it
    fun onRatingChanged(newRating: Float) {
        // Zero or negative picks do nothing. Fractions are truncated, so 3.5 becomes 3.
        if (newRating > 0) {
            // With ownRatingValue 4, picking 4.0 deletes the rating and picking 2.0 sends 2.
            if (newRating.toInt() == ownRatingValue) {
                deleteRating()
            } else {
                sendProductRating(newRating.toInt())
            }
        }
    }

    @VisibleForTesting
    fun handleError(error: Throwable) {
        Timber.e(error)

        // Any error that is not an ApiException counts as Unknown. Only NoNetwork gets its own
        // message; every other type shows the default one.
        val errorType = (error as? ApiException)?.type ?: ApiException.Type.Unknown

        @StringRes val errorResID = when (errorType) {
            ApiException.Type.NoNetwork -> R.string.error_server_unavailable
            else -> R.string.default_error
        }
        ratingDialogEvent.value = RatingDialogEvent.Error(errorResID)
    }
}
