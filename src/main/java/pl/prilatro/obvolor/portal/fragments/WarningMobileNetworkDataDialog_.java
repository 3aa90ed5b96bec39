/*
 * A subclass of WarningMobileNetworkDataDialog that injects Strings_, OfflineCache_,
 * IxdaDorClient_, the productTitle argument and its views, and wires the two buttons to onAccept
 * and onNotAccept. The layout is inflated through data binding, and the binding is kept so it can
 * be unbound when the view is destroyed. When WindowSizing reports itself enabled for the activity
 * and the dialog has a window, onStart resolves a class, an int field and a method taking one int
 * by names built with decodeString. It then invokes that method on the window with the field's
 * value before calling the parent's onStart. Every throwable caught in onStart is thrown again
 * without a checked declaration.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import common.WindowSizing;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class WarningMobileNetworkDataDialog_ extends WarningMobileNetworkDataDialog implements BeanHolder, HasViews, OnViewChangedListener {


    public final static String PRODUCT_TITLE_ARG = "productTitle";
    private static final byte[] encodedStrings6 = {};
    /**
     * This value is used only in onStart, shifted right by two to give a length argument for
     * decodeString.
     */
    private static final int xorKey = 127;

    private View contentView_;
    private ViewDataBinding viewDataBinding_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        WarningMobileNetworkDataDialog_.super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    // Builds a string from the encoded byte table and stores it in output[0].
    private static void decodeString(byte b_length, int b_offset, int offset, Object[] output) {
        // Each offset unit moves the read position in the table by two bytes, and reading starts
        // four bytes in.
        int index = offset * 2 + 4;
        byte[] input = WarningMobileNetworkDataDialog_.encodedStrings6;
        // The output always holds eight more bytes than b_length.
        int length = b_length + 8;
        // The first output byte depends only on b_offset.
        int current = 97 - b_offset * 27;
        byte[] buffer = new byte[length];
        int position;
        if (input == null) {
            position = 0;
            index++;
            current = length + current - 3;
        } else {
            position = 0;
        }
        while (true) {
            // Each step stores current, then derives the next byte from current plus the next
            // table byte minus three, so the table holds differences rather than characters.
            buffer[position] = (byte) current;
            if (++position == length) {
                // With a high byte of zero, this String constructor maps each byte to the char
                // with the same unsigned value.
                output[0] = new String(buffer, 0);
                return;
            }
            int next = current + input[index];
            index++;
            current = next - 3;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view is held, which is before creation and after
        // onDestroyView.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; viewDataBinding_ is set only when this method
        // inflates the layout itself.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // Inflates with the activity's inflater rather than the one passed in, and keeps the
            // binding so its root becomes the content view.
            this.contentView_ = (this.viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.warning_mobile_network_data_dialog, container, false)).getRoot();
        }
        return this.contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Beans are assigned before super.onCreate, so they are set for the parent's onCreate.
        strings = Strings_.getInstance_(getActivity());
        offlineCache = OfflineCache_.getInstance_(getActivity());
        client = IxdaDorClient_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (this.onViewChangedNotifier_).notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // The binding is unbound after the parent's teardown and then dropped along with the view
        // references.
        this.viewDataBinding_.unbind();
        this.viewDataBinding_ = null;
        description = null;
        acceptButton = null;
        notAcceptButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View fields are bound before listeners are attached, so the fields are set before any
        // button is clicked.
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        acceptButton = ((Button) hasViews.internalFindViewById(R.id.accepted_button));
        notAcceptButton = ((Button) hasViews.internalFindViewById(R.id.not_accepted_button));
        {
            View view = hasViews.internalFindViewById(R.id.accepted_button);
            // A missing accept view simply gets no listener, and the same holds for the decline
            // view below.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAccept();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.not_accepted_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNotAccept();
                    }
                });
            }
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // An absent key keeps the existing productTitle instead of setting null.
            if (args_.containsKey(PRODUCT_TITLE_ARG)) {
                this.productTitle = args_.getString(PRODUCT_TITLE_ARG);
            }        }
    }

    @Override
    public void onStart() {
        try {
            // Without sizing enabled, or without a dialog window, the reflection is skipped and
            // only the parent's onStart runs.
            if (WindowSizing.isEnabled(getActivity())) {
                Dialog dialog_ = getDialog();
                Window window = dialog_ != null ? dialog_.getWindow() : null;
                if (window != null) {
                    // Reads an int constant and passes it to a window method, both looked up by reflection.
                    Object[] holder = new Object[1];
                    decodeString(((byte)(WarningMobileNetworkDataDialog_.xorKey >>> 2)), WarningMobileNetworkDataDialog_.encodedStrings6[7], WarningMobileNetworkDataDialog_.encodedStrings6[7], holder);
                    Class constantsClass = Class.forName(((String) holder[0]));
                    Object[] holder1 = new Object[1];
                    decodeString(WarningMobileNetworkDataDialog_.encodedStrings6[71], WarningMobileNetworkDataDialog_.encodedStrings6[27], (byte)(18|WarningMobileNetworkDataDialog_.encodedStrings6[27]), holder1);
                    Field constantField = constantsClass.getField(((String) holder1[0]));
                    // getInt with a null receiver reads a static field; a non-static field would
                    // make it throw.
                    int value = constantField.getInt(null);
                    try {
                        Object[] holder2 = new Object[1];
                        decodeString(WarningMobileNetworkDataDialog_.encodedStrings6[21], WarningMobileNetworkDataDialog_.encodedStrings6[7], WarningMobileNetworkDataDialog_.encodedStrings6[31], holder2);
                        Class windowClass = Class.forName(((String) holder2[0]));
                        Object[] holder3 = new Object[1];
                        decodeString(WarningMobileNetworkDataDialog_.encodedStrings6[7], WarningMobileNetworkDataDialog_.encodedStrings6[7], (byte)-WarningMobileNetworkDataDialog_.encodedStrings6[36], holder3);
                        // getMethod finds only a public method, including inherited ones, whose
                        // single parameter is a primitive int.
                        Method windowMethod = windowClass.getMethod(((String) holder3[0]), int.class);
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, which the catch below unwraps.
                        windowMethod.invoke(window, value);
                    } catch (Throwable e) {
                        // Throws the cause when there is one, so the window method's own exception
                        // surfaces. A throwable without a cause is rethrown as is; failures in the
                        // first lookup block bypass this unwrapping.
                        Throwable child = e.getCause();
                        if (child!= null) {
                            throw child;
                        } else {
                            throw e;
                        }
                    }
                }
            }
            // Runs only after any reflective call succeeds; a throw above skips the parent's
            // onStart.
            super.onStart();
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; writing throw here just ends the method on that
            // path.
            throw rethrowUnchecked(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, WarningMobileNetworkDataDialog>
    {



        @Override
        public WarningMobileNetworkDataDialog build() {
            // Creates this subclass so injection and the onStart handling apply, then attaches the
            // collected arguments.
            WarningMobileNetworkDataDialog_ fragment_ = new WarningMobileNetworkDataDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ productTitle(String productTitle) {
            args.putString("productTitle", productTitle);
            return this;
        }

    }

}
