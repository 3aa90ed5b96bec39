package com.google.firebase.remoteconfig;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.abt.component.AbtComponent;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import internal.ConfigComponent;
import internal.ConfigDependency;
import internal.DecodeState;
import internal.OptionalConnector;
import internal.ReflectionCache;
import internal.VersionComponent;

/**
 * The Firebase component runtime calls getComponents on each ComponentRegistrar it finds to
 * collect the components that registrar contributes; the static helpers below share this class but
 * are not reached from getComponents.
 */
public class RemoteConfigRegistrar implements ComponentRegistrar {
    /**
     * Increments that decodeName adds to its running byte value, one entry per output byte after
     * the first; only decodeName reads it.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeKey = 237;
    /**
     * Read by decryptString to derive stateCounterB; nothing in this file assigns it, so while it
     * keeps its initial 0 those steps store 115, 39 and 119.
     */
    private static int stateCounterA = 0;
    /**
     * Written by decryptString on each loop step, always as a sum reduced mod 128, and not read
     * anywhere in this file.
     */
    private static int stateCounterB = 1;
    /**
     * Table read by decodeMethodName as running increments; computeState also reads its entries at
     * indexes 4 and 14 to choose the start, size and seed it passes to decodeMethodName.
     */
    private static final byte[] encodedNames = {};
    private static final int nameKey = 60;
    /**
     * Rewritten with debugCounter in an alternating pattern: each update adds a constant to one
     * counter and stores the sum mod 128 into the other, so once written both stay in 0..127.
     */
    private static int branchCounter = 0;
    /**
     * Partner of branchCounter; besides the computeState steps, the component factory and
     * getComponents also update it from branchCounter.
     */
    private static int debugCounter = 1;
    /**
     * Passed as the second int to the per-character method invoked by decryptString, with the
     * character code as the first, so every character in one call is transformed with the same
     * key.
     */
    private static int hashKey = -2081477170;

    /**
     * Returns exactly two components: the Remote Config component built below at index 0 and a
     * version component at index 1 that reuses the same library name.
     */
    @Override
    public List<Component<?>> getComponents() {
        int i = 2 % 2;
        // Fixed at two slots, both filled before the array is wrapped into the returned list.
        Component<?>[] components = new Component<?>[2];
        // The Qualified key picks the ScheduledExecutorService bound with the Blocking annotation,
        // so the factory receives that executor rather than another ScheduledExecutorService
        // binding; the same key object is reused in the factory lookup.
        Qualified blockingExecutor = Qualified.qualified(Blocking.class, ScheduledExecutorService.class);
        // Builder for the component that the container exposes under the ConfigComponent type.
        Component.Builder builder = Component.builder(ConfigComponent.class);
        // The runtime has to supply each required dependency before the factory can run;
        // OptionalConnector is declared as an optional provider, so the factory runs whether or
        // not anything provides it and only receives a Provider for it.
        builder.name("fire-rc").add(Dependency.required(Context.class)).add(Dependency.required(blockingExecutor)).add(Dependency.required(FirebaseApp.class)).add(Dependency.required(ConfigDependency.class)).add(Dependency.required(AbtComponent.class)).add(Dependency.optionalProvider(OptionalConnector.class));
        // The factory runs when the container creates the component; it reads each declared
        // dependency back from the container, which only hands out what was declared on the
        // builder.
        builder.factory(container -> {
            int i2 = 2 % 2;
            Context context = container.get(Context.class);
            // Looked up by the qualified key declared above, so the cast matches the executor type
            // bound under that key.
            ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) container.get(blockingExecutor);
            FirebaseApp firebaseApp = container.get(FirebaseApp.class);
            ConfigDependency configDependency = container.get(ConfigDependency.class);
            // The ABT component returns the FirebaseABTesting instance for the key passed to get,
            // and that instance is what ConfigComponent receives.
            FirebaseABTesting firebaseABTesting = container.get(AbtComponent.class).get("");
            // The optional connector is passed as a provider and is not resolved here, so it does
            // not have to exist when the factory runs.
            ConfigComponent component = new ConfigComponent(context, scheduledExecutorService, firebaseApp, configDependency, firebaseABTesting, container.getProvider(OptionalConnector.class));
            // Advances debugCounter from branchCounter; with branchCounter at its initial 0 the
            // sum is 11, and 11 % 128 stores 11.
            int i3 = branchCounter + 11;
            debugCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return component;
        });
        // Eager in the default app means the component is created while the default FirebaseApp
        // initializes, not on its first request.
        builder.eagerInDefaultApp();
        components[0] = builder.build();
        // The version component publishes the library name and version string so the runtime can
        // report which libraries are in use.
        components[1] = VersionComponent.create("fire-rc", "21.4.0");
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove components from it.
        List<Component<?>> list = Arrays.asList(components);
        // Another counter update: branchCounter plus 67 mod 128 goes into debugCounter, and its
        // parity is computed but not used before returning.
        int i2 = branchCounter + 67;
        debugCounter = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    // Transforms each character through a reflectively loaded method, then rotates and optionally reverses the result.
    private static void decryptString(boolean reverse, int length, int rotation, int offset, char[] input, Object[] output) {
        // All work sits inside one try so that any Throwable, checked or not, leaves through
        // rethrow after the cause has been unwrapped below.
        try {
            int i2 = 2 % 2;
            // DecodeState carries the loop index, the current character and the rotation amount;
            // the same object is handed to the reflective stepping method as both arguments.
            DecodeState state = new DecodeState();
            // Working buffer of exactly length characters; input must hold at least length
            // entries, or reading input at the loop index throws ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            // Labelled so that a failed call inside the reverse loop can jump past the normal
            // output write straight to the error handling after the loop.
            decode: while (true) {
                // Nothing in this loop increments state.index itself; the loop depends on the
                // reflective step call below advancing the index, and would not end without it.
                if (state.index < length) {
                    state.current = input[state.index];
                    // The pre-transform character is offset plus the input code, narrowed to 16
                    // bits: offset 3 and input 'a' (97) give 100.
                    chars[state.index] = (char) (offset + state.current);
                    // The index is copied before the reflective calls, so the transformed
                    // character goes back to the slot that was read even after the step call has
                    // moved state.index on.
                    int position = state.index;
                    char ch = chars[position];
                    int key = hashKey;
                    char charValue;
                    try {
                        // The callee receives the character code first and hashKey second,
                        // matching the (int, int) signature requested from getMethod below.
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) ch;
                        // Cached Method for the per-character transform: the first call resolves
                        // and stores it, and later calls and characters skip the class load and
                        // lookup.
                        Object method = ReflectionCache.methodCache.get(1301763657);
                        // On a cache miss, ReflectionCache.loadClass gets three values, each
                        // computed from a platform call and a constant, and decodeName supplies
                        // the method name.
                        if (method == null) {
                            char seed = (char) (Color.rgb(0, 0, 0) + 16777216);
                            int i4 = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            // The nested conditional below turns this float into its sign, 1, 0 or
                            // -1, which is then added to a constant.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(seed, i4,
                                    1757 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            // Both byte arguments are zero, so decodeName receives size 0,
                            // allocates one byte and returns after writing it, without reading its
                            // table.
                            method = owner.getMethod(decodeName(first, second, (byte) second), int.class, int.class);
                            ReflectionCache.methodCache.put(1301763657, method);
                        }
                        // Invoked as a static method, hence the null receiver; the boxed Character
                        // return is unboxed into the buffer at the saved position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    chars[position] = charValue;
                    try {
                        // Both arguments are the same DecodeState, matching the (Object, Object)
                        // signature requested below, so the callee can read and update it in
                        // place.
                        Object[] args = {state, state};
                        // Second cached Method; the reverse loop looks it up under the same key,
                        // so whichever loop runs first resolves it and the other reuses it.
                        Object method = ReflectionCache.methodCache.get(-1484804530);
                        if (method == null) {
                            char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 59979);
                            int i4 = 19 - View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(seed, i4,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1013);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            // The third decodeName argument is 1 here instead of 0, which changes
                            // the starting byte and so the name produced, selecting a different
                            // method from the same kind of lookup.
                            method = owner.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484804530, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Counter step: stateCounterA plus 115 mod 128 goes into stateCounterB; the
                    // parity in i5 is computed but not read.
                    int i4 = stateCounterA + 115;
                    stateCounterB = i4 % 128;
                    int i5 = i4 % 2;
                    continue;
                }
                // Rotation applies only for a positive amount, and zero or a negative amount
                // leaves the buffer as it is; an amount larger than length makes arraycopy throw
                // IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.shift = rotation;
                    char[] rotated = new char[length];
                    // The snapshot is needed because the two copies below both write into chars
                    // while reading the pre-rotation order.
                    System.arraycopy(chars, 0, rotated, 0, length);
                    // Together with the next copy this is a left rotation: for "abcde" and shift
                    // 2, the tail receives "ab", the front receives "cde", and the buffer becomes
                    // "cdeab".
                    System.arraycopy(rotated, 0, chars, length - state.shift, state.shift);
                    System.arraycopy(rotated, state.shift, chars, 0, length - state.shift);
                }
                // Reversal runs after rotation, so the order of the two steps matters: "cdeab"
                // from the example above reverses to "baedc".
                if (reverse) {
                    int i3 = stateCounterA + 39;
                    stateCounterB = i3 % 128;
                    int i4 = i3 % 2;
                    char[] reversed = new char[length];
                    // The index is reset because the first loop left it at length; advancing it
                    // again depends on the same reflective step call as before.
                    state.index = 0;
                    while (state.index < length) {
                        int i5 = stateCounterA + 119;
                        stateCounterB = i5 % 128;
                        int i6 = i5 % 2;
                        // Mirrored read from the rotated buffer: index 0 takes the last character,
                        // and the final index takes the first.
                        reversed[state.index] = chars[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1484804530);
                            if (method == null) {
                                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 59980);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass(seed,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19,
                                        (ViewConfiguration.getTouchSlop() >> 8) + 1014);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = owner.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484804530, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            // A failure here leaves the outer labelled loop, so the buffer is not
                            // replaced and output[0] is not written before the error is rethrown.
                            break decode;
                        }
                    }
                    chars = reversed;
                }
                // The only result channel is output[0]; every caller passes a one-element array
                // and reads the String back from it.
                output[0] = new String(chars);
                return;
            }
            // An InvocationTargetException carries the callee's exception as its cause, so the
            // cause is thrown when present and the reflective exception itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow throws the Throwable unchanged; the throw keyword here only satisfies Java's
            // rule that the method cannot complete normally at this point.
            throw rethrow(undeclared);
        }
    }

    // Runs a series of reflective and file-based checks and returns the resulting state arrays.
    public static Object[] computeState(int value, int extra) {
        // Labels divide the work: failed collects a Throwable for the rethrow at the end, prepared
        // marks a result built by the reflective checks, and fallback is reached when any step of
        // that first phase throws an Exception, so a default-style result is built instead.
        try {
            int i2 = 2 % 2;
            Throwable error;
            failed: {
                Object[] result;
                prepared: {
                    fallback: {
                        int i3;
                        int longPressTimeout;
                        String[] names;
                        Exception failure;
                        try {
                            // Two method names are decrypted into this array and tried in order by
                            // the loop further down.
                            names = new String[2];
                            // Every decryptString argument in this method is computed from
                            // platform call results combined with constants and with value or its
                            // complement; the float-sign conditional yields 1, 0 or -1.
                            float length = PointF.length(0.0F, 0.0F);
                            i3 = 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            longPressTimeout = ViewConfiguration.getLongPressTimeout();
                        } catch (Exception caught) {
                            failure = caught;
                            break fallback;
                        }
                        // Shifting right by 16 keeps only the high bits of the timeout, so any
                        // timeout below 65536 ms contributes 0 to the following terms.
                        int i4 = longPressTimeout >> 16;
                        int i5 = i4 * -167;
                        int i6 = debugCounter;
                        // ((a | b) << 1) - (a ^ b) equals a + b: for a = 5 and b = 3 it is (7 <<
                        // 1) - 6 = 8. So this is debugCounter plus 0x73, which is 115.
                        int i7 = ((i6 | 0x73) << 1) - (i6 ^ 0x73);
                        // Reduced mod 128 into the other counter; the parity in i8 is computed but
                        // not consulted here.
                        RemoteConfigRegistrar.branchCounter = i7 % 128;
                        int i8 = i7 % 2;
                        int i9;
                        int i10;
                        long globalActionKeyTimeout;
                        try {
                            // The block below mixes value, its complement i9 and platform terms
                            // using bitwise identities; its outcome i10 becomes the rotation for
                            // the first decryptString call.
                            int i11 = ((i5 | 0xfffff785) << 1) - (i5 ^ 0xfffff785);
                            int i12 = ~i4;
                            int i13 = ~(i12 ^ 0xfffffff2 | i12 & ~0xd);
                            // i9 holds ~value and is reused later, among others in the bit flip
                            // that marks a fired check.
                            i9 = ~value;
                            int i14 = ~(0xfffffff2 | i9);
                            int i15 = (i13 ^ i14 | i14 & i13) * 168;
                            // (a & b) + (a | b) also equals a + b: for 5 and 3 it is 1 + 7 = 8.
                            int i16 = (i11 & i15) + (i15 | i11);
                            int i17 = i12 ^ 0xfffffff2 | i12 & ~0xd;
                            int i18 = ~(i17 & value | i17 ^ value) * 168;
                            int i19 = ~i4;
                            int i20 = ~(i19 & i9 | i19 ^ i9);
                            int i21 = ~(i12 & 0xd | i12 ^ 0xd);
                            // a & b | a ^ b equals a | b, since the AND and XOR parts together
                            // cover every bit set in either operand; this form recurs throughout
                            // the method.
                            int i22 = i21 & i20 | i20 ^ i21;
                            int i23 = ~(~0xd & i4 | 0xfffffff2 ^ i4 | value);
                            i10 = ((i16 | i18) << 1) - (i18 ^ i16) + (i23 & i22 | i22 ^ i23) * 168;
                            globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        } catch (Exception caught) {
                            failure = caught;
                            break fallback;
                        }
                        // Negated sign of the timeout: -1 for a positive timeout and 0 for zero,
                        // scaled and summed in the next steps.
                        int i11 = -(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int i12 = i11 * 483;
                        int i13 = (i12 & 0xef2a) + (i12 | 0xef2a);
                        int i14 = RemoteConfigRegistrar.branchCounter + 27;
                        debugCounter = i14 % 128;
                        int i15 = i14 % 2;
                        int i16;
                        int i17;
                        int argb;
                        try {
                            int i18 = ~i11;
                            int i19 = ~i11;
                            int i20 = i19 & i9 | i19 ^ i9;
                            int i21 = i13 + -241 * (~(i18 & ~0xfd | i18 ^ 0xffffff02) | ~i20);
                            int i22 = -(-((i11 ^ 0xfd | i11 & 0xfd) * -482));
                            int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
                            int i24 = ~(i11 & ~0xfd | 0xffffff02 ^ i11);
                            int i25 = ~(i20 & 0xfd | i20 ^ 0xfd);
                            int i26 = (i24 & i25 | i24 ^ i25) * 241;
                            char[] encoded = {};
                            Object[] args = new Object[1];
                            // Decrypts the first method name with reversal, length i3, rotation
                            // i10, and the offset written as the sum identity, which equals i23 +
                            // i26.
                            decryptString(true, i3, i10, (i23 & i26) + (i26 | i23), encoded, args);
                            names[0] = (String) args[0];
                            int i27 = -TextUtils.indexOf("", "");
                            int i28 = i27 * 370;
                            int i29 = ((i28 | 0x1a04) << 1) - (i28 ^ 0x1a04);
                            int i30 = (i27 | 0x12 | i9) * -369;
                            int i31 = (i29 ^ i30) + ((i30 & i29) << 1);
                            int i32 = ~(~i27 | i9);
                            int i33 = (i32 & 0x12 | i32 ^ 0x12) * -369;
                            int i34 = ((i31 | i33) << 1) - (i33 ^ i31);
                            int i35 = ~(~0x12 & i27 | 0xffffffed ^ i27);
                            int i36 = ~(i27 | value);
                            int i37 = ~i27;
                            i16 = ~value;
                            int i38 = i37 & i16 | i37 ^ i16;
                            int i39 = (i35 & i36 | i35 ^ i36 | ~(i38 & 0x12 | i38 ^ 0x12)) * 369;
                            i17 = ((i34 | i39) << 1) - (i39 ^ i34);
                            argb = Color.argb(0, 0, 0, 0);
                        } catch (Exception caught) {
                            failure = caught;
                            break fallback;
                        }
                        // Sum identity again: argb plus 8, used as the rotation for the second
                        // name.
                        int i18 = ((argb | 8) << 1) - (argb ^ 8);
                        int i19 = RemoteConfigRegistrar.branchCounter + 117;
                        debugCounter = i19 % 128;
                        int i20 = i19 % 2;
                        float complexToFloat;
                        try {
                            complexToFloat = TypedValue.complexToFloat(0);
                        } catch (Exception caught) {
                            failure = caught;
                            break fallback;
                        }
                        int i21 = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int i22 = i21 * -112 - 28336;
                        int i23 = ~(0xffffff02 ^ i9 | ~0xfd & i9);
                        int i24 = -(-((i23 & i21 | i21 ^ i23) * 226));
                        int i25 = (i22 & i24) + (i22 | i24);
                        int i26 = ~i21;
                        int i27 = ~(i26 & 0xfd | i26 ^ 0xfd);
                        int i28 = debugCounter;
                        int i29 = (i28 & 0x23) + (i28 | 0x23);
                        RemoteConfigRegistrar.branchCounter = i29 % 128;
                        int i30 = i29 % 2;
                        int i31;
                        try {
                            int i32 = ~i21;
                            int i33 = ~(i32 & value | i32 ^ value);
                            int i34 = i33 & i27 | i27 ^ i33;
                            int i35 = ~(i21 | (0xffffff02 ^ i16 | ~0xfd & i16));
                            int i36 = -113 * (i35 & i34 | i34 ^ i35);
                            int i37 = (i25 & i36) + (i36 | i25);
                            int i38 = -(-(~(0xffffff02 ^ value | ~0xfd & value) * 113));
                            char[] encoded = {};
                            Object[] args = new Object[1];
                            // The second name uses length i17, rotation i18 and the summed offset;
                            // both names are ready before any reflective invocation starts.
                            decryptString(true, i17, i18, (i37 & i38) + (i37 | i38), encoded, args);
                            names[1] = (String) args[0];
                            // Loop index for trying names[0] and then names[1].
                            i31 = 0;
                        } catch (Exception caught) {
                            failure = caught;
                            break fallback;
                        }
                        // Each pass either breaks to invokeCheck to run one Boolean method or,
                        // once both names have been tried, builds the unchanged result; a plain
                        // break leaves the loop and the fallback block, so any Exception leads to
                        // the fallback result.
                        while (true) {
                            String methodName;
                            Class type;
                            Class[] paramTypes;
                            invokeCheck: {
                                try {
                                    // Only once both names have been tried and neither method
                                    // returned true does control reach the unchanged result below.
                                    if (i31 < 2) {
                                        methodName = names[i31];
                                        int i32 = -TextUtils.lastIndexOf("", '0');
                                        int i33 = -ExpandableListView.getPackedPositionGroup(0L);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        // ~-x equals x - 1, so 246 - ~-s is 247 - s, where s is
                                        // the sign of the elapsed realtime.
                                        int i34 = 246 - ~-(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        char[] encodedValue = {};
                                        Object[] args = new Object[1];
                                        // ((a | 1) << 1) - (a ^ 1) is a + 1 and (a & 15) + (a |
                                        // 15) is a + 15; these give the rotation and the length of
                                        // the decrypted class name.
                                        decryptString(true, (i32 & 0xf) + (i32 | 0xf), ((i33 | 1) << 1) - (i33 ^ 1), i34, encodedValue, args);
                                        // A class name that cannot be resolved throws
                                        // ClassNotFoundException, which the catch below turns into
                                        // the fallback result.
                                        type = Class.forName((String) args[0]);
                                        // Empty parameter list, so the method is looked up as
                                        // taking no arguments.
                                        paramTypes = new Class[0];
                                        break invokeCheck;
                                    }
                                    // Result layout: slot 0 an int[1] with value, slot 1 an int[1]
                                    // with value or its altered form, slot 2 a String or null,
                                    // slot 3 an int[1] with the return of the three-int call.
                                    result = new Object[4];
                                    int[] original = (int[]) (result[0] = new int[1]);
                                    int[] transformed = (int[]) (result[1] = new int[1]);
                                    result[3] = new int[1];
                                    ((int[]) original)[0] = value;
                                    ((int[]) transformed)[0] = value;
                                    result[2] = null;
                                    // The third argument mixes value and its complement with
                                    // constants; here it goes with middle argument 0 and an
                                    // unchanged slot 1.
                                    int i32 = (~(0xfbdd3ea2 | value) | 0x125d0422) * 501 + 259164404
                                            + ~(0xfbdd3ea2 | i9) * 501;
                                    int intValue;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = i32;
                                        args[1] = 0;
                                        args[0] = extra;
                                        // The three-int method is cached under one key that every
                                        // result path uses, so the first path to run resolves it
                                        // and the others reuse it.
                                        Object method = ReflectionCache.methodCache.get(-840782592);
                                        if (method == null) {
                                            Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                                    0, 0), Color.rgb(0, 0, 0) + 16777253,
                                                    KeyEvent.keyCodeFromString("") + 1500);
                                            byte[] table = encodedNames;
                                            byte first = (byte) table[4];
                                            byte second = (byte) table[14];
                                            Object[] nameOut = new Object[1];
                                            // encodedNames[4] supplies the start, its negation the
                                            // size, and encodedNames[14] the seed for
                                            // decodeMethodName.
                                            decodeMethodName(first, (byte) -first, second, nameOut);
                                            method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                            ReflectionCache.methodCache.put(-840782592, method);
                                        }
                                        // The returned Integer is unboxed into slot 3 below; a
                                        // null return would throw NullPointerException during
                                        // unboxing.
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        // The unwrapped cause, or the reflective exception itself,
                                        // is thrown again; an Exception is caught by the enclosing
                                        // handler and leads to the fallback result, while an Error
                                        // escapes to the outer handler.
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                    ((int[]) result[3])[0] = intValue;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break;
                                }
                                int i32 = debugCounter;
                                int i33 = (i32 & 0x23) + (i32 | 0x23);
                                RemoteConfigRegistrar.branchCounter = i33 % 128;
                                int i34 = i33 % 2;
                                // Skips the fallback block and continues at the check of slot 1.
                                break prepared;
                            }
                            int i32 = RemoteConfigRegistrar.branchCounter + 93;
                            debugCounter = i32 % 128;
                            int i33 = i32 % 2;
                            try {
                                // Invoked with the Class as receiver and a null argument array,
                                // which works for a static no-parameter method since the receiver
                                // is then ignored. A false result moves on to the next name; a
                                // null or non-Boolean return throws and leads to the fallback
                                // result.
                                if (!(Boolean) type.getMethod(methodName, paramTypes).invoke(type, null)) {
                                    i31++;
                                    continue;
                                }
                            } catch (Exception caught) {
                                failure = caught;
                                break;
                            }
                            int counter = RemoteConfigRegistrar.branchCounter;
                            int i34 = (counter & 0x75) + (counter | 0x75);
                            debugCounter = i34 % 128;
                            int i35 = i34 % 2;
                            int i36;
                            int[] original;
                            try {
                                // Flips bit 0 of value: value & ~1 keeps the other bits and ~value
                                // & 1 supplies the inverted low bit, so 6 becomes 7 and 7 becomes
                                // 6.
                                i36 = value & ~1 | i9 & 1;
                                result = new Object[4];
                                original = (int[]) (result[0] = new int[1]);
                            } catch (Exception caught) {
                                failure = caught;
                                break;
                            }
                            int i37 = counter + 33;
                            debugCounter = i37 % 128;
                            int i38 = i37 % 2;
                            int intValue;
                            try {
                                // The parity of the counter sum selects one of two slot layouts;
                                // both create slot 1.
                                if (i38 == 0) {
                                    result[1] = new int[1];
                                    result[4] = new int[1];
                                } else {
                                    result[1] = new int[1];
                                    result[3] = new int[1];
                                }
                                ((int[]) original)[0] = value;
                                ((int[]) result[1])[0] = i36;
                                result[2] = null;
                                int i39 = ~(0xdffb3cd3 | value);
                                int i40 = 1118815531 + (0x4802c | i39) * -280 + (i39 | ~(0x884b8ac | value)) * 140
                                        + (~(0xdfffbcff | value) | ~(0xfffb7fd3 | i9) | ~(0x2884fbac | i9)) * 140;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = i40;
                                    // Middle argument 16 goes with an altered slot 1 here, as it
                                    // does in each path of this method that flips bits; unchanged
                                    // paths pass 0.
                                    args[1] = 16;
                                    args[0] = extra;
                                    Object method = ReflectionCache.methodCache.get(-840782592);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                                36 - TextUtils.lastIndexOf("", '0'), View.MeasureSpec.getSize(0) + 1500);
                                        byte[] table = encodedNames;
                                        byte first = (byte) table[4];
                                        byte second = (byte) table[14];
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(first, (byte) -first, second, nameOut);
                                        method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                        ReflectionCache.methodCache.put(-840782592, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                }
                            } catch (Exception caught) {
                                failure = caught;
                                break;
                            }
                            int i39 = debugCounter;
                            int i40 = (i39 & 0x1b) + (i39 | 0x1b);
                            RemoteConfigRegistrar.branchCounter = i40 % 128;
                            int i41 = i40 % 2;
                            try {
                                // The parity of the last counter sum selects the slot that
                                // receives the Integer.
                                if (i41 != 0) {
                                    ((int[]) result[2])[1] = intValue;
                                    break prepared;
                                }
                                ((int[]) result[3])[0] = intValue;
                                break prepared;
                            } catch (Exception caught) {
                                failure = caught;
                                break;
                            }
                        }
                    }
                    // Fallback result, reached when any step of the first phase threw an
                    // Exception: slot 1 is value with bit 1 flipped, so 5 becomes 7 and 7 becomes
                    // 5.
                    int i3 = ~value;
                    result = new Object[4];
                    int[] original = (int[]) (result[0] = new int[1]);
                    int[] transformed = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    ((int[]) original)[0] = value;
                    ((int[]) transformed)[0] = value & ~2 | i3 & 2;
                    result[2] = null;
                    int i4 = 825475301 + (~(0xdc155a3 | value) | ~(0xf77fea7f | i3)) * -406 + ~(0x2dc175a3 | i3) * -406
                            + (~(0xdabe9fdc | value) | ~(i3 | 0xf23eaa5c)) * 406;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = i4;
                        args[1] = 16;
                        args[0] = extra;
                        Object method = ReflectionCache.methodCache.get(-840782592);
                        if (method == null) {
                            char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) ReflectionCache.loadClass(seed,
                                    38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    1501 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte[] table = encodedNames;
                            byte first = (byte) table[4];
                            byte second = (byte) table[14];
                            Object[] nameOut = new Object[1];
                            decodeMethodName(first, (byte) -first, second, nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-840782592, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break failed;
                    }
                    ((int[]) result[3])[0] = intValue;
                }
                // A changed slot 1 means a check fired or the first phase failed; the later checks
                // are skipped and this result is returned unchanged.
                if (value != ((int[]) result[1])[0]) {
                    // Counter step only; the returned result is not modified on this branch.
                    int i3 = RemoteConfigRegistrar.branchCounter + 1;
                    debugCounter = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    long longValue;
                    try {
                        // No-argument static method returning a Long, cached under its own key;
                        // decodeMethodName gets start 19 for its name.
                        Object method = ReflectionCache.methodCache.get(1271513893);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (9269
                                    - (android.os.Process.myPid() >> 22)), (android.os.Process.myTid() >> 22) + 14,
                                    TextUtils.lastIndexOf("", '0', 0) + 1465);
                            byte[] table = encodedNames;
                            byte first = (byte) table[14];
                            byte second = (byte) -table[4];
                            Object[] args = new Object[1];
                            decodeMethodName((byte) 19, first, second, args);
                            // getMethod treats a null parameter-types array as empty, and invoke
                            // accepts a null argument array for a method without parameters.
                            method = owner.getMethod((String) args[0], null);
                            ReflectionCache.methodCache.put(1271513893, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, null);
                    } catch (Throwable failure) {
                        error = failure;
                        break failed;
                    }
                    // The long arithmetic mixes longValue with a constant and with value's
                    // complement; only the high and low 32-bit halves of the outcome are used
                    // below.
                    long constant = 729543807;
                    long weightLow = -159;
                    long weightHigh = 160;
                    long allBits = -1;
                    // value ^ -1 is ~value after widening to long.
                    long inverted = value ^ allBits;
                    long mixed = weightLow * constant + weightLow * longValue + (longValue | constant ^ allBits) * weightHigh
                            + -160 * ((inverted | constant) ^ allBits | (constant | longValue) ^ allBits)
                            + weightHigh * ((longValue ^ allBits | inverted) ^ allBits | constant)
                            + -1723496168;
                    int i3 = ~value;
                    // Because + binds tighter than &, the high half of mixed is ANDed with the
                    // whole constant sum, not just with the first constant.
                    int i4 = (int) (mixed >> 32) & -550949113 + (~(0xa0f07a3f | i3) | 0x9653015) * -983
                            + (~(0x9653015 | i3) | 0xa0904a2a) * 983;
                    // Same precedence as above: the low half of mixed is ANDed with the entire sum
                    // that follows.
                    int i5 = (int) mixed & 1453938690 + (~(0x9ed4c4d9 | i3) | 0x492a6f2f) * 519
                            + (~(0xdffeefff | i3) | ~(0x692b7f2f | value)) * -519 + (~(0x492a6f2f | value) | 0x612b3b26) * 519;
                    // i4 & i5 | i4 ^ i5 is i4 | i5, so this branch is taken when the OR of the two
                    // masked halves is exactly 1.
                    if ((int) (long) (i4 & i5 | i4 ^ i5) == 1) {
                        int i6 = debugCounter + 115;
                        RemoteConfigRegistrar.branchCounter = i6 % 128;
                        int i7 = i6 % 2;
                        // Fired result: ~(v & m) & (v | m) is v XOR m, so slot 1 has bits 1 and 3
                        // flipped; 0 becomes 10 and 10 becomes 0.
                        result = new Object[4];
                        int[] original = (int[]) (result[0] = new int[1]);
                        int[] transformed = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        ((int[]) original)[0] = value;
                        ((int[]) transformed)[0] = ~(value & 0xa) & (value | 0xa);
                        result[2] = null;
                        int i8 = 244266509 + (~(0x10c2c0f6 | i3) | ~(0xd7bd3489 | value)) * -370
                                + (~(0x10c2c0f6 | value) | ~(0xd7bd3489 | i3) | 0x10800080) * -370 - 654264064;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = i8;
                            args[1] = 16;
                            args[0] = extra;
                            Object method = ReflectionCache.methodCache.get(-840782592);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), 36 - TextUtils.indexOf("", '0', 0, 0),
                                        1500 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte[] table = encodedNames;
                                byte first = (byte) table[4];
                                byte second = (byte) table[14];
                                Object[] nameOut = new Object[1];
                                decodeMethodName(first, (byte) -first, second, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break failed;
                        }
                        ((int[]) result[3])[0] = intValue;
                    } else {
                        // Not fired: slot 1 keeps value and the three-int call gets 0 as its
                        // middle argument.
                        result = new Object[4];
                        int[] original = (int[]) (result[0] = new int[1]);
                        int[] transformed = (int[]) (result[1] = new int[1]);
                        int[] extraSlot = new int[1];
                        int i6 = debugCounter + 73;
                        RemoteConfigRegistrar.branchCounter = i6 % 128;
                        int i7 = i6 % 2;
                        result[3] = extraSlot;
                        ((int[]) original)[0] = value;
                        ((int[]) transformed)[0] = value;
                        result[2] = null;
                        int i8 = -150000754 + (0xf6ff077f | i3) * -369 + (~(0xcf6afccb | i3) | 0xe6eb074b) * -369
                                + (~(0x30950334 | value) | 0xc66a044b | ~(0xefebffcb | i3)) * 369;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = i8;
                            args[1] = 0;
                            args[0] = extra;
                            Object method = ReflectionCache.methodCache.get(-840782592);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0')), TextUtils.indexOf("", '0', 0) + 38,
                                        1500 - (android.os.Process.myTid() >> 22));
                                byte[] table = encodedNames;
                                byte first = (byte) table[4];
                                byte second = (byte) table[14];
                                Object[] nameOut = new Object[1];
                                decodeMethodName(first, (byte) -first, second, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break failed;
                        }
                        ((int[]) result[3])[0] = intValue;
                    }
                    // The file comparisons run only when no check has altered slot 1; otherwise
                    // the result already built is returned.
                    if (value == ((int[]) result[1])[0]) {
                        String firstLine;
                        // lineKept keeps the first line read from the first file. Reaching the end
                        // of lineDropped sets firstLine to null, which covers an unreadable file,
                        // a line that matches the decrypted string, and an Exception while
                        // reading.
                        lineKept: {
                            lineDropped: {
                                readFailed: {
                                    int i6;
                                    Reader reader;
                                    BufferedReader bufferedReader;
                                    Exception failure;
                                    try {
                                        // The first file's path comes from decryptString without
                                        // reversal; its length term adds the tap timeout's high
                                        // bits, which are 0 for timeouts under 65536 ms.
                                        int i7 = (ViewConfiguration.getTapTimeout() >> 16) + 40;
                                        int blue = Color.blue(0);
                                        int i8 = blue * 758;
                                        int i9 = ((i8 | 0xffffd3b4) << 1) - (i8 ^ 0xffffd3b4);
                                        i6 = ~value;
                                        int i10 = (blue ^ i6 | blue & i6) * -757;
                                        int i11 = (i9 & i10) + (i9 | i10);
                                        int i12 = ~0xf & blue | 0xfffffff0 ^ blue;
                                        int i13 = ~(i12 & value | i12 ^ value) * 1514;
                                        int i14 = (i11 ^ i13) + ((i13 & i11) << 1);
                                        int i15 = ~blue;
                                        int i16 = ~(i15 & ~0xf | i15 ^ 0xfffffff0);
                                        int i17 = ~(0xfffffff0 | i3);
                                        int i18 = blue & 0xf | blue ^ 0xf;
                                        int i19 = (~(i18 & value | i18 ^ value) | (i16 & i17 | i16 ^ i17)) * 757;
                                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                                        char[] encoded = {};
                                        Object[] args = new Object[1];
                                        decryptString(false, i7, (i14 ^ i19) + ((i19 & i14) << 1),
                                                ((bitsPerPixel | 0xfa) << 1) - (bitsPerPixel ^ 0xfa), encoded, args);
                                        String path = (String) args[0];
                                        File file = new File(path);
                                        // An unreadable or missing file is not treated as an
                                        // error; it only drops the line.
                                        if (!file.canRead()) {
                                            break lineDropped;
                                        }
                                        // FileReader opens the file with the platform default
                                        // charset; both readers are closed on every exit from the
                                        // comparison below.
                                        reader = new FileReader(file);
                                        bufferedReader = new BufferedReader(reader);
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break readFailed;
                                    }
                                    int i7 = debugCounter + 25;
                                    RemoteConfigRegistrar.branchCounter = i7 % 128;
                                    int i8 = i7 % 2;
                                    Throwable caught;
                                    compareFailed: {
                                        float complexToFloat;
                                        try {
                                            // readLine returns null for an empty file; the equals
                                            // call below then throws NullPointerException, which
                                            // takes the compareFailed path and ends with firstLine
                                            // set to null.
                                            firstLine = bufferedReader.readLine();
                                            complexToFloat = TypedValue.complexToFloat(0);
                                        } catch (Throwable nested) {
                                            caught = nested;
                                            break compareFailed;
                                        }
                                        int i9 = debugCounter;
                                        int i10 = (i9 & 0x41) + (i9 | 0x41);
                                        RemoteConfigRegistrar.branchCounter = i10 % 128;
                                        int i11 = i10 % 2;
                                        int i12 = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        int i13;
                                        char mirror;
                                        try {
                                            int i14 = android.os.Process.myPid() >> 22;
                                            i13 = ((i14 & 3) << 1) + (i14 ^ 3);
                                            mirror = AndroidCharacter.getMirror('0');
                                        } catch (Throwable nested) {
                                            caught = nested;
                                            break compareFailed;
                                        }
                                        int i14 = -mirror;
                                        int i15 = i14 * -947;
                                        int i16 = (i15 & 0x47979) + (i15 | 0x47979);
                                        int i17 = ~i14;
                                        int counter = RemoteConfigRegistrar.branchCounter;
                                        int i18 = (counter & 0x51) + (counter | 0x51);
                                        debugCounter = i18 % 128;
                                        int i19;
                                        // The parity of the counter sum selects one of two
                                        // formulas for i19; both feed the offset of the comparison
                                        // string.
                                        if (i18 % 2 == 0) {
                                            int i20 = ~(0xfffffeca ^ value | ~0x135 & value);
                                            i19 = i16 - ~-(-948 >>> (i17 ^ i20 | i20 & i17)) - 1;
                                        } else {
                                            int i20 = ~(0xfffffeca ^ value | ~0x135 & value);
                                            int i21 = (i17 ^ i20 | i17 & i20) * -948;
                                            i19 = ((i16 | i21) << 1) - (i21 ^ i16);
                                            i17 = ~i14;
                                        }
                                        int i20 = i17 & ~0x135 | i17 ^ 0xfffffeca;
                                        int i21 = i19 + -948 * ~(i20 & i3 | i20 ^ i3);
                                        int i22 = ~(0x2ad116e8 | i3);
                                        int i23 = 862292476 - ~((0x2a5112e8 & value | value ^ 0x2a5112e8 | 0x20e012) * 376)
                                                + (i22 & 0x20e012 | i22 ^ 0x20e012) * -376;
                                        int i24 = ~(0xd52ee917 & value | 0xd52ee917 ^ value);
                                        int i25 = (i24 & ~0xa0e412 | 0xff5f1bed ^ i24) * 376;
                                        int i26 = ~(0xa1127045 | i3) | 0x18488928;
                                        int i27 = ~(i6 | 0xe6a50696);
                                        int i28 = i26 ^ i27 | i27 & i26;
                                        int i29 = ~(0x5ffffffb | value);
                                        int i30 = (i28 ^ i29 | i28 & i29) * 590;
                                        int i31 = ~(0xa1127045 ^ i3 | 0xa1127045 & i3);
                                        int i32 = i31 & 0x18488928 | i31 ^ 0x18488928;
                                        int i33 = ~(i6 ^ 0xe6a50696 | i6 & 0xe6a50696);
                                        // a - ~-b - 1 equals a - b, because ~-b is b - 1; this
                                        // pattern recurs in the offset arithmetic below.
                                        int i34 = (0x7cbea748 & i30) + (i30 | 0x7cbea748)
                                                - ~-(-((i32 & i33 | i32 ^ i33) * -1180)) - 1;
                                        int i35 = (~(i6 & 0x5eed8fba | i6 ^ 0x5eed8fba)
                                                | ~(0x195af969 & i6 | 0x195af969 ^ i6)) * 590;
                                        lineMatched: {
                                            // Both branches decrypt a comparison string with
                                            // length i12 and rotation i13 and differ only in the
                                            // offset formula; a match leaves lineMatched, and a
                                            // mismatch continues below it.
                                            if ((i23 & i25) + (i25 | i23) > (i34 & i35) + (i34 | i35)) {
                                                int i36 = i21 >> (948 << (i14 | 0xfffffeca));
                                                try {
                                                    char[] encoded = {};
                                                    Object[] args = new Object[1];
                                                    decryptString(false, i12, i13, i36, encoded, args);
                                                    if (firstLine.equals((String) args[0])) {
                                                        break lineMatched;
                                                    }
                                                } catch (Throwable nested) {
                                                    caught = nested;
                                                    break compareFailed;
                                                }
                                            } else {
                                                try {
                                                    int i36 = (i14 ^ 0xfffffeca | i14 & ~0x135) * 948;
                                                    char[] encoded = {};
                                                    Object[] args = new Object[1];
                                                    decryptString(false, i12, i13, ((i21 | i36) << 1) - (i36 ^ i21), encoded, args);
                                                    // !! is a double negation, so this tests the same
                                                    // equality as the other branch.
                                                    if (!!firstLine.equals((String) args[0])) {
                                                        break lineMatched;
                                                    }
                                                } catch (Throwable nested) {
                                                    caught = nested;
                                                    break compareFailed;
                                                }
                                            }
                                            // Mismatch: both readers are closed and firstLine
                                            // keeps the line read.
                                            try {
                                                reader.close();
                                                bufferedReader.close();
                                                break lineKept;
                                            } catch (Exception nested) {
                                                failure = nested;
                                                break readFailed;
                                            }
                                        }
                                        // Match: both readers are closed and the line is
                                        // discarded.
                                        try {
                                            reader.close();
                                            bufferedReader.close();
                                            break lineDropped;
                                        } catch (Exception nested) {
                                            failure = nested;
                                            break readFailed;
                                        }
                                    }
                                    // Reached after a Throwable during the comparison: the readers
                                    // are closed first, then the Throwable is thrown again; an
                                    // Exception is caught at once and treated like a read failure,
                                    // while an Error leaves the method.
                                    try {
                                        reader.close();
                                        bufferedReader.close();
                                        throw caught;
                                    } catch (Exception nested) {
                                        failure = nested;
                                    }
                                }
                            }
                            // Every path except a mismatch on a readable first file arrives here.
                            firstLine = null;
                        }
                        // Second stage: two more files must each be readable and have a first line
                        // equal to its decrypted string before firstLine can enter the result;
                        // otherwise the default result below is built.
                        useDefault: {
                            fileUnreadable: {
                                try {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i6 = 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    // + binds tighter than >>, so priority plus 20 is shifted;
                                    // priorities from -20 to 19 give 0..39, which shifts to 0.
                                    int i7 = -(android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int i8 = ((i7 | 0x1e) << 1) - (i7 ^ 0x1e);
                                    int i9 = -View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int i10 = i9 * 370;
                                    int i11 = (i10 & 0x16670) + (i10 | 0x16670);
                                    int i12 = i9 | 0xf8;
                                    int i13 = (i12 & i3 | i12 ^ i3) * -369;
                                    int i14 = ((i11 | i13) << 1) - (i13 ^ i11);
                                    int i15 = ~i9;
                                    int i16 = ~(i15 | i3);
                                    int i17 = -(-((i16 & 0xf8 | i16 ^ 0xf8) * -369));
                                    int i18 = ~(~0xf8 & i9 | 0xffffff07 ^ i9);
                                    int i19 = ~(i9 & value | i9 ^ value);
                                    int i20 = i19 & i18 | i18 ^ i19;
                                    int i21 = ~value;
                                    int i22 = ~(i15 & i21 | i15 ^ i21 | 0xf8);
                                    char[] encoded = {};
                                    Object[] args;
                                    Object[] nameOut = args = new Object[1];
                                    decryptString(true, i6, i8, (i20 & i22 | i20 ^ i22) * 369 + ((i14 ^ i17) + ((i14 & i17) << 1)),
                                            encoded, args);
                                    String path = (String) nameOut[0];
                                    File file = new File(path);
                                    // If this file cannot be read, control reaches the end of
                                    // fileUnreadable, updates the counters and builds the default
                                    // result.
                                    if (!file.canRead()) {
                                        break fileUnreadable;
                                    }
                                    Reader reader = new FileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    boolean equals;
                                    // try/finally closes both readers whether the comparison
                                    // succeeds or throws.
                                    try {
                                        String line = bufferedReader.readLine();
                                        int i23 = ViewConfiguration.getTapTimeout() >> 16;
                                        int i24 = i23 * 624;
                                        int i25 = (i24 ^ 0xfffffd92) + ((i24 & ~0x26d) << 1);
                                        int i26 = 0xfffffffe | i23;
                                        int i27 = -(-(~(i26 & value | i26 ^ value) * 623));
                                        int i28 = (i25 & i27) + (i27 | i25);
                                        int i29 = ~i23;
                                        int i30 = -(-((~(i29 & 1 | i29 ^ 1) | i3) * -623));
                                        int i31 = (i28 & i30) + (i30 | i28);
                                        int i32 = ~(~1 & i23 | 0xfffffffe ^ i23);
                                        int i33 = ~(~1 & value | 0xfffffffe ^ value);
                                        int i34 = i32 & i33 | i32 ^ i33;
                                        int i35 = ~(i23 | value);
                                        int i36 = -(-((i35 & i34 | i34 ^ i35) * 623));
                                        int i37 = ((i36 & i31) << 1) + (i31 ^ i36);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int i38 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int i39 = -(packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        int i40 = i39 * 71;
                                        int i41 = ~(~i39 | 0xc7);
                                        int i42 = ~(value ^ 0xc7 | value & 0xc7);
                                        int i43 = (i40 & ~0x35a2) + (i40 | 0xffffca5d) + (i41 & i42 | i41 ^ i42) * -140;
                                        int i44 = i39 | 0xc7;
                                        int i45 = -(-(~(i44 & value | i44 ^ value) * 70));
                                        int i46 = (i43 ^ i45) + ((i45 & i43) << 1);
                                        int i47 = ~i39;
                                        int i48 = ~(i47 & 0xc7 | i47 ^ 0xc7);
                                        int i49 = ~(~0xc7 & i39 | 0xffffff38 ^ i39);
                                        int i50 = i48 & i49 | i48 ^ i49;
                                        int i51 = ~(i39 & value | i39 ^ value);
                                        int i52 = (i51 & i50 | i50 ^ i51) * 70;
                                        char[] encodedValue = {'\0'};
                                        Object[] lineArgs;
                                        Object[] lineOut = lineArgs = new Object[1];
                                        decryptString(true, i37, i38, ((i52 & i46) << 1) + (i46 ^ i52), encodedValue, lineArgs);
                                        // A null line from an empty file throws here, and the
                                        // catch below treats that like a mismatch.
                                        equals = line.equals((String) lineOut[0]);
                                    } finally {
                                        reader.close();
                                        bufferedReader.close();
                                    }
                                    // A mismatch on the second file skips the third file and
                                    // builds the default result.
                                    if (!equals) {
                                        break useDefault;
                                    }
                                } catch (Exception failure) {
                                    // Any Exception in this stage, including a FileReader failure,
                                    // leads to the default result.
                                    break useDefault;
                                }
                                boolean equals;
                                // compared is left with equals set by the third file's comparison;
                                // leaving notCompared, after an unreadable third file or an
                                // Exception, sets equals to false.
                                compared: {
                                    notCompared: {
                                        try {
                                            int size = View.MeasureSpec.getSize(0);
                                            int i6 = size * -1939;
                                            int i7 = ~size;
                                            int i8 = (i6 & 0x888c) + (i6 | 0x888c)
                                                    - ~-(-((~(0xffffffdb ^ size | ~0x24 & size) | ~(~value | 0x24)) * -970))
                                                    - 1 - ~(~(i7 ^ 0x24 | i7 & 0x24) * 1940) - 1;
                                            int i9 = ~(~0x24 & i7 | i7 ^ 0xffffffdb);
                                            int i10 = ~(i3 ^ 0x24 | i3 & 0x24);
                                            int i11 = -(-((i9 & i10 | i9 ^ i10) * 970));
                                            int i12 = (i11 | i8) + (i8 & i11);
                                            int i13 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                            int i14 = (i13 | 0x17) + (i13 & 0x17);
                                            int threadPriority = android.os.Process.getThreadPriority(0);
                                            int i15 = 19780 + threadPriority * -987;
                                            int i16 = ~threadPriority;
                                            int i17 = i16 ^ i3 | i16 & i3;
                                            int i18 = threadPriority ^ 0x14 | threadPriority & 0x14;
                                            int i19 = -(-((~(i17 & 0x14 | i17 ^ 0x14) | ~(i18 & value | i18 ^ value)) * 988));
                                            int i20 = (i15 ^ i19) + ((i15 & i19) << 1);
                                            int i21 = ~threadPriority;
                                            int i22 = -(-((i21 ^ 0x14 | i21 & 0x14) * -988));
                                            int i23 = ~(i21 & ~0x14 | 0xffffffeb ^ i21);
                                            int i24 = ~(i16 | value);
                                            int i25 = i24 & i23 | i23 ^ i24;
                                            int i26 = i3 | 0x14;
                                            int i27 = ~(threadPriority & i26 | i26 ^ threadPriority);
                                            int i28 = (i20 ^ i22) + ((i22 & i20) << 1)
                                                    - ~-(-((i25 & i27 | i25 ^ i27) * 988)) - 1 >> 6;
                                            int i29 = i28 * 367;
                                            int i30 = (i29 ^ 0x16388) + ((i29 & 0x16388) << 1);
                                            int i31 = -(-((i28 ^ 0xf8 | i28 & 0xf8) * -366));
                                            int i32 = ((i30 | i31) << 1) - (i31 ^ i30);
                                            int i33 = ~(0xffffff07 | value);
                                            int i34 = -(-((i33 & i28 | i28 ^ i33) * -366));
                                            int i35 = (i32 ^ i34) + ((i34 & i32) << 1);
                                            int i36 = ~i28;
                                            int i37 = ~(i36 & 0xf8 | i36 ^ 0xf8);
                                            int i38 = i28 | 0xffffff07;
                                            int i39 = ~(i38 & value | i38 ^ value);
                                            int i40 = -(-((i37 & i39 | i37 ^ i39) * 366));
                                            char[] encoded = {};
                                            Object[] args;
                                            Object[] nameOut = args = new Object[1];
                                            decryptString(true, i12, i14, (i40 | i35) + (i35 & i40), encoded, args);
                                            String path = (String) nameOut[0];
                                            File file = new File(path);
                                            if (file.canRead()) {
                                                Reader reader = new FileReader(file);
                                                BufferedReader bufferedReader = new BufferedReader(reader);
                                                try {
                                                    String line = bufferedReader.readLine();
                                                    int i41 = KeyEvent.keyCodeFromString("") + 1;
                                                    int resolveSize = View.resolveSize(0, 0);
                                                    int i42 = resolveSize * -391 - 195;
                                                    int i43 = (~(~1 & resolveSize | 0xfffffffe ^ resolveSize)
                                                            | ~(value ^ 1 | value & 1)) * -196;
                                                    int i44 = ~resolveSize;
                                                    int i45 = ((i42 | i43) << 1) - (i42 ^ i43)
                                                            - ~((resolveSize | 1) * 392) - 1
                                                            - ~((~(i44 & ~1 | i44 ^ 0xfffffffe) | ~(value | 1)) * 196) - 1;
                                                    int axisFromString = MotionEvent.axisFromString("");
                                                    int i46 = axisFromString * -209;
                                                    int i47 = ((i46 | 0xffff5cb8) << 1) - (i46 ^ 0xffff5cb8);
                                                    int i48 = ~(~axisFromString | 0xffffff37) * 210;
                                                    int i49 = ((i47 | i48) << 1) - (i47 ^ i48);
                                                    int i50 = ~axisFromString;
                                                    int i51 = (~(0xffffff37 | i3) | ~(i50 ^ value | i50 & value)) * 210;
                                                    int i52 = ~(i50 | i3 | 0xc8);
                                                    int i53 = axisFromString & ~0xc8 | 0xffffff37 ^ axisFromString;
                                                    int i54 = ~(i53 & value | i53 ^ value);
                                                    char[] encodedValue = {'\0'};
                                                    Object[] lineArgs = new Object[1];
                                                    decryptString(true, i41, i45,
                                                            ((i49 | i51) << 1) - (i51 ^ i49)
                                                            - ~-(-((i52 & i54 | i52 ^ i54) * 210)) - 1, encodedValue, lineArgs);
                                                    equals = line.equals((String) lineArgs[0]);
                                                } finally {
                                                    reader.close();
                                                    bufferedReader.close();
                                                }
                                                // Jumps over the false assignment, so equals keeps
                                                // the comparison result.
                                                break compared;
                                            }
                                        } catch (Exception failure) {
                                            break notCompared;
                                        }
                                        int i6 = debugCounter;
                                        int i7 = (i6 ^ 0x11) + ((i6 & 0x11) << 1);
                                        RemoteConfigRegistrar.branchCounter = i7 % 128;
                                        int i8 = i7 % 2;
                                    }
                                    equals = false;
                                }
                                // The line from the first file is used only if the third
                                // comparison matched and firstLine survived the first stage.
                                if (equals) {
                                    int counter = RemoteConfigRegistrar.branchCounter;
                                    int i6 = (counter ^ 3) + ((counter & 3) << 1);
                                    debugCounter = i6 % 128;
                                    int i7 = i6 % 2;
                                    if (firstLine != null) {
                                        int i8 = (counter & 0x5f) + (counter | 0x5f);
                                        debugCounter = i8 % 128;
                                        int i9;
                                        int i10;
                                        // The parity of the counter sum picks the mask, 0x79 or
                                        // 0x14.
                                        if (i8 % 2 == 0) {
                                            i9 = ~(value & 0x79);
                                            i10 = value | 0x79;
                                        } else {
                                            i9 = ~(value & 0x14);
                                            i10 = value | 0x14;
                                        }
                                        // ~(v & m) & (v | m) is v XOR m, so slot 1 differs from
                                        // value in the mask bits: value 0 with mask 0x14 gives 20.
                                        int i11 = i9 & i10;
                                        result = new Object[4];
                                        int[] original = (int[]) (result[0] = new int[1]);
                                        int[] transformed = (int[]) (result[1] = new int[1]);
                                        result[3] = new int[1];
                                        counter += 31;
                                        int i12 = counter % 128;
                                        debugCounter = i12;
                                        int i13 = counter % 2;
                                        ((int[]) original)[0] = value;
                                        int i14 = ((i12 | 0x5f) << 1) - (i12 ^ 0x5f);
                                        RemoteConfigRegistrar.branchCounter = i14 % 128;
                                        int i15 = i14 % 2;
                                        ((int[]) transformed)[0] = i11;
                                        // The only path that puts a String in slot 2: the first
                                        // line kept from the first file.
                                        result[2] = firstLine;
                                        int i16 = -307782402 + (value | 0x17cbaa96) * -859
                                                + (~(0x17cbaa96 | i3) | ~(value | 0xe87ff57f)) * 859
                                                + (~(0x4ba016 | i3) | 0xe8345569) * 859;
                                        int intValue;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = i16;
                                            args[1] = 16;
                                            args[0] = extra;
                                            Object method = ReflectionCache.methodCache.get(-840782592);
                                            if (method == null) {
                                                Class owner = (Class) ReflectionCache.loadClass((char) (-1
                                                        - TextUtils.lastIndexOf("", '0')),
                                                        TextUtils.getTrimmedLength("") + 37,
                                                        (ViewConfiguration.getTouchSlop() >> 8) + 1500);
                                                byte[] table = encodedNames;
                                                byte first = (byte) table[4];
                                                byte second = (byte) table[14];
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(first, (byte) -first, second, nameOut);
                                                method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                                ReflectionCache.methodCache.put(-840782592, method);
                                            }
                                            intValue = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable failure) {
                                            error = failure;
                                            break failed;
                                        }
                                        ((int[]) result[3])[0] = intValue;
                                        // Returns directly, skipping the default result that every
                                        // other outcome of this stage falls through to.
                                        return result;
                                    }
                                }
                                // Any other outcome of this stage builds the default result.
                                break useDefault;
                            }
                            int i6 = debugCounter;
                            int i7 = (i6 & 0x3b) + (i6 | 0x3b);
                            RemoteConfigRegistrar.branchCounter = i7 % 128;
                            int i8 = i7 % 2;
                        }
                        // Default result: slot 1 equals value, slot 2 is null and the middle
                        // argument of the three-int call is 0.
                        result = new Object[4];
                        int[] original = (int[]) (result[0] = new int[1]);
                        int[] transformed = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        ((int[]) original)[0] = value;
                        ((int[]) transformed)[0] = value;
                        result[2] = null;
                        int i6 = -78391497 + (0x3aeeffa8 | i3) * 184 + (~(0x326ee628 | i3) | 0x28803d80) * 184;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = i6;
                            args[1] = 0;
                            args[0] = extra;
                            Object method = ReflectionCache.methodCache.get(-840782592);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                        >> 8), Color.red(0) + 37, 1500 - KeyEvent.keyCodeFromString(""));
                                byte[] table = encodedNames;
                                byte first = (byte) table[4];
                                byte second = (byte) table[14];
                                Object[] nameOut = new Object[1];
                                decodeMethodName(first, (byte) -first, second, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break failed;
                        }
                        ((int[]) result[3])[0] = intValue;
                    }
                }
                // Reached by every path that built a result without the early return above.
                return result;
            }
            // Reflective failures arrive as InvocationTargetException, so the cause is thrown when
            // present and the failure itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name from running sums over encodedBytes.
    private static String decodeName(byte start, byte size, int initial) {
        // The byte count is 1 - 2 * size, so size 0 gives one byte and size -1 gives three; a
        // positive size yields a negative array length and throws NegativeArraySizeException.
        int sizeTerm = size * 2;
        // Reading starts at index 4 - 2 * start in encodedBytes and moves forward one entry per
        // output byte.
        int index = 4 - start * 2;
        byte[] table = encodedBytes;
        // The first byte written is initial * 2 + 120, truncated to a byte when stored.
        int current = initial * 2 + 120;
        byte[] out = new byte[1 - sizeTerm];
        int last = 0 - sizeTerm;
        int position = -1;
        if (table == null) {
            current = index + last;
            index++;
        }
        // Each pass writes the running value, returns once position reaches last, and otherwise
        // adds the next table entry, so the byte at position k is the seed plus the first k
        // entries read.
        while (true) {
            position++;
            out[position] = (byte) current;
            if (position == last) {
                // String(byte[], int) builds each char from the high byte shifted left by 8 ORed
                // with the low byte; with 0 each byte b becomes char b & 0xff.
                return new String(out, 0);
            }
            current += table[index];
            index++;
        }
    }

    // Builds a name from running sums over encodedNames and stores it in output[0].
    private static void decodeMethodName(int start, short size, byte initial, Object[] output) {
        // Reading begins at start + 5, because index is incremented before each table read.
        int index = start + 4;
        int scaled = size * 18;
        byte[] table = encodedNames;
        // The seed is initial * 18 + 97, truncated to a byte when written.
        int current = initial * 18 + 97;
        // The output length is 18 * size + 3: size 1 gives 21 bytes and size 0 gives 3; a negative
        // size gives a negative length and throws NegativeArraySizeException.
        byte[] out = new byte[scaled + 3];
        int last = scaled + 2;
        int position;
        if (table == null) {
            position = 0;
            current = last + current + 3;
        } else {
            position = 0;
        }
        while (true) {
            // The byte at position k is the seed plus 3 * k plus the first k table entries read,
            // each truncated to a byte.
            out[position] = (byte) current;
            if (position == last) {
                // The result goes back through output[0], built with high byte 0, so each byte
                // maps to a char from 0 to 255.
                output[0] = new String(out, 0);
                return;
            }
            index++;
            position++;
            current = current + table[index] + 3;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is,
        // checked or not; the declared RuntimeException return lets callers write throw rethrow(x)
        // so that the statement is seen to end abruptly.
        throw (T) thrown;
    }
}
