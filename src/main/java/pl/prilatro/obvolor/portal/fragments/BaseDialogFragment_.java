/*
 * Subclass of BaseDialogFragment with the same notifier and bean-holder plumbing, but with no view
 * bindings or arguments. Its onStart makes one reflective call on the dialog's window whenever
 * ActivityChecks.isEnabled approves the activity, and then runs the superclass's onStart. For that
 * call, decodeString rebuilds a class name, a field name and a method name at runtime from bytes
 * in ENCODED_DATA. The offsets that select those bytes come from the same array and from
 * STRING_KEY. Any throwable, checked ones included, leaves onStart through sneakyThrow.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import helpers.ActivityChecks;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseDialogFragment_ extends BaseDialogFragment implements BeanHolder, HasViews {

    private static final byte[] ENCODED_DATA = {};
    /**
     * STRING_KEY is assigned in the static initializer below and is used only as a masked key in
     * onStart.
     */
    private static final int STRING_KEY;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    static {
        STRING_KEY = 151;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap mirrors the other fragments. Because init_ is empty, this class
        // registers no view listener of its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes only from the superclass, with no fallback inflation, so contentView_ can
        // stay null and lookups then return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onStart() {
        try {
            // The window call runs only when ActivityChecks approves the activity. super.onStart
            // runs in either case.
            if (ActivityChecks.isEnabled(getActivity())) {
                Dialog dialog = getDialog();
                // window starts out as the dialog and is replaced by getWindow() only when a
                // dialog exists. A null dialog leaves window null, so the block is skipped.
                Object window = dialog;
                if (window != null) {
                    window = dialog.getWindow();
                }
                if (window != null) {
                    // Reads an int field and passes it to a method of the dialog window, both looked up reflectively
                    byte[] data = ENCODED_DATA;
                    // The owner class name is decoded with its length offset and key offset both
                    // taken from data[7].
                    byte ownerLength = (byte) data[7];
                    byte ownerKey = (byte) ownerLength;
                    Object[] ownerName = new Object[1];
                    decodeString(ownerLength, ownerKey, (byte) ownerKey, ownerName);
                    Class<?> fieldOwner = Class.forName((String) ownerName[0]);
                    byte fieldLength = (byte) (data[32] + 1);
                    byte fieldKey = (byte) (STRING_KEY & 0x7b);
                    byte fieldSeed = (byte) data[27];
                    Object[] fieldName = new Object[1];
                    decodeString(fieldLength, fieldKey, fieldSeed, fieldName);
                    // getInt(null) reads the field statically, so the named field must be a static
                    // field readable as an int.
                    int fieldValue = fieldOwner.getField((String) fieldName[0]).getInt(null);
                    try {
                        Object[] invokeArgs = {fieldValue};
                        byte targetLength = (byte) data[37];
                        byte targetKey = (byte) data[31];
                        byte targetSeed = (byte) data[7];
                        Object[] targetName = new Object[1];
                        decodeString(targetLength, targetKey, targetSeed, targetName);
                        Class<?> targetClass = Class.forName((String) targetName[0]);
                        // The method name uses a fixed length offset of 31, which gives 8
                        // characters. It is looked up with one int parameter and invoked on window
                        // with fieldValue.
                        byte methodKey = (byte) -data[36];
                        byte methodSeed = (byte) data[7];
                        Object[] methodName = new Object[1];
                        decodeString((byte) 31, methodKey, methodSeed, methodName);
                        targetClass.getMethod((String) methodName[0], int.class).invoke(window, invokeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            super.onStart();
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from Class.forName and the reflection calls
            // escape onStart without being declared. Its RuntimeException return type exists only
            // so that throw compiles.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from ENCODED_DATA into out[0]
    private static void decodeString(byte lengthOffset, short keyOffset, short seedOffset, Object[] out) {
        // The first character is 97 - seedOffset * 27; for example, seedOffset 1 gives 70. Deltas
        // are read from ENCODED_DATA starting at index keyOffset * 2 + 4.
        int value = 97 - seedOffset * 27;
        int dataIndex = keyOffset * 2 + 4;
        byte[] data = ENCODED_DATA;
        // The output holds 39 - lengthOffset bytes, and lastIndex is its final slot. For example,
        // lengthOffset 31 gives 8 bytes at indexes 0 to 7.
        byte[] chars = new byte[39 - lengthOffset];
        int lastIndex = 38 - lengthOffset;
        decode: {
            int delta;
            int position;
            // With no data, the starting value becomes the first delta and nothing is written
            // before the loop. The loop then writes lastIndex + delta - 3 at position 0.
            if (data == null) {
                delta = value;
                position = 0;
                value = lastIndex;
            } else {
                int current = 0;
                chars[current] = (byte) value;
                position = current + 1;
                // For a one-byte output (lengthOffset 38) the loop is skipped entirely.
                if (current == lastIndex) {
                    break decode;
                }
                delta = data[dataIndex];
            }
            while (true) {
                dataIndex++;
                // Each step adds the current delta minus 3 to the running value. The byte cast
                // keeps only its low 8 bits.
                value = value + delta - 3;
                int current = position;
                chars[current] = (byte) value;
                position = current + 1;
                if (current == lastIndex) {
                    break;
                }
                delta = data[dataIndex];
            }
        }
        // The hibyte String constructor with 0 turns each byte into the char of value 0 to 255,
        // taking the byte as unsigned.
        out[0] = new String(chars, 0);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as-is without wrapping.
        throw (T) thrown;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BaseDialogFragment> {

        @Override
        public BaseDialogFragment build() {
            // The builder's collected args become this dialog's arguments.
            BaseDialogFragment_ fragment_ = new BaseDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
