/*
 * Asks the user for a PIN before adult content is opened. It checks the PIN with the server
 * through the client's confirmPin call and runs an action set by the caller when the server
 * accepts it. setup wires the text watcher and keyboard handling once the views are bound.
 * onAccept builds a Pin and passes it to onPinSend, whose result leads to either onPinConfirmation
 * or onPinError. Show, close and click analytics go through a lazily injected use case, and a flag
 * set by a button click stops onDestroyView from also reporting a close.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;

import common.ActivityUtils;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.model.analytics.EventType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.models.Pin;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.OnPinSendListener;
import pl.prilatro.obvolor.portal.utils.SimpleTextWatcher;
import pl.prilatro.obvolor.portal.utils.Strings;

public class AdultContentPinDialog extends BaseDialogFragment implements OnPinSendListener {

    /**
     * Minimum length that both the auto-advance watcher and isPinOk require; for example "1234"
     * passes and "123" does not.
     */
    private static final int PIN_LENGTH = 4;
    private static final byte[] encodedBytes = {};
    private static final int stringKey;
    /**
     * Holds every confirmPin subscription so onDestroyView can cancel replies that would otherwise
     * update views after they are gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Koin resolves this only on the first getValue, so the use case is not looked up until the
     * first analytics event.
     */
    private final Lazy<ReportPopupEventUseCase> reportPopupEventUseCaseLazy = KoinJavaComponent.inject(
            ReportPopupEventUseCase.class);
    protected IxdaDorClient client;
    protected EventBus bus;
    protected Strings strings;
    protected OfflineCache offlineCache;
    protected TextView description;
    protected EditText pinEditText;
    protected Button acceptButton;
    protected Button notAcceptButton;
    protected TextView errorMessageView;
    protected String productName;
    private Runnable onSuccessActionListener;
    /**
     * Set by reportPopupClickEvent. While true, onDestroyView skips POPUP_CLOSE, so a button press
     * counts once as a click and not also as a close.
     */
    private boolean ignoreCloseEventOnDismiss = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style 1: no title
        setStyle(1, R.style.TvPlayCarbonDialog);
    }

    @Override
    public void onDestroyView() {
        // Disposed before the close event is reported, so no pending confirmPin reply can reach
        // onPinError or onPinConfirmation after the view is destroyed.
        disposable.dispose();
        if (!ignoreCloseEventOnDismiss) {
            reportShowClosePopupEvent(EventType.POPUP_CLOSE);
        }
        super.onDestroyView();
    }

    /**
     * Must run after the view fields are bound, because init and the focus request use pinEditText
     * and acceptButton. A visible soft input mode plus focus opens the keyboard on the PIN field.
     */
    protected void setup() {
        init();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        pinEditText.requestFocus();
    }

    private void init() {
        pinEditText.addTextChangedListener(getTextWatcher(pinEditText, acceptButton));
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden whenever the PIN field loses focus. This happens when the watcher
        // moves focus on after the fourth character.
        pinEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && imm != null) {
                imm.hideSoftInputFromWindow(pinEditText.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so coming back to the screen while the dialog is open sends
        // POPUP_SHOW again.
        reportShowClosePopupEvent(EventType.POPUP_SHOW);
    }

    private void reportShowClosePopupEvent(EventType eventType) {
        RxExtensionsKt.fireAndForget(reportPopupEventUseCaseLazy.getValue()
                .invoke(
                        eventType,
                        ReportPopupEventUseCase.PopupType.PIN,
                        null,
                        productName
                )
        );
    }

    private void reportPopupClickEvent(ReportPopupEventUseCase.ButtonType buttonType) {
        // Marks that this dismissal came from a button, so the later onDestroyView does not also
        // report POPUP_CLOSE.
        ignoreCloseEventOnDismiss = true;
        RxExtensionsKt.fireAndForget(reportPopupEventUseCaseLazy.getValue()
                .invoke(
                        EventType.POPUP_CLICK,
                        ReportPopupEventUseCase.PopupType.PIN,
                        buttonType,
                        productName
                )
        );
    }

    /**
     * Once the trimmed text reaches PIN_LENGTH, the field gives up focus and next takes it, which
     * in turn hides the keyboard through init's focus listener. A null next only clears focus.
     */
    private TextWatcher getTextWatcher(final EditText editText, final View next) {
        return new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().toString().trim().length() >= PIN_LENGTH) {
                    editText.clearFocus();
                    if (next != null) {
                        next.requestFocus();
                    }
                }
            }
        };
    }

    protected void onAccept() {
        // The raw, untrimmed text is sent; length is checked in onPinSend.
        String pin = pinEditText.getText().toString();

        onPinSend(Pin.builder().pin(pin).build());
    }

    protected void onNotAccept() {
        dismiss();
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CANCEL);
    }

    /**
     * Rejects null and anything shorter than PIN_LENGTH. There is no upper bound and no digit
     * check, so "12" fails while "12345" and "abcd" pass.
     */
    private boolean isPinOk(String pin) {
        return pin != null && pin.length() >= PIN_LENGTH && !TextUtils.isEmpty(pin);
    }

    @Override
    public void onPinSend(Pin pin) {
        // Invalid input is rejected locally with no network call.
        if (!isPinOk(pin.getPin())) {
            onPinError(ResProvider.INSTANCE.getString(R.string.enter_valid_pin));
            return;
        }

        // Results are observed on the main thread because both branches update views.
        Disposable disposable = client.confirmPin(pin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response that is not successful is wrapped in ApiException so
                    // formatErrorMessage can choose the text, with enter_valid_pin as the
                    // fallback.
                    if (response.isSuccessful()) {
                        onPinConfirmation();
                    } else {
                        String errorMessage = Strings.formatErrorMessage(new ApiException(response), ResProvider.INSTANCE.getString(R.string.enter_valid_pin));
                        onPinError(errorMessage);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Errors thrown in the request fall back to the try_again text instead.
                    String errorMessage = Strings.formatErrorMessage(throwable, ResProvider.INSTANCE.getString(R.string.try_again));
                    onPinError(errorMessage);
                });
        // The local variable shadows the field; this.disposable is the CompositeDisposable.
        this.disposable.add(disposable);
    }

    @Override
    public void onPinConfirmation() {
        // The click is reported before dismiss so the flag suppresses the close event. The success
        // action runs only after the dialog is dismissed.
        reportPopupClickEvent(ReportPopupEventUseCase.ButtonType.CONFIRM);
        dismiss();
        if (onSuccessActionListener != null) {
            onSuccessActionListener.run();
        }
    }

    @Override
    public void onPinError(String error) {
        errorMessageView.setVisibility(View.VISIBLE);
        errorMessageView.setText(error);

        // Clearing and refocusing the field lets the user retype at once; the error text stays
        // shown until it is set again.
        pinEditText.setText("");
        pinEditText.requestFocus();
    }

    /**
     * Optional; when it is null, a confirmed PIN only dismisses the dialog.
     */
    public void setOnSuccessActionListener(Runnable onSuccessActionListener) {
        this.onSuccessActionListener = onSuccessActionListener;
    }

    @Override
    public void onStart() {
        // Runs only while the activity is valid and the dialog has a window, and before the base
        // onStart. It gets a class name and a field name from decodeString and reads that public
        // static int field. It then gets a second class name and a method name, and calls that
        // one-int method on the window through reflection. Any Throwable leaves through
        // sneakyThrow without being declared.
        try {
            if (ActivityUtils.isActivityValid(getActivity())) {
                Dialog dialog = getDialog();
                Object window = dialog != null ? dialog.getWindow() : null;

                if (window != null) {
                    Object[] fieldOwnerName = new Object[1];
                    decodeString((byte) 31, (byte) -encodedBytes[36], encodedBytes[27], fieldOwnerName);
                    Class<?> fieldOwner = Class.forName((String) fieldOwnerName[0]);
                    Object[] fieldName = new Object[1];
                    decodeString(encodedBytes[71], encodedBytes[20], encodedBytes[7], fieldName);
                    int t = fieldOwner.getField((String) fieldName[0]).getInt(null);
                    try {
                        Object[] args = new Object[]{t};
                        Object[] className = new Object[1];
                        decodeString(encodedBytes[21], encodedBytes[26], encodedBytes[27], className);
                        Class<?> clazz = Class.forName((String) className[0]);
                        Object[] methodName = new Object[1];
                        decodeString(encodedBytes[7], encodedBytes[7], encodedBytes[27], methodName);
                        clazz.getMethod((String) methodName[0], int.class).invoke(window, args);
                    } catch (Throwable e) {
                        // Reflection wraps the invoked method's exception, so its cause is
                        // rethrown instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw e;
                    }
                }
            }

            super.onStart();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    /**
     * Builds a string of length + 8 bytes. The first byte is seed * 27 + 70; for example, seed 1
     * gives 97. Each later byte adds encodedBytes at the next index, minus 3, with the first index
     * read being 70 - offset * 2. Values wrap when cast to byte. The String(byte[], int)
     * constructor with high byte 0 turns each byte into one char, and the result is returned in
     * out[0].
     */
    private static void decodeString(byte length, int offset, short seed, Object[] out) {
        int current = seed * 27 + 70;
        int index = 69 - offset * 2;
        byte[] chars = new byte[length + 8];
        int last = length + 7;
        int position = -1;
        if (encodedBytes == null) {
            current = last + current - 3;
        }

        while (true) {
            position++;
            chars[position] = ((byte) current);
            if (position == last) {
                break;
            }

            current = current + encodedBytes[index + 1] - 3;
            ++index;
        }

        out[0] = new String(chars, 0);
    }

    /**
     * An unchecked generic cast lets a checked Throwable be thrown from a method that does not
     * declare it. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        stringKey = 104;
    }
}
