/*
 * Shows a rental confirmation screen for one product and drives it from a view model's loading
 * flag, view-state stream and event stream. onViewCreated fills price, title and image from the
 * serialized Args, wires the buttons and the input field, asks the view model to load payment
 * data, and then observes all three streams. Each view state reuses the same input field for a
 * PIN, a phone number, an SMS code or the no-payment case. The action button and the keyboard send
 * key both pass the typed text and the country prefix to the view model's onAction, whose
 * RentProductEvent results finish the rental, show an error, or open account pages. Popup show,
 * click and close analytics go through ReportPopupEventUseCase, and a view-model flag stops the
 * close report once a click has been reported.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentRentConfirmationBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.SpannableStringsUtils
import pl.prilatro.obvolor.portal.utils.ToastUtils
import java.io.Serializable

class RentConfirmationFragment : BaseFragment(), TextView.OnEditorActionListener {

    /**
     * The view model is created with the current Args as its parameter, so it sees the same
     * product, price and schedule values that the screen displays.
     */
    private val rentConfirmationFragmentViewModel: RentConfirmationFragmentViewModel by viewModel {
        parametersOf(args)
    }

    private val args: Args by lazy {
        // If the argument is missing or is not an Args, a default Args is used: product id 0,
        // price 0, no name, and openedFromDetails true.
        arguments?.getSerializable(ARGS) as? Args ?: Args()
    }
    private val bus: EventBus by inject()
    private val toastUtils: ToastUtils by inject()
    /**
     * This is lazy because requireActivity only works once the fragment is attached, and the
     * helper is first needed in click and event handlers.
     */
    private val actionHelper: ActionHelper by lazy { ActionHelper_.getInstance_(requireActivity()) }
    private val imageLoaderBridge: ImageLoaderBridge by inject()
    private val reportPopupEventUseCase: ReportPopupEventUseCase by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so a callback
     * that arrives after the view is gone does nothing instead of crashing.
     */
    private var binding: FragmentRentConfirmationBinding? = null

    companion object {
        private const val ARGS = "args"
        private const val URL_MY_ACCOUNT_PIN = "https://streaming.example/subscriber/my-account#pin"
        private const val URL_MY_ACCOUNT_PAYMENTS = "https://streaming.example/subscriber/my-account#payments"

        @JvmStatic
        fun newInstance(args: Args): RentConfirmationFragment {
            return RentConfirmationFragment().apply {
                // Stores Args as a Serializable under ARGS, which is the key the lazy args
                // property reads back.
                arguments = bundleOf(ARGS to args)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentRentConfirmationBinding.inflate(inflater, container, false)
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, so coming back to this screen counts as another popup show.
        reportShowClosePopupEvent(EventType.POPUP_SHOW)
    }

    /**
     * Every call posts SuccessfulRentEvent on the bus and hides the keyboard, including calls from
     * the geo-IP dialog dismissals. Close and cancel go through removeSelf instead of back.
     */
    override fun back() {
        bus.post(SuccessfulRentEvent())
        AndroidUtils.hideKeyboard(binding?.inputEt)
        super.back()
    }

    override fun onEditorAction(pV: TextView?, pActionId: Int, pEvent: KeyEvent?): Boolean {
        // Only the send action is consumed. Returning false for any other action leaves it to the
        // default editor handling.
        if (pActionId == EditorInfo.IME_ACTION_SEND) {
            onActionClicked()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader starts visible and stays up until the isLoading observer or an event handler
        // hides it.
        binding?.loading?.root?.visibility = View.VISIBLE
        binding?.close?.setOnClickListener { closeClicked() }
        binding?.cancel?.setOnClickListener { cancelClicked() }
        binding?.action?.setOnClickListener { onActionClicked() }
        binding?.paymentUpdateBtn?.setOnClickListener { crmErrorBtnClicked() }

        args.imageUrl?.let { rentProductImageUrl ->
            val rentProductImageLoader = imageLoaderBridge.fromRentProductUrl(rentProductImageUrl)
            rentProductImageLoader.loadInto(binding?.rentBackgroundImage)
        }

        if (args.duration == null)
            // Price is kept in minor units and divided by 100.0 for display; for example, 499
            // becomes 4.99 in the formatted string.
            binding?.price?.text = ResProvider.getString(R.string.price_without_duration, args.price / 100.0)
        else {
            binding?.price?.text = ResProvider.getString(R.string.price_for_format, args.price / 100.0)
            binding?.priceHourRent?.text = ResProvider.getString(R.string.for_hour_rent, args.duration?.toString() ?: "")
        }
        binding?.title?.text = args.productName
        binding?.inputEt?.setOnEditorActionListener(this)
        binding?.inputEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the CRM error panel that the CRM_ADD_TVOD_ERROR event shows.
                binding?.crmErrorLayout?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Loading starts before the observers are attached. LiveData hands an observer its latest
        // value once the observer is active, so a result that arrives early is still shown.
        rentConfirmationFragmentViewModel.loadPaymentData()

        rentConfirmationFragmentViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding?.loading?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        rentConfirmationFragmentViewModel.rentProductEvent.observe(viewLifecycleOwner) {
            // PhoneNumberTooShort is turned into a RentError whose text is a localized message.
            // That text matches none of the error codes, so it falls through to the generic toast.
            // Any other event only hides the loader.
            when (it) {
                is RentProductEvent.ConfirmPurchase -> onConfirmPurchaseEvent()
                is RentProductEvent.RentError -> onRentErrorEvent(it)
                is RentProductEvent.NoPaymentMethodSelected -> noPaymentMethodSelected()
                is RentProductEvent.PhoneNumberTooShort -> onRentErrorEvent(RentProductEvent.RentError(ResProvider.getString(R.string.phone_number_too_short)))
                else -> binding?.loading?.root?.visibility = View.GONE
            }
        }

        rentConfirmationFragmentViewModel.rentViewState.observe(viewLifecycleOwner) {
            // Each state rewrites only some of the shared views. Visibility left by an earlier
            // state can carry over; for example, PhoneSecondStep does not touch inputEt visibility
            // or the payment layout.
            when (it) {
                is RentViewState.DefaultWithPayment -> prepareDefaultStepWithPayment(it.paymentSystem)
                is RentViewState.DefaultWithoutPayment -> prepareDefaultStepWithoutPayment()
                is RentViewState.PhoneFirstStep -> prepareMsisdnFirstStep(it)
                is RentViewState.PhoneSecondStep -> prepareMsisdnSecondStep()
                is RentViewState.Pin -> setupViewWhenPin()
                RentViewState.Init -> Unit
            }
        }
    }

    override fun onDestroyView() {
        AndroidUtils.hideKeyboard(binding?.inputEt)
        // The close event is reported only when no click was reported before. Close, cancel and
        // confirm all set this flag through reportPopupClickEvent.
        if (!rentConfirmationFragmentViewModel.ignoreCloseEventOnDismiss) {
            reportShowClosePopupEvent(EventType.POPUP_CLOSE)
        }
        binding = null
        super.onDestroyView()
    }

    private fun reportShowClosePopupEvent(eventType: EventType) {
        // The show and close reports are added to compositeDisposable, so they are tied to that
        // container's lifetime. Click reports are fire-and-forget and are not added to it.
        reportPopupEventUseCase.invoke(
            eventType,
            ReportPopupEventUseCase.PopupType.TVOD,
            null,
            ReportPopupEventUseCase.ViewName.TVOD_OFFER.viewName
        ).fireAndForget()
            .addTo(compositeDisposable)
    }

    private fun reportPopupClickEvent(ctaName: ReportPopupEventUseCase.ButtonType) {
        // The flag lives on the view model so that onDestroyView, which runs later, can read it.
        rentConfirmationFragmentViewModel.ignoreCloseEventOnDismiss = true
        reportPopupEventUseCase.invoke(
            EventType.POPUP_CLICK,
            ReportPopupEventUseCase.PopupType.TVOD,
            ctaName,
            ReportPopupEventUseCase.ViewName.TVOD_OFFER.viewName
        )
            .fireAndForget()
    }

    private fun prepareDefaultStepWithPayment(paymentSystem: PaymentSystem) {
        // Uses the text class with the password variation, so the PIN is masked while it is typed.
        binding?.inputEt?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding?.inputEt?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding?.rentDescription?.text = ResProvider.getString(R.string.pin_code_info)
        binding?.inputEt?.hint = ResProvider.getString(R.string.enter_pin)
        binding?.actionText?.text = ResProvider.getString(R.string.confirm)
        binding?.countryCodeInputEt?.visibility = View.GONE
        binding?.rentDescriptionPaymentInfo?.visibility = View.GONE
        setupPaymentMethodLayout(paymentSystem)
    }

    private fun prepareDefaultStepWithoutPayment() {
        binding?.inputEt?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // With no payment method the input field and the PIN link are hidden, and the action
        // button is relabelled. The view model's onAction decides what the button then does.
        binding?.defaultPaymentMethodLayout?.visibility = View.GONE
        binding?.actionText?.setText(R.string.set_payment_method)
        binding?.rentDescription?.text = ResProvider.getString(R.string.no_payment_method)
        binding?.inputEt?.visibility = View.GONE
        binding?.countryCodeInputEt?.visibility = View.GONE
        binding?.pinDescription?.visibility = View.GONE
    }

    /**
     * The Pin state shows the payment info text and the PIN-change link. The default state with a
     * payment method hides that info text.
     */
    private fun setupViewWhenPin() {
        binding?.inputEt?.visibility = View.VISIBLE
        binding?.inputEt?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding?.rentDescription?.text = ResProvider.getString(R.string.pin_code_info)
        binding?.inputEt?.hint = ResProvider.getString(R.string.enter_pin)
        binding?.actionText?.text = ResProvider.getString(R.string.confirm)
        binding?.countryCodeInputEt?.visibility = View.GONE
        binding?.rentDescriptionPaymentInfo?.visibility = View.VISIBLE
        binding?.pinDescription?.visibility = View.VISIBLE
        createPinChangeInformationWithLink()
    }

    private fun setupPaymentMethodLayout(paymentSystem: PaymentSystem) {
        binding?.defaultPaymentMethodLayout?.visibility = View.VISIBLE
        createPinChangeInformationWithLink()
        when (paymentSystem) {
            // PayPal and Braintree share the PayPal label and logo. Every other payment system
            // gets the card label with the Visa and Mastercard images.
            PaymentSystem.PAYPAL, PaymentSystem.BRAINTREE -> {
                binding?.paymentMethodText?.text = ResProvider.getString(R.string.payment_method_paypal)
                binding?.paymentMethodImageOne?.setImageResource(R.drawable.paypal)
                binding?.paymentMethodImageTwo?.visibility = View.GONE
            }
            else -> {
                binding?.paymentMethodText?.text = ResProvider.getString(R.string.payment_method_card)
                binding?.paymentMethodImageOne?.setImageResource(R.drawable.visa)
                binding?.paymentMethodImageTwo?.setImageResource(R.drawable.mastercard)
            }
        }
    }

    private fun prepareMsisdnFirstStep(state: RentViewState.PhoneFirstStep) {
        binding?.countryCodeInputEt?.visibility = View.VISIBLE
        // The prefix is only a hint, so the country-code field's text can still be empty. In that
        // case onActionClicked sends an empty prefix.
        binding?.countryCodeInputEt?.hint = state.msisdnPrefix
        binding?.countryCodeInputEt?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.pinDescription?.visibility = View.GONE
        val info = ResProvider.getString(R.string.enter_phone_number)
        binding?.rentDescription?.text = ResProvider.getString(R.string.enter_phone_number)
        binding?.inputEt?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.inputEt?.hint = info
    }

    private fun prepareMsisdnSecondStep() {
        binding?.countryCodeInputEt?.visibility = View.GONE
        binding?.pinDescription?.visibility = View.GONE
        binding?.inputEt?.inputType = InputType.TYPE_CLASS_TEXT
        // Clears the phone number typed in the first step, so the SMS code is entered into an
        // empty field.
        binding?.inputEt?.setText("")
        val info = ResProvider.getString(R.string.sms_code)
        binding?.rentDescription?.text = info
        binding?.inputEt?.hint = info
    }

    private fun createPinChangeInformationWithLink() {
        val rentChangePinText = ResProvider.getString(R.string.rent_change_pin_text)
        val context = requireContext()
        // Builds a span that makes the text a link to the account PIN page, coloured with
        // text_inv.
        val spannableStringWithUrl = SpannableStringsUtils.createClickableLinkSpan(context, rentChangePinText, URL_MY_ACCOUNT_PIN, ContextCompat.getColor(context, R.color.text_inv))
        binding?.pinDescription?.setText(spannableStringWithUrl, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, taps on the clickable span would not be delivered.
        binding?.pinDescription?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun closeClicked() {
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CANCEL)
        // Close behaves exactly like cancel: it reports a CANCEL click and then removes the
        // screen.
        removeSelf()
    }

    private fun cancelClicked() {
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CANCEL)
        removeSelf()
    }

    private fun onActionClicked() {
        AndroidUtils.hideKeyboard(binding?.inputEt)
        // A null text becomes an empty string, so onAction always receives two non-null strings.
        val input = binding?.inputEt?.text?.toString() ?: ""
        val prefix = binding?.countryCodeInputEt?.text?.toString() ?: ""
        rentConfirmationFragmentViewModel.onAction(input, prefix)
    }

    private fun crmErrorBtnClicked() {
        // Opens the account payments page; the button lives inside the CRM error panel.
        actionHelper.follow(URL_MY_ACCOUNT_PAYMENTS)
    }

    private fun showRedirectDialog() {
        val onYesNoClicked = object : ToastUtils.OnYesNoClicked {
            override fun dismiss() {
                // Dismissing and answering no both leave through back. Answering yes opens the
                // account phone page in a browser and leaves this screen open.
                back()
            }

            override fun yes() {
                actionHelper.openBrowser("https://streaming.example/subscriber/my-account#phone")
            }

            override fun no() {
                back()
            }
        }

        toastUtils.showOkCancelDialog(requireContext(), viewLifecycleOwner.lifecycle, ResProvider.getString(R.string.geoip_verify_error), onYesNoClicked, false, ReportPopupEventUseCase.PopupType.GEO_IP_VERIFY_COUNTRY, args.productName)
    }

    private fun noPaymentMethodSelected() {
        // Handles a missing payment method by sending the user to the same payments page as the
        // CRM error button.
        actionHelper.follow(URL_MY_ACCOUNT_PAYMENTS)
    }

    private fun onRentErrorEvent(it: RentProductEvent.RentError) {
        // The message is matched against fixed server error codes. Any message not listed is shown
        // as a toast just as it arrived.
        when (it.message) {
            "SUBSCRIBER_MSISDN_INVALID" -> {
                binding?.loading?.root?.visibility = View.GONE
                toastUtils.displayShort(context, ResProvider.getString(R.string.common_invalid_msisdn))
            }
            "SUBSCRIBER_PIN_BLANK" -> {
                binding?.loading?.root?.visibility = View.GONE
                toastUtils.displayShort(context, ResProvider.getString(R.string.subscriber_pin_blank))
            }
            "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS" -> {
                binding?.loading?.root?.visibility = View.GONE
                toastUtils.displayShort(context, ResProvider.getString(R.string.sms_code_error))
            }
            "GEOIP_FILTER_EU_AND_NOT_VERIFIED" -> {
                showRedirectDialog()
            }
            "GEOIP_FILTER_FAILED", "GEOIP_FILTER_OUTSIDE_EU_AND_EEA" -> {
                // Dismissing this geo-IP error dialog calls back, which closes the rental screen.
                toastUtils.showDialogWithDismissCallBack(requireContext(), viewLifecycleOwner.lifecycle, ResProvider.getString(R.string.geoip_error), object : ToastUtils.OnDismiss {
                    override fun dismiss() {
                        back()
                    }
                }, ReportPopupEventUseCase.PopupType.CANT_WATCH_VIDEO_IN_YOUR_LOCATION, args.productName)
            }

            "CRM_ADD_TVOD_ERROR" -> {
                binding?.loading?.root?.visibility = View.GONE
                binding?.defaultPaymentMethodLayout?.visibility = View.GONE
                // Hides the payment method and shows the error panel with its update button.
                // Typing in the input field hides the panel again.
                binding?.crmErrorLayout?.visibility = View.VISIBLE
            }

            else -> {
                binding?.loading?.root?.visibility = View.GONE
                toastUtils.displayShort(context, it.message)
            }
        }
    }

    private fun onConfirmPurchaseEvent() {
        binding?.loading?.root?.visibility = View.GONE
        // The click is reported before back, so the flag is already set when onDestroyView checks
        // whether to report a close.
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CONFIRM)
        back()

        // When the screen was not opened from the product details, it follows a detail deeplink
        // built from productId; for example, id 42 gives a URL ending in "slug,42".
        if (!args.openedFromDetails) {
            val deeplink = "https://streaming.example/deeplink/detail/vod/slug," + args.productId
            actionHelper.follow(deeplink)
        }
    }

    /**
     * Serializable so the whole object can travel in the fragment's argument bundle. JvmOverloads
     * gives Java callers constructors that rely on the defaults.
     */
    data class Args @JvmOverloads constructor(
        val productId: Int = 0,
        val productName: String? = null,
        val phoneNumber: String? = null,
        val scheduleId: Int = 0,
        val duration: Int? = null,
        val price: Int = 0,
        val imageUrl: String? = null,
        val openedFromDetails: Boolean = true
    ) : Serializable

    /**
     * Carries no data. It is posted on the bus each time back runs.
     */
    class SuccessfulRentEvent
}
