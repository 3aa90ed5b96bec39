/*
 * Wraps a permission-purpose dialog fragment with view and lifecycle plumbing. onCreate registers
 * this instance as a listener on its own notifier. onCreateView inflates a data-bound layout when
 * the parent returns no view, and onViewCreated then fires the notifier so onViewChanged can wire
 * the accept button to onAccept. When ActivityCheck passes and a dialog window exists, onStart
 * reads a static int from a class loaded by name and passes it to a one-int method called on that
 * window; decode rebuilds both names at run time. Instances come from builder(), which copies the
 * builder's arguments onto the fragment.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import checks.ActivityCheck;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;

public final class ReadPhoneStatePermissionPurposeDialog_ extends ReadPhoneStatePermissionPurposeDialog implements BeanHolder, HasViews, OnViewChangedListener {
    private static final byte[] decodeBuffers = {};
    private static final int decodeSeed = 135;
    /**
     * Root view handed to the framework; it is null before onCreateView and after onDestroyView,
     * and in those periods internalFindViewById returns null.
     */
    private View contentView_;

    private ViewDataBinding viewDataBinding_;
    /**
     * Per-instance notifier; onCreate installs it as the current one so init_ registers this
     * fragment with it rather than with whichever notifier was current before.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class; putting the same class again replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ReadPhoneStatePermissionPurposeDialog_.FragmentBuilder_ builder() {
        return new ReadPhoneStatePermissionPurposeDialog_.FragmentBuilder_();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Uses the activity's inflater with attachToRoot false, because the fragment manager
            // attaches the returned view itself.
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.read_phone_state_permission_purpose_dialog, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only once the view exists, so the lookups in onViewChanged can find the button.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ReadPhoneStatePermissionPurposeDialog_.FragmentBuilder_, ReadPhoneStatePermissionPurposeDialog> {
        @Override
        public ReadPhoneStatePermissionPurposeDialog build() {
            ReadPhoneStatePermissionPurposeDialog_ fragment = new ReadPhoneStatePermissionPurposeDialog_();
            // args is the bundle the builder's setters filled; it is attached before the fragment
            // is returned to the caller.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier and returns the old one; restoring it
        // afterwards keeps later registrations from landing on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The unchecked cast lets callers assign to any View subtype; a mismatched type fails at
        // the caller's assignment with ClassCastException.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        viewDataBinding_.unbind();
        viewDataBinding_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing was stored for the class; the cast is unchecked.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The button lookup can return null, so wiring is skipped rather than failing.
        android.view.View view_acceptedButton = hasViews.internalFindViewById(R.id.accepted_button);
        if (view_acceptedButton != null) {
            view_acceptedButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    ReadPhoneStatePermissionPurposeDialog_.this.onAccept();
                }
            });
        }
    }

    @Override
    public void onStart() {
        try {
            // When the check fails the window call is skipped, but super.onStart still runs.
            if (ActivityCheck.passes(getActivity())) {
                Dialog dialog = getDialog();
                Window window = null;
                // getDialog is null when the fragment is not shown as a dialog, and then nothing
                // is set on any window.
                if (dialog != null) {
                    window = dialog.getWindow();
                }
                if (window != null) {
                    // getInt(null) reads a static field, so the loaded class needs no instance.
                    int flag = Class
                            .forName(decode(decodeBuffers[36], decodeBuffers[7], decodeBuffers[13]))
                            .getField(decode(decodeBuffers[39], (byte) (decodeBuffers[39] << 1), decodeBuffers[7]))
                            .getInt(null);
                    try {
                        Class
                                .forName(decode(decodeBuffers[46], (byte) -decodeBuffers[37], decodeBuffers[13]))
                                .getMethod(decode(
                                        decodeBuffers[7],
                                        (byte) (decodeBuffers[7] | 0x1f),
                                        decodeBuffers[13]
                                ), int.class)
                                .invoke(window, flag);
                    } catch (Throwable t) {
                        // Reflective invoke wraps errors from the called method in
                        // InvocationTargetException; rethrowing the cause lets the original
                        // exception surface instead of the wrapper.
                        Throwable throwable = t.getCause();
                        if (throwable != null) {
                            throw throwable;
                        } else {
                            throw t;
                        }
                    }
                }
            }
            // Runs after the window call, so the flag is already set when the base onStart shows
            // the dialog.
            super.onStart();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rebuilds a string from the encoded byte table.
    private static String decode(byte offsetKey, int lengthKey, int valueKey) {
        byte[] table = decodeBuffers;
        // The keys fix the output length, the table start and the first byte: lengthKey 30 gives 9
        // bytes, offsetKey 10 gives position 49, and valueKey 1 gives a first value of 97.
        int decodedLength = 39 - lengthKey;
        int position = 69 - offsetKey * 2;
        int value = valueKey * 27 + 70;
        byte[] output = new byte[decodedLength];
        int index = 0;
        if (table == null) {
            value = value + -decodedLength - 3;
        }
        while (true) {
            int next = index + 1;
            // Storing as byte keeps only the low eight bits of the running value.
            output[index] = (byte) value;
            if (next == decodedLength) {
                // The two-argument String constructor with high byte 0 maps each byte to the char
                // of the same unsigned value, with no charset involved.
                return new String(output, 0);
            }
            position++;
            // Each later byte is the previous value minus the next table entry minus 3; position
            // is advanced first, so starting from 49 the first entry read is at 50.
            value = value + -table[position] - 3;
            index = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) and end the method for the
        // compiler.
        throw (T) thrown;
    }
}
