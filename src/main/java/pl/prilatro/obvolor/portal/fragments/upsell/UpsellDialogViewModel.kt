/*
 * Drives an upsell dialog for one product: initialize loads the offer into upsellUiModel, and
 * verifyPin runs the purchase as one Rx chain of PIN check, purchase confirmation, polling for new
 * paid products and a reload of them. Results reach the view through upsellUiModel and the
 * single-delivery events errorEvent, dismissEvent and purchaseCompleteEvent, and both Rx chains
 * deliver on the main thread. Polling shares state with confirmPurchase: retryTimestamp holds a
 * deadline set when the purchase completes, and currentRetry counts poll signals. The andThen
 * order sets the deadline before the first poll; with its initial 0 the first poll would end in
 * RETRY_TIME. Every subscription is added to disposables from BaseViewModel.
 */
package pl.prilatro.obvolor.portal.fragments.upsell

import com.hadilq.liveevent.LiveEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import androidx.lifecycle.MutableLiveData
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.ixdador.upsell.GetUpsellUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.SetUpsellUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.models.Pin
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.PinUtils
import timber.log.Timber

class UpsellDialogViewModel(
    private val productId: Int,
    private val productSlug: String,
    private val getUpsellUseCase: GetUpsellUseCase,
    private val setUpsellUseCase: SetUpsellUseCase,
    private val client: IxdaDorClient,
    private val paidManager: PaidManager,
    private val loginManager: LoginManager
) : BaseViewModel() {

    val upsellUiModel = MutableLiveData<UpsellUiModel>()
    val dismissEvent = LiveEvent<Unit>()
    val errorEvent = LiveEvent<Throwable>()
    val purchaseCompleteEvent = LiveEvent<Unit>()

    /**
     * Set in confirmPurchase's completion, which runs on the io scheduler, and stays true even if
     * later polling fails.
     */
    var isPurchaseCompleted: Boolean = false

    /**
     * Polling deadline in epoch milliseconds; 0 until confirmPurchase completes.
     */
    private val retryTimestamp = AtomicLong(0)
    /**
     * Counts every signal passing doOnEach in checkIfProductsUpdated; no method in this class
     * resets it, so the count carries across verifyPin calls.
     */
    private val currentRetry = AtomicInteger(0)

    fun initialize() {
        Timber.d("Initialize upsell dialog for productId: $productId")
        // Subscribed before the offer load; its result is only logged.
        initializePaidManagerForPaidProductsUpdate()
        getUpsellUseCase.invoke(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            errorEvent.value = it
                        },
                        onSuccess = {
                            Timber.d("Upsell data is ready, upsellType=${it.upsellType}")
                            upsellUiModel.value = UpsellUiModel.from(it, loginManager.tenant)
                        }
                )
                .addTo(disposables)
    }

    fun verifyPin(pin: String) {
        Timber.d("Verify pin")
        // An empty PIN fails at once with the same invalid-PIN error the server path produces,
        // without a network call.
        if (pin.isEmpty()) {
            errorEvent.value = NetworkException(errorType = NetworkException.ErrorType.SUBSCRIBER_INVALID_PIN)
            return
        }
        // Each stage starts only after the previous one completes, so a rejected PIN never reaches
        // confirmPurchase, and the chain completes once the polled products have been reloaded.
        client.confirmPin(Pin.builder().pin(pin).build())
                .flatMapCompletable { response ->
                    if (response.isSuccessful) {
                        Completable.complete()
                    } else if (PinUtils.isSubscriberInvalidPinError(response)) {
                        Completable.error(NetworkException(errorType = NetworkException.ErrorType.SUBSCRIBER_INVALID_PIN))
                    } else {
                        // A missing error body becomes an empty string before PinUtils extracts
                        // the message.
                        val errorMessage = PinUtils.fetchErrorMessage(response.errorBody()?.string().orEmpty())
                        Completable.error(Throwable(errorMessage))
                    }
                }
                .andThen(confirmPurchase())
                .andThen(checkIfProductsUpdated())
                .flatMapCompletable { reloadPaidProducts(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e("upsell ERROR = $it, showing")
                            errorEvent.value = it
                        },
                        onComplete = {
                            Timber.d("upsell SUCCESS, dismissing!")
                            purchaseCompleteEvent.value = Unit
                        }
                )
                .addTo(disposables)
    }

    fun closeUpsellIfNoUiModel() {
        // Null means initialize has not delivered an offer, either still loading or failed.
        if (upsellUiModel.value == null) {
            dismissEvent.value = Unit
        }
    }

    // Polls for new paid products every RETRY_DELAY ms until they show up or a retry limit is hit
    private fun checkIfProductsUpdated(): Flowable<Boolean> {
        // repeatWhen resubscribes one second after each result on the io scheduler. takeUntil
        // judges each result before doOnEach counts it, so in a first run the k-th result sees
        // currentRetry at k-1, and the 21st result fails with RETRY_LIMIT unless the deadline
        // passes first. A true result is emitted and ends the stream.
        return paidManager.checkNewPaidProducts()
                .repeatWhen { it.delay(RETRY_DELAY, TimeUnit.MILLISECONDS, Schedulers.io()) }
                .takeUntil { isRepeatNeeded(it) }
                .doOnEach { currentRetry.getAndIncrement() }
    }

    private fun confirmPurchase(): Completable {
        return setUpsellUseCase.invoke(productId)
                .doOnSubscribe { Timber.d("confirm upsell purchase start") }
                .doOnComplete {
                    isPurchaseCompleted = true
                    // The deadline is 20000 ms after completion; for example, completion at
                    // 1,000,000 gives 1,020,000.
                    retryTimestamp.set(System.currentTimeMillis() + MAX_RETRIES_DURATION)
                    Timber.d("confirm upsell purchase finished")
                }
                .subscribeOn(Schedulers.io())
    }

    private fun reloadPaidProducts(productsUpdated: Boolean): Completable {
        // A false result completes at once so flatMapCompletable waits for the next poll; only the
        // true result, which ends polling, triggers the reload.
        return if (productsUpdated) {
            Completable.fromAction {
                paidManager.reload()
            }.doOnSubscribe { Timber.d("reloading paid items") }
                .doOnComplete { Timber.d("paid items reloaded, finishing") }

        } else {
            Completable.complete().doOnSubscribe { Timber.d("can't reload products yet, retrying") }
        }
    }

    private fun isRepeatNeeded(productsUpdated: Boolean): Boolean {
        // A throw here becomes onError of the polled stream and so reaches errorEvent in
        // verifyPin.
        if (currentRetry.get() >= MAX_RETRIES) {
            throw UpsellException.RETRY_LIMIT
        }
        if (System.currentTimeMillis() > retryTimestamp.get()) {
            throw UpsellException.RETRY_TIME
        }

        return productsUpdated ||
                currentRetry.get() == MAX_RETRIES ||
                System.currentTimeMillis() > retryTimestamp.get()
    }

    private fun initializePaidManagerForPaidProductsUpdate() {
        paidManager.checkNewPaidProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                        },
                        onSuccess = {
                            Timber.d("Initialize lastCheckApiModifiedAt for paidManager succeed.")
                        }
                )
                .addTo(disposables)
    }

    /**
     * The two companion instances are created once and shared, so each retry failure throws the
     * same object.
     */
    class UpsellException(reason: String) : IllegalStateException(reason) {
        companion object {
            val RETRY_LIMIT = UpsellException("Upsell: retry limit = ${MAX_RETRIES} reached")
            val RETRY_TIME = UpsellException("Upsell: retry time limit = ${MAX_RETRIES_DURATION} reached")
        }
    }

    companion object {
        private const val MAX_RETRIES = 20
        /**
         * Milliseconds, added to System.currentTimeMillis in confirmPurchase.
         */
        private const val MAX_RETRIES_DURATION = 20000
        /**
         * Milliseconds between polls.
         */
        private const val RETRY_DELAY = 1000L
    }
}
