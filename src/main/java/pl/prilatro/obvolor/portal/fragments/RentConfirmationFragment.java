/*
 * Runs a rental confirmation popup. Once views are bound it shows the loading indicator and asks
 * the provider for payment info. The provider answers through bus events, and this fragment is
 * registered for them only between onResume and onPause. Those events hide the loading indicator
 * and call setup, which picks a layout from the verification method held in the cached API info.
 * The action button then submits a PIN, a phone number or an SMS code, and phoneNumber marks which
 * MSISDN step is active. Popup analytics are reported fire-and-forget: any button click suppresses
 * the close report that would otherwise be sent when the view is destroyed.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Lazy;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.model.analytics.EventType;
import pl.draribex.foapp.domain.model.payment.PaymentSystem;
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.RentProductProvider;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.SpannableStringsUtils;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

@EFragment(R.layout.fragment_rent_confirmation)
public class RentConfirmationFragment extends BaseFragment implements TextView.OnEditorActionListener {
    /**
     * Followed by the action button when no payment method is set, and by the CRM error button.
     */
    private static final String URL_MY_ACCOUNT_PAYMENTS = "https://vod.example/subscriber/my-account#payments";
    /**
     * Used as the link target of the PIN change text in the payment method layout.
     */
    private static final String URL_MY_ACCOUNT_PIN = "https://vod.example/subscriber/my-account#pin";
    /**
     * Checked only in the MSISDN flow: 5 typed characters post a too-short error, while 6 go on to
     * submission.
     */
    private static final int PHONE_NUMBER_MINIMUM_CHARACTERS = 6;

    @ViewById(R.id.input_et)
    public EditText input;

    @ViewById(R.id.title)
    public TextView title;

    @ViewById(R.id.rent_description)
    public TextView description;

    @ViewById(R.id.rent_description_payment_info)
    public TextView rentDescriptionPaymentInfo;

    @ViewById(R.id.price)
    public TextView priceText;
    @ViewById(R.id.price_hour_rent)
    public TextView priceHourRentText;

    @ViewById
    public View loading;

    @ViewById(R.id.action_text)
    public TextView actionText;

    @ViewById(R.id.payment_update_btn)
    public View paymentUpdateButton;
    @ViewById(R.id.payment_method_text)
    public TextView paymentMethodText;
    @ViewById(R.id.payment_method_image_one)
    public AppCompatImageView paymentMethodImageOne;
    @ViewById(R.id.payment_method_image_two)
    public AppCompatImageView paymentMethodImageTwo;
    @ViewById(R.id.crm_error_layout)
    public View crmErrorLayout;
    @ViewById(R.id.default_payment_method_layout)
    public View defaultPaymentMethodLayout;
    @ViewById(R.id.rent_background_image)
    public ImageView backgroundImageView;

    @ViewById(R.id.cancel)
    public View cancelButton;

    @ViewById(R.id.country_code_input_et)
    public EditText countryCodeInput;
    @ViewById(R.id.action)
    public LinearLayout sendBtn;

    @ViewById(R.id.pin_description)
    public TextView pinDescription;

    @Bean
    public EventBus bus;

    @Bean
    public OfflineCache offlineCache;

    @Bean
    public RentProductProvider provider;

    @Bean
    public LoginManager loginManager;

    @Bean
    public ActionHelper actionHelper;

    @Bean
    public ToastUtils toastUtils;

    @Bean
    public ImageLoaderBridge imageLoaderBridge;

    @StringRes(R.string.confirm)
    public String confirm;
    @StringRes(R.string.enter_phone_number)
    public String phoneNumberHintStr;
    @StringRes(R.string.enter_pin)
    public String pinNumberHintStr;
    @StringRes(R.string.pin_code_info)
    public String pinCodeInfo;
    @StringRes(R.string.pin_code_prompt)
    public String pinDescStr;
    @StringRes(R.string.rent_change_pin_text)
    public String rentPinChangeText;
    @StringRes(R.string.sms_code)
    public String smsCode;
    @StringRes(R.string.confirm_sms_code)
    public String confirmSmsCode;
    @StringRes(R.string.no_payment_method)
    public String noPaymentMethodSelectedStr;

    @FragmentArg
    public String productName;
    @FragmentArg
    public int productId;

    /**
     * Amount in hundredths, divided by 100.0 for display, so 1299 is formatted as 12.99.
     */
    @FragmentArg
    public int price;

    /**
     * A null value selects the price format without duration and leaves priceHourRentText unset.
     */
    @FragmentArg
    public Integer duration;

    @FragmentArg
    public String imageUrl;

    /**
     * Step marker for the MSISDN flow. Null means a number must be entered; non-null means a
     * number was sent and the input holds the SMS code. Several error branches reset it to null.
     */
    @FragmentArg
    public String phoneNumber;

    @FragmentArg
    public int scheduleId;

    /**
     * Resolved from Koin only on the first getValue call, which happens when an analytics event is
     * reported.
     */
    private final Lazy<ReportPopupEventUseCase> reportPopupEventUseCaseLazy = KoinJavaComponent.inject(ReportPopupEventUseCase.class);

    /**
     * While true, the action button opens the payments page instead of submitting the input.
     */
    public boolean noPaymentMethodSelected = false;
    /**
     * Set by every click report so that onDestroyView does not report a close for the same popup
     * as well.
     */
    private boolean ignoreCloseEventOnDismiss = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so runtime state such as phoneNumber, across configuration
        // changes.
        setRetainInstance(true);
    }

    /**
     * The span alone does not react to taps; LinkMovementMethod must be set on the TextView for
     * the link to open.
     */
    private void createPinChangeInformationWithLink() {
        String pinChangeText = getString(R.string.rent_change_pin_text);
        SpannableString link = SpannableStringsUtils.createClickableLinkSpan(
                getContext(),
                pinChangeText,
                URL_MY_ACCOUNT_PIN,
                getResources().getColor(R.color.text_inv));

        pinDescription.setText(link, TextView.BufferType.SPANNABLE);
        pinDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Selects PIN submission in onActionClicked, and lets input skip the minimum length check.
     */
    private boolean isDefaultOrPinMethod() {
        TVodVerificationMethod verificationMethod = getVerificationMethod();
        return verificationMethod == TVodVerificationMethod.DEFAULT || verificationMethod == TVodVerificationMethod.PIN;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a CRM error left from before the pause. Registering here means provider events
        // reach this fragment only while it is resumed.
        crmErrorLayout.setVisibility(View.GONE);
        bus.register(this);
        reportShowClosePopupEvent(EventType.POPUP_SHOW);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A close is reported only when no button click was reported first, so a popup yields
        // either a click or a close report.
        AndroidUtils.hideKeyboard(input);
        if (!ignoreCloseEventOnDismiss) {
            reportShowClosePopupEvent(EventType.POPUP_CLOSE);
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's send key behaves like the action button. Other actions return false, so
        // the editor handles them itself.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onActionClicked();
            return true;
        }
        return false;
    }

    /**
     * The purchase went through. back() also posts SuccessfulRentEvent and reports a CONFIRM
     * click.
     */
    @Subscribe
    public void onConfirmPurchaseEvent(final RentProductProvider.ConfirmPurchaseEvent event) {
        loading.setVisibility(View.GONE);
        back();
    }

    /**
     * The number was accepted. setup runs again and, since phoneNumber is now set, MSISDN mode
     * moves to the SMS code step.
     */
    @Subscribe
    public void onNumberVerifiedEvent(final RentProductProvider.NumberVerifiedEvent event) {
        loading.setVisibility(View.GONE);
        setup();

    }

    /**
     * First response to verifyPayment; this builds the initial layout.
     */
    @Subscribe
    public void onPaymentVerified(final RentProductProvider.PaymentVerifiedEvent event) {
        loading.setVisibility(View.GONE);
        setup();
    }

    /**
     * Can run several times, once per verification event, so each step sets the visibility and
     * hints it needs instead of relying on earlier state.
     */
    private void setup() {
        if (imageUrl != null) {
            imageLoaderBridge.fromRentProductUrl(imageUrl).loadInto(backgroundImageView);
        }
        input.setOnEditorActionListener(this);
        title.setText(productName);
        if (duration == null) {
            priceText.setText(getString(R.string.price_without_duration, price / 100.0));
        } else {
            priceText.setText(getString(R.string.price_for_format, price / 100.0));
            priceHourRentText.setText(getString(R.string.for_hour_rent, duration));
        }

        crmErrorLayout.setVisibility(View.GONE);

        // PIN reuses the default step in PIN mode. A method outside these three cases leaves the
        // input views as they are.
        switch (getVerificationMethod()) {
            case DEFAULT:
                prepareDefaultStep(false);
                break;
            case MSISDN:
                if (phoneNumber == null) {
                    prepareMsisdnFirstStep();
                } else {
                    prepareMsisdnSecondStep();
                }

                break;
            case PIN:
                prepareDefaultStep(true);
        }
    }

    /**
     * The flag is reset first because setup may run again after the payment state changed. The
     * input is masked as a password in both modes.
     */
    private void prepareDefaultStep(boolean isPinVerificationMode) {
        noPaymentMethodSelected = false;

        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        PaymentSystem crmPaymentSystem = offlineCache.getSubscriber().getCrmPaymentSystem();
        boolean isPaymentMethodNotSet = crmPaymentSystem == PaymentSystem.NOT_SET;

        // The not-set view is shown only for DEFAULT with a NOT_SET payment system. For example,
        // DEFAULT with NOT_SET shows the set-payment prompt, while PIN with NOT_SET still shows
        // the PIN entry with the payment info text.
        if (isPinVerificationMode || !isPaymentMethodNotSet) {
            setDefaultPaymentMethodView(isPinVerificationMode, crmPaymentSystem);
        } else {
            setPaymentMethodNotSetView();
        }
    }

    /**
     * Hides every input and turns the action button into a link to the payments page through
     * noPaymentMethodSelected.
     */
    private void setPaymentMethodNotSetView() {
        defaultPaymentMethodLayout.setVisibility(View.GONE);
        noPaymentMethodSelected = true;
        actionText.setText(R.string.set_payment_method);
        description.setText(noPaymentMethodSelectedStr);
        input.setVisibility(View.GONE);
        countryCodeInput.setVisibility(View.GONE);
        pinDescription.setVisibility(View.GONE);
    }

    /**
     * In PIN mode defaultPaymentMethodLayout keeps its current visibility; only the payment info
     * text is shown.
     */
    private void setDefaultPaymentMethodView(boolean isPinVerificationMode, PaymentSystem crmPaymentSystem) {
        description.setText(pinCodeInfo);
        input.setHint(pinNumberHintStr);
        actionText.setText(confirm);
        countryCodeInput.setVisibility(View.GONE);

        if (!isPinVerificationMode) {
            rentDescriptionPaymentInfo.setVisibility(View.GONE);
            setupPaymentMethodLayout(crmPaymentSystem);
        } else {
            rentDescriptionPaymentInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The country code field shows the API's MSISDN prefix as its hint. If it is left empty,
     * onActionClicked uses that prefix.
     */
    private void prepareMsisdnFirstStep() {
        countryCodeInput.setVisibility(View.VISIBLE);
        countryCodeInput.setHint(getMsisdnPrefix());
        countryCodeInput.setInputType(InputType.TYPE_CLASS_PHONE);
        pinDescription.setVisibility(View.GONE);
        description.setText(phoneNumberHintStr);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint(phoneNumberHintStr);
    }

    /**
     * Clears the input so that the phone number typed in the first step is not sent as the SMS
     * code.
     */
    private void prepareMsisdnSecondStep() {
        countryCodeInput.setVisibility(View.GONE);
        pinDescription.setVisibility(View.GONE);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.getText().clear();
        description.setText(smsCode);
        input.setHint(smsCode);
    }

    /**
     * Maps error message strings to UI reactions. Any unlisted message, including the too-short
     * error posted by onActionClicked, falls to the default branch.
     */
    @Subscribe
    public void onRentErrorEvent(final RentProductProvider.RentError event) {
        final String message = event.getMessage();
        switch (message) {
            case "GEOIP_FILTER_FAILED":
            case "GEOIP_FILTER_OUTSIDE_EU_AND_EEA":
                // Geo-IP blocks close the popup once the dialog is dismissed.
                toastUtils.showDialogWithDismissCallBack(
                        getContext(),
                        getViewLifecycleOwner().getLifecycle(),
                        getString(R.string.geoip_error),
                        this::back,
                        ReportPopupEventUseCase.PopupType.CANT_WATCH_VIDEO_IN_YOUR_LOCATION,
                        productName);
                break;
            case "GEOIP_FILTER_EU_AND_NOT_VERIFIED":
                showRedirectDialog();
                break;
            // Clearing phoneNumber makes the next MSISDN action send a number again, and the CRM
            // error layout replaces the payment method layout.
            case "CRM_ADD_TVOD_ERROR":
                phoneNumber = null;
                loading.setVisibility(View.GONE);
                defaultPaymentMethodLayout.setVisibility(View.GONE);
                crmErrorLayout.setVisibility(View.VISIBLE);
                break;
            // Only the stored number is dropped; the layout is left unchanged.
            case "SUBSCRIBER_MSISDN_INVALID":
                phoneNumber = null;
                loading.setVisibility(View.GONE);
                toastUtils.displayShort(getContext(), getString(R.string.common_invalid_msisdn));
                break;
            // phoneNumber is kept, so the user can type the code again and resubmit with the same
            // number.
            case "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS":
                loading.setVisibility(View.GONE);
                toastUtils.displayShort(getContext(), getString(R.string.sms_code_error));
                break;
            // In MSISDN mode this goes back to the first step, and the raw message is shown as a
            // toast.
            default:
                loading.setVisibility(View.GONE);
                phoneNumber = null;
                if (getVerificationMethod() == TVodVerificationMethod.MSISDN) {
                    prepareMsisdnFirstStep();
                }
                toastUtils.displayShort(getContext(), message);
                break;
        }
    }

    /**
     * PAYPAL and BRAINTREE share the PayPal label and a single image. Any other system shows the
     * card label with two card images.
     */
    private void setupPaymentMethodLayout(PaymentSystem paymentSystem) {
        defaultPaymentMethodLayout.setVisibility(View.VISIBLE);
        createPinChangeInformationWithLink();

        if (paymentSystem == PaymentSystem.PAYPAL || paymentSystem == PaymentSystem.BRAINTREE) {
            paymentMethodText.setText(R.string.payment_method_paypal);
            paymentMethodImageOne.setImageResource(R.drawable.paypal);
            paymentMethodImageTwo.setVisibility(View.GONE);
        } else {
            paymentMethodText.setText(R.string.payment_method_card);
            paymentMethodImageOne.setImageResource(R.drawable.visa);
            paymentMethodImageTwo.setImageResource(R.drawable.mastercard);
        }
    }

    private void showRedirectDialog() {
        // Yes opens the phone verification page in the browser. No and dismiss both close the
        // popup through back.
        ToastUtils.OnYesNoClicked yesNoClicked = new ToastUtils.OnYesNoClicked() {
            @Override
            public void yes() {
                actionHelper.openBrowser("https://vod.example/subscriber/my-account#phone");
            }

            @Override
            public void no() {
                back();
            }

            @Override
            public void dismiss() {
                back();
            }
        };
        toastUtils.showOkCancelDialog(getContext(), getViewLifecycleOwner().getLifecycle(), getString(R.string.geoip_verify_error), yesNoClicked, false, ReportPopupEventUseCase.PopupType.GEO_IP_VERIFY_COUNTRY, productName);
    }

    /**
     * Read from the offline cache on each call rather than stored, so each caller sees the current
     * value.
     */
    private TVodVerificationMethod getVerificationMethod() {
        return offlineCache.getApiInfo().getTvodVerificationMethod();
    }

    private String getMsisdnPrefix() {
        return offlineCache.getApiInfo().getMsisdnCountryPrefix();
    }

    /**
     * Reporting the click sets ignoreCloseEventOnDismiss, so removing the popup sends no extra
     * close report.
     */
    @Click(R.id.cancel)
    public void cancelClicked() {
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CANCEL);
        removeSelf();
    }

    @Click(R.id.close)
    public void closeClicked() {
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CLOSE);
        removeSelf();
    }

    /**
     * When no payment method is set, the button only opens the payments page and reports that
     * click. It returns before the keyboard is hidden or anything is submitted.
     */
    @Click(R.id.action)
    public void onActionClicked() {
        if (noPaymentMethodSelected) {
            actionHelper.follow(URL_MY_ACCOUNT_PAYMENTS);
            reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.SET_PAYMENT_METHOD);
            return;
        }

        AndroidUtils.hideKeyboard(input);

        // Only the MSISDN flow checks length, and this includes the SMS code step. A short input
        // posts a RentError that onRentErrorEvent's default branch handles, so in MSISDN mode
        // phoneNumber is cleared and the first step is shown again.
        if (!isDefaultOrPinMethod() && (TextUtils.isEmpty(input.getText()) || input.getText().length() < PHONE_NUMBER_MINIMUM_CHARACTERS)) {
            bus.post(new RentProductProvider.RentError(getString(R.string.phone_number_too_short)));
        } else {
            loading.setVisibility(View.VISIBLE);
            // The country code is read in every mode but used only when the phone number is first
            // sent.
            String countryCode = countryCodeInput.getText().toString();
            String number = input.getText().toString();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = getMsisdnPrefix();
            }

            if (isDefaultOrPinMethod()) {
                provider.confirmPin(number, productId, scheduleId);
            } else if (phoneNumber != null) {
                // Second MSISDN step: the stored number is sent along with the typed SMS code.
                provider.buyProduct(productId, scheduleId, phoneNumber, number);
            } else {
                // For a prefix P and input 600123, the stored and sent number is P followed by
                // 600123, with no separator.
                phoneNumber = countryCode + number;
                provider.sendPhoneNumber(phoneNumber);
            }
        }

    }

    /**
     * Runs after view injection. Loading stays visible until a provider event or an error branch
     * hides it.
     */
    @AfterViews
    public void verifyPayment() {
        loading.setVisibility(View.VISIBLE);
        provider.getPaymentInfo();
    }

    /**
     * Every route through here, such as a confirmed purchase or a geo-IP dialog dismissal, posts
     * SuccessfulRentEvent and reports a CONFIRM click.
     */
    @Override
    public void back() {
        bus.post(new SuccessfulRentEvent());
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CONFIRM);
        AndroidUtils.hideKeyboard(input);
        super.back();
    }

    @Click(R.id.crm_error_btn)
    public void crmErrorBtnClicked() {
        actionHelper.follow(URL_MY_ACCOUNT_PAYMENTS);
    }

    /**
     * The flag is set before reporting, so the later onDestroyView skips the close report.
     */
    private void reportPopupClickEvent(ReportPopupEventUseCase.ButtonType buttonType) {
        ignoreCloseEventOnDismiss = true;
        RxExtensionsKt.fireAndForget(reportPopupEventUseCaseLazy
                .getValue()
                .invoke(
                        EventType.POPUP_CLICK,
                        ReportPopupEventUseCase.PopupType.VOD_RENT,
                        buttonType,
                        productName));
    }

    /**
     * Show and close events carry no button type, so null is passed for it.
     */
    private void reportShowClosePopupEvent(EventType eventType) {
        RxExtensionsKt.fireAndForget(reportPopupEventUseCaseLazy
                .getValue()
                .invoke(
                        eventType,
                        ReportPopupEventUseCase.PopupType.VOD_RENT,
                        null,
                        productName));
    }

    /**
     * Empty marker event, posted on the bus by back().
     */
    public class SuccessfulRentEvent {

    }

}
