/*
 * Runs the rent-purchase steps against the client: sending a phone number, confirming a PIN and
 * then buying, buying with a phone number and verification code, and checking payment eligibility.
 * Each step reports its outcome as a RentProductEvent on one PublishSubject, observed on the
 * Android main thread. Non-successful HTTP responses turn their error body into a message through
 * PinUtils and emit a RentError. Transport errors go to onError, which hands them to errorManager.
 * Subscribers receive only events emitted after they subscribe.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

import pl.prilatro.obvolor.portal.fragments.rent.RentProductEvent;
import pl.prilatro.obvolor.portal.models.Pin;
import pl.prilatro.obvolor.portal.models.TvodPurchaseRequest;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.PinUtils;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

@EBean(scope = EBean.Scope.Singleton)
public class RentProductProvider {

    @Bean protected IxdaDorClient client;
    @Bean protected EventBus bus;
    @Bean protected ErrorManager errorManager;
    @Bean protected Strings strings;
    @Bean protected ToastUtils toastUtils;
    /**
     * A PublishSubject keeps no history, so a screen that subscribes late misses earlier outcomes.
     */
    final PublishSubject<RentProductEvent> rentProductEvent = PublishSubject.create();

    /**
     * hide() exposes only the Observable side, so callers can listen but cannot emit.
     */
    public Observable<RentProductEvent> getRentProductEvent() {
        return rentProductEvent.hide();
    }

    public class NumberVerifiedEvent { }

    public class PaymentVerifiedEvent { }

    public class ConfirmPurchaseEvent { }

    public static class RentError {
        private String message;

        public RentError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }


    private void onCorrectNumberEnter() {
        rentProductEvent.onNext(RentProductEvent.NumberVerified.INSTANCE);
    }

    private void showError(String s) {
        rentProductEvent.onNext(new RentProductEvent.RentError(s));
    }

    private void onProductBought() {
        rentProductEvent.onNext(RentProductEvent.ConfirmPurchase.INSTANCE);
    }

    private void onPaymentVerified() {
        rentProductEvent.onNext(RentProductEvent.PaymentVerified.INSTANCE);
    }

    /**
     * Used after PIN confirmation, so the purchase is sent without a phone number or verification
     * code.
     */
    private void buyProduct(int id, int tariffId) {
        buyProduct(id, tariffId, null, null);
    }

    /**
     * The payment type is always the literal "PREPAID_ONLINE". A successful response emits
     * ConfirmPurchase; otherwise the message parsed from the error body is emitted.
     */
    public void buyProduct(int id, int tariffId, String msisdn, String msisdnVerificationCode) {
        TvodPurchaseRequest request = TvodPurchaseRequest.builder()
                .msisdn(msisdn)
                .msisdnVerificationCode(msisdnVerificationCode)
                .build();

        client.buyProduct(id, tariffId, "PREPAID_ONLINE", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        onProductBought();
                    } else {
                        showError(PinUtils.fetchErrorMessage(response.errorBody().string()));
                    }
                }, this::onError);
    }

    /**
     * A successful response emits NumberVerified; a rejected one emits the parsed error message.
     */
    public void sendPhoneNumber(String msisdn) {
        final TvodPurchaseRequest request = TvodPurchaseRequest.builder().msisdn(msisdn).build();
        client.sendPhoneNumber(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        onCorrectNumberEnter();
                    } else {
                        showError(PinUtils.fetchErrorMessage(response.errorBody().string()));
                    }
                }, this::onError);
    }

    /**
     * Two steps: the PIN is confirmed first, and only a successful confirmation triggers the
     * purchase for the given product and tariff.
     */
    public void confirmPin(String pin, int idProduct, int idTariff) {
        Pin pinModel = Pin.builder().pin(pin).build();
        client.confirmPin(pinModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        buyProduct(idProduct, idTariff);
                    } else {
                        showError(PinUtils.fetchErrorMessage(response.errorBody().string()));
                    }
                }, this::onError);
    }

    /**
     * A valid body emits PaymentVerified. An invalid body maps its error code to one of two
     * RentError messages: "GEOIP_FILTER_FAILED" shares the outside-EU message. Any other code
     * emits nothing. A non-successful response or a null body also emits PaymentVerified.
     */
    public void getPaymentInfo() {
        client.verifyPayment()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isValid()) {
                            onPaymentVerified();
                        } else {
                            switch (response.body().getErrorCode()) {
                                case "GEOIP_FILTER_EU_AND_NOT_VERIFIED":
                                    showError("GEOIP_FILTER_EU_AND_NOT_VERIFIED");
                                    break;
                                case "GEOIP_FILTER_OUTSIDE_EU_AND_EEA":
                                case "GEOIP_FILTER_FAILED":
                                    showError("GEOIP_FILTER_OUTSIDE_EU_AND_EEA");
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        onPaymentVerified();
                    }
                }, this::onError);
    }

    /**
     * Marked to run on the UI thread; the subclass override reposts the call there before
     * errorManager sees it.
     */
    @UiThread
    protected void onError(Throwable e) {
        errorManager.onError(this, e);
    }

}
