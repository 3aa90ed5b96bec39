/*
 * Extends ReminderNotificationDialog to set up its view, a bean store and its construction. During
 * onCreate it makes its own view-change notifier current so that init_ registers the fragment as a
 * listener on it. onCreateView inflates the reminder_notification_dialog layout through data
 * binding when the parent returns no view, and onViewCreated then fires the notifier, which calls
 * onViewChanged to hook the close button to onAccept. In onStart, when WindowStateHelper reports
 * the activity active, it resolves a class, a static int field and a one-int method by reflection
 * from names built by decodeString, and calls that method on the dialog's window with the field's
 * value before the normal start. Instances come from the nested builder, which hands over its
 * argument bundle.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import util.WindowStateHelper;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;

/**
 * Implements BeanHolder for a per-class bean map, HasViews for view lookup and
 * OnViewChangedListener so views are wired once they exist.
 */
public final class ReminderNotificationDialog_ extends ReminderNotificationDialog implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view from onCreateView; internalFindViewById searches it and returns null while it is
     * null, which is before creation and after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier that is current only during onCreate, so listener registration in
     * init_ lands here and not on another fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Store behind getBean and putBean, keyed by class; a second put for the same class replaces
     * the first bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override

    public void onCreate(@Nullable
                         Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, so it can be put back once
        // super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type is trusted, and a wrong type fails at the
        // caller's assignment.
        return (this.contentView_ == null) ? null :(T)(this.contentView_.findViewById(id));
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; the layout is inflated here only when the parent returns null,
        // and viewDataBinding_ is set only in that case.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // attachToRoot is false so the fragment machinery adds the root to container itself.
            this.contentView_ = (this.viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.reminder_notification_dialog, container, false)).getRoot();
        }
        return this.contentView_;
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root makes later lookups return null instead of reaching into a destroyed
        // view.
        this.contentView_ = null;
        this.viewDataBinding_ .unbind();
        this.viewDataBinding_ = null;
    }

    private ViewDataBinding viewDataBinding_;


    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override

    public void onViewCreated(@NonNull
                              View view, @Nullable
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the parent's view setup is done before onViewChanged
        // wires the close button.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReminderNotificationDialog_.FragmentBuilder_ builder() {
        return new ReminderNotificationDialog_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The close button is looked up in the root view and a listener is set only if it is
        // found; a click calls onAccept.
        View view_close_button = (hasViews.internalFindViewById(R.id.close_button));
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReminderNotificationDialog_.this.onAccept();
                }

            });
        }
    }

    private static final byte[] encodedStrings5 = {};

    // Decodes a string from encodedStrings5 and stores it in result[0]
    private static void decodeString(short length, byte start, byte seed, Object[] result) {
        int index = start + 4;
        byte[] encoded = ReminderNotificationDialog_.encodedStrings5;
        // The first output byte is 97 minus 27 times seed, truncated to a byte.
        int value = 97 - seed * 27;
        // Output is always length + 8 bytes; the loop returns exactly when k reaches that size.
        int size = length + 8;
        byte[] res = new byte[size];
        int k = 0;
        if (encoded == null) {
            value = index + -value - 3;
        }

        while (true) {
            // index moves before each read, so the first encoded byte used is at start + 5, and
            // each next output byte is the previous value minus that byte minus 3.
            index++;
            res[k] = (byte) value;
            if (++k == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0 to 255.
                result[0] = new String(res, 0);
                return;
            }
            value = value + -encoded[index] - 3;
        }
    }

    @Override
    public void onStart() {
        try {
            // When the activity is not active the reflective step is skipped and only
            // super.onStart runs.
            boolean isActive = WindowStateHelper.isActive(getActivity());
            if (isActive) {
                Dialog dialog = FQ_();
                // A null dialog or window also skips the reflective step.
                Window window = dialog != null ? dialog.getWindow() : null;
                if(window != null) {
                    // Class, field and method names are decoded at runtime
                    Object[] temp = new Object[1];
                    ReminderNotificationDialog_.decodeString((byte)31, encodedStrings5[27], encodedStrings5[7], temp);
                    // The first name is loaded as a class; the second is a public static field on
                    // it, read as an int with a null receiver.
                    Class<?> fieldOwner = Class.forName((String)temp[0]);
                    temp = new Object[1];
                    ReminderNotificationDialog_.decodeString(encodedStrings5[8], (byte)37, encodedStrings5[13], temp);
                    int fieldValue = fieldOwner.getField((String)temp[0]).getInt(null);
                    try {
                        byte classStart = encodedStrings5[47];
                        temp = new Object[1];
                        ReminderNotificationDialog_.decodeString(classStart, (byte)(classStart | 0x24), encodedStrings5[7], temp);
                        Class<?> targetClass = Class.forName((String)temp[0]);
                        byte methodStart = encodedStrings5[7];
                        temp = new Object[1];
                        ReminderNotificationDialog_.decodeString(methodStart, (byte)(methodStart | 0x41), methodStart, temp);
                        // The third name is a class holding a public method with one int
                        // parameter; it is invoked on the window with the field value boxed.
                        targetClass.getMethod((String)temp[0], Integer.TYPE)
                                .invoke(window, (Object)fieldValue);
                    } catch (Throwable th) {
                        // Method.invoke wraps whatever the target throws, so the cause is rethrown
                        // when present to surface the target's own exception; otherwise the
                        // reflection failure itself is rethrown.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // super.onStart runs only after the reflective step succeeds; any throw before it
            // skips the normal start.
            super.onStart();
        } catch (Throwable th) {
            // Passes any Throwable, checked ones included, out of onStart without declaring it.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ReminderNotificationDialog_.FragmentBuilder_, ReminderNotificationDialog> {

        @Override
        public ReminderNotificationDialog build() {
            ReminderNotificationDialog_ fragment_ = new ReminderNotificationDialog_();
            // The builder's collected arguments become this fragment's argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    private static final int STRING_KEY_LIMIT;

    static {
        STRING_KEY_LIMIT = 128;
    }


}
