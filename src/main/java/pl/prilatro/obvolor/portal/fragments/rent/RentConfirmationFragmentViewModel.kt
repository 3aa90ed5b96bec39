/*
 * loadPaymentData verifies the payment and builds the first state from the factory. onAction then
 * routes each button press by the current state: send the phone number, buy with the code, confirm
 * a PIN then buy, or buy straight away. Every request runs through withLoading, so isLoading is
 * true while it runs. Each result comes back as a state change or an event on rentProductEvent,
 * and phoneNumber and verificationCode carry input from one step to the next.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.prilatro.obvolor.portal.managers.rent.BuyProductUseCase
import pl.prilatro.obvolor.portal.managers.rent.ConfirmPinUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetMsisdnCountryPrefixUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentSystemUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentVerificationUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetTvodVerificationMethodUseCase
import pl.prilatro.obvolor.portal.managers.rent.RentError
import pl.prilatro.obvolor.portal.managers.rent.SendPhoneNumberUseCase
import timber.log.Timber

/**
 * The rent (TVOD) confirmation: verifies the payment, picks the verification step (phone number and code,
 * PIN, or none), and buys the product through the prepaid channel once the step is passed.
 */
class RentConfirmationFragmentViewModel(
    private val buyProductUseCase: BuyProductUseCase,
    private val confirmPinUseCase: ConfirmPinUseCase,
    private val getPaymentVerificationUseCase: GetPaymentVerificationUseCase,
    private val sendPhoneNumberUseCase: SendPhoneNumberUseCase,
    getMsisdnCountryPrefixUseCase: GetMsisdnCountryPrefixUseCase,
    getTvodVerificationMethodUseCase: GetTvodVerificationMethodUseCase,
    getPaymentSystemUseCase: GetPaymentSystemUseCase,
    private val args: RentConfirmationFragment.Args
) : BaseViewModel() {

    /**
     * Built once from the three lookup use cases; each create call derives the state from them and
     * the code passed in.
     */
    private val viewStateFactory = RentViewState.Factory(
        getTvodVerificationMethodUseCase,
        getMsisdnCountryPrefixUseCase,
        getPaymentSystemUseCase
    )

    private val _isLoading = MutableLiveData(false)
    private val _rentViewState = MutableLiveData<RentViewState>(RentViewState.Init)
    val rentViewState: LiveData<RentViewState> get() = _rentViewState
    val rentProductEvent = SingleLiveEvent<RentProductEvent>()

    /** Set once a button click was reported, so closing the popup does not report a close as well. */
    var ignoreCloseEventOnDismiss = false

    /**
     * Starts from the number in the arguments, with null turned into an empty string; a successful
     * phone step replaces it with the full number including the prefix.
     */
    private var phoneNumber: String = args.phoneNumber.orEmpty()
    /**
     * Null until the phone step or the code step sets it; DefaultWithPayment buys with it, or with
     * an empty string while it is null.
     */
    private var verificationCode: String? = null

    fun isLoading(): LiveData<Boolean> = _isLoading

    fun loadPaymentData() {
        // The state is built with the current code, which is null on a first load, and only then
        // is PaymentVerified sent, so observers of the event already see the new state.
        getPaymentVerificationUseCase.invoke()
            .withLoading()
            .subscribeBy(
                onComplete = {
                    _rentViewState.value = viewStateFactory.create(verificationCode)
                    rentProductEvent.value = RentProductEvent.PaymentVerified
                },
                onError = RentConfirmationFragmentViewModelLoadPaymentDataClosure2(this)
            )
            .addTo(disposables)
    }

    /** The action button: [input] is the phone number, the code or the PIN of the current step. */
    fun onAction(input: String, prefix: String) {
        // Init and any other state do nothing, so a press before loadPaymentData has completed is
        // ignored; only this class writes the state.
        when (_rentViewState.value) {
            is RentViewState.PhoneFirstStep -> sendPhoneNumber(prefix + input, input)
            is RentViewState.PhoneSecondStep -> buyProductUsingVerifiedPhoneNumber(input)
            is RentViewState.Pin -> confirmPinAndBuy(input)
            is RentViewState.DefaultWithPayment -> buy(verificationCode.orEmpty())
            is RentViewState.DefaultWithoutPayment -> rentProductEvent.value = RentProductEvent.NoPaymentMethodSelected
            else -> Unit
        }
    }

    private fun sendPhoneNumber(msisdn: String, number: String) {
        // The length is checked on the typed number without the prefix. With prefix "+1",
        // "12345678" passes and is sent as "+112345678", while "1234567" gives PhoneNumberTooShort
        // and sends no request.
        if (number.length < PHONE_NUMBER_MIN_LENGTH) {
            rentProductEvent.value = RentProductEvent.PhoneNumberTooShort
            return
        }
        // On success, the full number is kept for the purchase, the code is reset, the state is
        // rebuilt and then NumberVerified is sent.
        sendPhoneNumberUseCase.invoke(msisdn)
            .withLoading()
            .subscribeBy(
                onComplete = {
                    phoneNumber = msisdn
                    verificationCode = ""
                    _rentViewState.value = viewStateFactory.create(verificationCode)
                    rentProductEvent.value = RentProductEvent.NumberVerified
                },
                onError = RentConfirmationFragmentViewModelSendPhoneNumberClosure2
            )
            .addTo(disposables)
    }

    private fun buyProductUsingVerifiedPhoneNumber(code: String) {
        // The code is stored first so that a later DefaultWithPayment purchase uses the same code.
        verificationCode = code
        buy(code, RentConfirmationFragmentViewModelBuyProductUsingVerifiedPhoneNumberClosure2(this))
    }

    private fun confirmPinAndBuy(pin: String) {
        // andThen subscribes to the purchase only after the PIN check completes, so a rejected PIN
        // never buys. The purchase uses the current phone number and an empty code.
        confirmPinUseCase.invoke(pin)
            .andThen(buyProductUseCase.invoke(args.productId, args.scheduleId, phoneNumber, ""))
            .withLoading()
            .subscribeBy(
                onComplete = { rentProductEvent.value = RentProductEvent.ConfirmPurchase },
                onError = RentConfirmationFragmentViewModelConfirmPinAndBuyClosure2(this)
            )
            .addTo(disposables)
    }

    /**
     * Shared by the code step and the default step; unless a caller passes its own handler, errors
     * go to emitRentErrorEventOrLog.
     */
    private fun buy(code: String, onError: (Throwable) -> Unit = ::emitRentErrorEventOrLog) {
        buyProductUseCase.invoke(args.productId, args.scheduleId, phoneNumber, code)
            .withLoading()
            .subscribeBy(
                onComplete = { rentProductEvent.value = RentProductEvent.ConfirmPurchase },
                onError = onError
            )
            .addTo(disposables)
    }

    /** A rent error from the server is shown with its message; anything else is only logged. */
    internal fun emitRentErrorEventOrLog(t: Throwable) {
        if (t is RentError) {
            rentProductEvent.value = RentProductEvent.RentError(t.message.orEmpty())
        } else {
            Timber.e(t)
        }
    }

    /**
     * observeOn moves results to the main thread, where the LiveData values are set. Loading turns
     * on at subscription and off on completion, error or disposal.
     */
    private fun Completable.withLoading(): Completable = observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { _isLoading.value = true }
        .doFinally { _isLoading.value = false }

    private companion object {
        const val PHONE_NUMBER_MIN_LENGTH = 8
    }
}
