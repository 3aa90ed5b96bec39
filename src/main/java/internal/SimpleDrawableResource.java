/*
 * Wraps a Drawable as a Resource that reports the drawable's runtime class and a byte-size
 * estimate, and runs a check through reflectively found methods when it is released. The names of
 * the classes, methods and fields used by those reflective calls are built at run time by the
 * private decode helpers, from static byte and char tables plus seed numbers. release keeps a
 * state array and a time stamp in static fields of another class. A stamp of -1, or one older than
 * 1938 clock units, makes it rebuild the state through a builder that takes a Context. The fresh
 * state and stamp are stored back only when a Context was found. The counters flowIndex, flowSeed,
 * counterA and counterB are plain static fields, stepped modulo 128 by wrap, the overridden
 * methods and decodeChars.
 */
package internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Instances come only from wrap, because the constructor is private, so the wrapped drawable is
 * never null.
 */
final class SimpleDrawableResource extends BaseDrawableResource<Drawable> {
    /**
     * decodeName reads this table as a list of differences, starting at index 4 - 4 * indexSeed
     * and subtracting one entry per output byte after the first.
     */
    private static final byte[] keyBytesC = {};
    private static final int keyLenF = 17;
    /**
     * counterA and counterB are stepped modulo 128 inside decodeChars; their values never change
     * what it returns.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * decodeC reads this table as differences, and release takes its entries 12 and 34 as seeds
     * for decodeC.
     */
    private static final byte[] keyBytesD = {};
    private static final int keyLenE = 245;
    /**
     * decodeA reads this table as differences, and release takes its entries 7 and 10 (the latter
     * negated) as seeds for the field names it looks up.
     */
    private static final byte[] keyBytesA = {};
    private static final int keyLenB = 27;
    /**
     * flowIndex and flowSeed are updated in turn, each new value taken as a sum modulo 128, so
     * both stay in 0..127.
     */
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    /**
     * Passed as the second argument to the per-character transform in decodeChars, the same value
     * for every character.
     */
    private static int hashSeed = -2081477317;

    /**
     * Returns null for a null drawable and a new wrapper otherwise. On the way it sets flowIndex
     * to (flowSeed + 43) % 128 and then flowSeed to (flowIndex + 117) % 128. With the starting
     * flowSeed of 1, next is 44, which is even, so the else branch handles the null test. after is
     * then 161, which is odd, so flowSeed becomes 33 and the resource is returned.
     */
    static Resource<Drawable> wrap(Drawable drawable) {
        int ignored = 2 % 2;
        int next = flowSeed + 43;
        flowIndex = next % 128;
        SimpleDrawableResource resource;
        created: {
            if (next % 2 != 0) {
                int trap = 14 / 0;
                if (drawable == null) {
                    resource = null;
                    break created;
                }
            } else if (drawable == null) {
                resource = null;
                break created;
            }
            resource = new SimpleDrawableResource(drawable);
        }
        int after = flowIndex + 117;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return resource;
    }

    /**
     * The drawable is handed to the base class, which the other methods read back as the drawable
     * field.
     */
    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns the wrapped drawable's concrete class, so a BitmapDrawable reports BitmapDrawable
     * rather than Drawable. It needs the raw cast because getClass is typed as Class<? extends
     * Drawable>.
     */
    @Override
    public Class<Drawable> getResourceClass() {
        int ignored = 2 % 2;
        int next = flowIndex + 53;
        flowSeed = next % 128;
        int parity = next % 2;
        Class resourceClass = drawable.getClass();
        int after = flowIndex + 101;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return resourceClass;
    }

    /**
     * Estimates memory as width × height × 4 bytes, with a floor of 1. A 100×50 drawable gives
     * 20000. A drawable with no intrinsic size reports -1 for each dimension, so -1 × 50 × 4 =
     * -200 is raised to 1. The product is int arithmetic, so it wraps for huge dimensions, and any
     * result that is not positive is reported as 1.
     */
    @Override
    public int getSize() {
        int ignored = 2 % 2;
        int next = flowIndex + 31;
        flowSeed = next % 128;
        int parity = next % 2;
        int max = Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
        int after = flowIndex + 89;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return max;
    }

    // Reuses the cached check state while it is still valid, otherwise rebuilds and stores it, then runs the check.
    @Override
    public void release() {
        try {
            int ignored = 2 % 2;
            // Expressions such as TextUtils.indexOf("", "") and the >> 16 shifts of small system
            // values come out as fixed small numbers here, so resolveClass gets what are in effect
            // constant arguments.
            Class stampHolder = (Class) ReflectionRegistry.resolveClass((char) TextUtils.indexOf("", ""),
                    KeyEvent.keyCodeFromString("") + 17, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 385);
            byte[] fieldData = keyBytesA;
            // The stamp field's name comes from decodeA, seeded with table entry 7 for the value
            // and the negation of entry 10 for the index and the length.
            byte stampValueSeed = (byte) fieldData[7];
            byte stampIndexSeed = (byte) -fieldData[10];
            Object[] stampFieldName = new Object[1];
            decodeA(stampValueSeed, stampIndexSeed, (byte) stampIndexSeed, stampFieldName);
            long stamp = stampHolder.getField((String) stampFieldName[0]).getLong(null);
            Throwable failure;
            failed: {
                Object[] checkState;
                loaded: {
                    // A stamp of -1 means no state is cached; control falls straight through to
                    // the rebuild path at the end of the loaded block.
                    if (stamp != -1L) {
                        int next = flowSeed + 49;
                        flowIndex = next % 128;
                        int parity = next % 2;
                        // Cached state counts as fresh while the clock method, named through
                        // decodeChars and invoked statically, returns at most stamp + 1938. Once
                        // the clock passes that deadline, control falls through to the rebuild
                        // path.
                        long deadline = stamp + 1938L;
                        int clockLength = 22 - TextUtils.getCapsMode("", 0, 0);
                        int clockShift = 4 - TextUtils.lastIndexOf("", '0', 0);
                        float clockZero = TypedValue.complexToFloat(0);
                        int clockOffset = 198 - (clockZero > 0.0F ? 1 : clockZero == 0.0F ? 0 : -1);
                        char[] clockChars = {};
                        Object[] clockClassName = new Object[1];
                        decodeChars(false, clockLength, clockShift, clockOffset, clockChars, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int nowLength = 15 - (ViewConfiguration.getTouchSlop() >> 8);
                        int nowShift = 2 - TextUtils.getCapsMode("", 0, 0);
                        float origin = PointF.length(0.0F, 0.0F);
                        int nowOffset = 202 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
                        char[] nowChars = {};
                        Object[] nowMethodName = new Object[1];
                        decodeChars(false, nowLength, nowShift, nowOffset, nowChars, nowMethodName);
                        if (deadline >= (Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)) {
                            char holderKey = (char) Color.red(0);
                            int holderLength = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                            float holderZero = TypedValue.complexToFloat(0);
                            Class stateHolder = (Class) ReflectionRegistry.resolveClass(holderKey, holderLength,
                                    385 - (holderZero > 0.0F ? 1 : holderZero == 0.0F ? 0 : -1));
                            // The state field is named with the same two table entries as the
                            // stamp field but with their roles swapped, which gives a second field
                            // on the holder class.
                            byte stateValueSeed = (byte) -fieldData[10];
                            byte stateIndexSeed = (byte) fieldData[7];
                            Object[] stateFieldName = new Object[1];
                            decodeA(stateValueSeed, stateIndexSeed, (byte) stateIndexSeed, stateFieldName);
                            Object cachedState = stateHolder.getField((String) stateFieldName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 678864856;
                                args[0] = cachedState;
                                // The check method is looked up once on the resolved class and
                                // kept in ReflectionRegistry.methodCache under 1519073954, so
                                // later calls skip the lookup. Here it is called with
                                // (cachedState, 678864856, 0), and its result becomes the state
                                // array for this call.
                                Object check = ReflectionRegistry.methodCache.get(1519073954);
                                if (check == null) {
                                    check = ((Class) ReflectionRegistry.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                            0), TextUtils.indexOf("", "") + 18, KeyEvent.normalizeMetaState(0) + 1934))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ReflectionRegistry.methodCache.put(1519073954, check);
                                }
                                checkState = (Object[]) ((Method) check).invoke(null, args);
                                break loaded;
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                    }
                    // Rebuild path, reached when the stamp is -1 or stale. A static no-argument
                    // getter on the provider class supplies the Context used to build new state.
                    int providerLength = (byte) KeyEvent.getModifierMetaStateMask() + 27;
                    int providerShift = 3 - View.MeasureSpec.getMode(0);
                    int providerOffset = Color.green(0) + 198;
                    char[] providerChars = {};
                    Object[] providerClassName = new Object[1];
                    decodeChars(true, providerLength, providerShift, providerOffset, providerChars, providerClassName);
                    Class<?> providerClass = Class.forName((String) providerClassName[0]);
                    int getterLength = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int getterShift = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int getterOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 204;
                    char[] getterChars = {};
                    Object[] getterMethodName = new Object[1];
                    decodeChars(true, getterLength, getterShift, getterOffset, getterChars, getterMethodName);
                    Context context = (Context) providerClass.getMethod((String) getterMethodName[0]).invoke(null, null);
                    // A ContextWrapper whose base context is null cannot answer
                    // getApplicationContext, because the wrapper delegates to its base. Such a
                    // context is therefore dropped to null, and any other context is replaced by
                    // its application context.
                    if (context != null) {
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    }
                    int lookupLength = 15 - ImageFormat.getBitsPerPixel(0);
                    int lookupShift = 15 - Gravity.getAbsoluteGravity(0, 0);
                    int lookupOffset = 197 - TextUtils.getCapsMode("", 0, 0);
                    char[] lookupChars = {};
                    Object[] lookupClassName = new Object[1];
                    decodeChars(true, lookupLength, lookupShift, lookupOffset, lookupChars, lookupClassName);
                    Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
                    int codeLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int codeShift = ExpandableListView.getPackedPositionType(0L) + 10;
                    int codeOffset = 201 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char[] codeChars = {};
                    Object[] codeMethodName = new Object[1];
                    decodeChars(true, codeLength, codeShift, codeOffset, codeChars, codeMethodName);
                    // The lookup method takes this resource and returns an int, which becomes the
                    // builder's second argument.
                    int targetCode = (Integer) lookupClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, this);
                    int buildStep = flowIndex + 99;
                    flowSeed = buildStep % 128;
                    int buildParity = buildStep % 2;
                    // The builder is called as (context, targetCode, 678864856), and the Object[]
                    // it returns is the new state. On failure the cause is rethrown, so the
                    // builder's own exception surfaces rather than its reflective wrapper.
                    try {
                        Object[] args = new Object[3];
                        args[2] = 678864856;
                        args[1] = targetCode;
                        args[0] = context;
                        // The builder's class name is seeded with entries 12 and 34 of keyBytesD.
                        // Its method name uses entry 12 for both seeds.
                        byte[] classData = keyBytesD;
                        byte builderValueSeed = (byte) classData[12];
                        byte builderLengthSeed = (byte) classData[34];
                        Object[] builderClassName = new Object[1];
                        decodeC(builderValueSeed, builderLengthSeed, (byte) builderLengthSeed, builderClassName);
                        Class<?> builderClass = Class.forName((String) builderClassName[0]);
                        byte buildValueSeed = (byte) classData[12];
                        byte buildLengthSeed = (byte) buildValueSeed;
                        Object[] buildMethodName = new Object[1];
                        decodeC(buildValueSeed, buildLengthSeed, (byte) buildLengthSeed, buildMethodName);
                        checkState = (Object[]) builderClass.getMethod((String) buildMethodName[0], Context.class, int.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // New state and a new stamp are stored only when a Context was found. Without
                    // one, the rebuilt state serves this call alone, and the stamp keeps its old
                    // value, so the next call rebuilds again.
                    if (context != null) {
                        Class stateHolder = (Class) ReflectionRegistry.resolveClass((char) (ViewConfiguration.getFadingEdgeLength()
                                >> 16), 16 - TextUtils.indexOf("", '0', 0), 385 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte stateValueSeed = (byte) -fieldData[10];
                        byte stateIndexSeed = (byte) fieldData[7];
                        Object[] stateFieldName = new Object[1];
                        decodeA(stateValueSeed, stateIndexSeed, (byte) stateIndexSeed, stateFieldName);
                        stateHolder.getField((String) stateFieldName[0]).set(null, checkState);
                        long longValue;
                        try {
                            float clockZero = TypedValue.complexToFloat(0);
                            int clockLength = (clockZero > 0.0F ? 1 : clockZero == 0.0F ? 0 : -1) + 22;
                            int clockShift = 4 - MotionEvent.axisFromString("");
                            int clockOffset = 198 - (KeyEvent.getMaxKeyCode() >> 16);
                            char[] clockChars = {};
                            Object[] clockClassName = new Object[1];
                            decodeChars(false, clockLength, clockShift, clockOffset, clockChars, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int nowLength = 15 - View.resolveSizeAndState(0, 0, 0);
                            int nowShift = (android.os.Process.myTid() >> 22) + 2;
                            int nowOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 202;
                            char[] nowChars = {};
                            Object[] nowMethodName = new Object[1];
                            decodeChars(false, nowLength, nowShift, nowOffset, nowChars, nowMethodName);
                            // The same clock method as the freshness test supplies the new stamp.
                            // Any failure here is replaced by a bare RuntimeException that does
                            // not carry the original.
                            longValue = (Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null);
                        } catch (Exception error) {
                            throw new RuntimeException();
                        }
                        Long newStamp = longValue;
                        Class stampTarget = (Class) ReflectionRegistry.resolveClass((char) (TextUtils.lastIndexOf("",
                                '0', 0, 0) + 1), 17 - Color.alpha(0), View.resolveSize(0, 0) + 385);
                        byte newStampValueSeed = (byte) fieldData[7];
                        byte newStampIndexSeed = (byte) -fieldData[10];
                        Object[] newStampFieldName = new Object[1];
                        decodeA(newStampValueSeed, newStampIndexSeed, (byte) newStampIndexSeed, newStampFieldName);
                        // The stamp is written after the state field, using the same field name as
                        // the read at the start.
                        stampTarget.getField((String) newStampFieldName[0]).set(null, newStamp);
                    }
                }
                // The state array must hold int[] values at indices 0, 1 and 3. If the first
                // elements of entries 0 and 1 differ, throw null raises a NullPointerException.
                int expected = ((int[]) checkState[1])[0];
                if (((int[]) checkState[0])[0] != expected) {
                    throw null;
                }
                // The parity of flowIndex + 5 only picks the third argument of the check, 1 or 0.
                // Both branches pass the state array and the first int of checkState[3] to the
                // same cached method.
                int runStep = flowIndex + 5;
                flowSeed = runStep % 128;
                if (runStep % 2 == 0) {
                    int token = ((int[]) checkState[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 1;
                        args[1] = token;
                        args[0] = checkState;
                        // The cache key matches the earlier lookup, so the method resolved before
                        // is reused. The resolveClass arguments here are again fixed values built
                        // from system calls.
                        Object check = ReflectionRegistry.methodCache.get(1519073954);
                        if (check == null) {
                            char loaderKey = (char) View.MeasureSpec.getMode(0);
                            float origin = PointF.length(0.0F, 0.0F);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            check = ((Class) ReflectionRegistry.resolveClass(loaderKey,
                                    18 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                    1935 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionRegistry.methodCache.put(1519073954, check);
                        }
                        ((Method) check).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                } else {
                    int token = ((int[]) checkState[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = checkState;
                        Object check = ReflectionRegistry.methodCache.get(1519073954);
                        if (check == null) {
                            char loaderKey = (char) Gravity.getAbsoluteGravity(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            check = ((Class) ReflectionRegistry.resolveClass(loaderKey,
                                    19 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1935))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionRegistry.methodCache.put(1519073954, check);
                        }
                        ((Method) check).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                }
                try {
                    return;
                } catch (Throwable error) {
                    failure = error;
                }
            }
            // Shared exit for failures: a wrapped cause is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, even though release
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of the given length from source and stores it in out[0]. Each char is offset
     * + source[i], passed with hashSeed through a transform method found by reflection. The result
     * is then rotated left by rotation and reversed if asked. state.index is set only at the start
     * of the loop and of the reversal, and it is otherwise moved by the cached advance method
     * invoked with (state, state). Both loops end when it reaches length. source must hold at
     * least length chars.
     */
    private static void decodeChars(boolean reverse, int length, int rotation, int offset, char[] source, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                if (state.index >= length) {
                    // Rotates the decoded characters left by the given amount.
                    if (rotation > 0) {
                        int next = counterA + 81;
                        counterB = next % 128;
                        int parity = next % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        int next = counterA + 107;
                        counterB = next % 128;
                        int parity = next % 2;
                        // Fills reversed from the back of decoded, so with length 3 the chars xyz
                        // become zyx.
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // The advance method is cached under -1484804530 and shared with
                                // the main loop, so whichever loop runs first resolves it.
                                Object advance = ReflectionRegistry.methodCache.get(-1484804530);
                                if (advance == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) ReflectionRegistry.resolveClass((char) (59979
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1013);
                                    byte indexSeed = (byte) 0;
                                    byte valueSeed = (byte) (indexSeed + 1);
                                    advance = owner.getMethod(decodeName(indexSeed, valueSeed, (byte) (valueSeed - 1)), Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(-1484804530, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                        }
                        decoded = reversed;
                    }
                    String result = new String(decoded);
                    int next = counterB + 81;
                    counterA = next % 128;
                    int parity = next % 2;
                    out[0] = result;
                    return;
                }
                state.current = source[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char encoded = decoded[position];
                int key = hashSeed;
                char plain;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // The transform is cached under 1301763657. It is called with (char code,
                    // hashSeed) and must return a Character, which replaces the char at the same
                    // position.
                    Object transform = ReflectionRegistry.methodCache.get(1301763657);
                    if (transform == null) {
                        Class owner = (Class) ReflectionRegistry.resolveClass((char) Color.alpha(0),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19,
                                TextUtils.getTrimmedLength("") + 1757);
                        byte indexSeed = (byte) 0;
                        byte valueSeed = (byte) indexSeed;
                        transform = owner.getMethod(decodeName(indexSeed, valueSeed, (byte) valueSeed), int.class, int.class);
                        ReflectionRegistry.methodCache.put(1301763657, transform);
                    }
                    plain = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    // A transform failure breaks out of the loop to the shared handler, which
                    // rethrows its cause when present.
                    break;
                }
                decoded[position] = plain;
                try {
                    Object[] args = {state, state};
                    Object advance = ReflectionRegistry.methodCache.get(-1484804530);
                    if (advance == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionRegistry.resolveClass((char) ((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 59978),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18, 1014 - Color.blue(0));
                        byte indexSeed = (byte) 0;
                        byte valueSeed = (byte) (indexSeed + 1);
                        advance = owner.getMethod(decodeName(indexSeed, valueSeed, (byte) (valueSeed - 1)), Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(-1484804530, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces lengthSeed * 2 + 1 bytes. The first is valueSeed * 2 + 120, and each later one is
     * the previous value minus the next entry of keyBytesC, read from index 4 - 4 * indexSeed.
     * With lengthSeed 1 the bytes are v, v - data[i] and v - data[i] - data[i + 1]. With
     * lengthSeed 0 no table entry is read.
     */
    private static String decodeName(byte indexSeed, byte valueSeed, byte lengthSeed) {
        int value = valueSeed * 2 + 120;
        byte[] data = keyBytesC;
        int index = 4 - indexSeed * 4;
        int last = lengthSeed * 2;
        byte[] decoded = new byte[last + 1];
        int position;
        // If the table is absent, the start value becomes last - index and reading begins one
        // entry later.
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + last;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xFF, so every char falls in 0..255.
                return new String(decoded, 0);
            }
            byte delta = data[index];
            index++;
            position = nextPosition;
            value = -delta + value;
        }
    }

    /**
     * Produces 21 - lengthSeed bytes. The first is 67 - 2 * valueSeed, and each next one adds
     * keyBytesA[index] + 6, with index starting at 23 - 19 * indexSeed. lengthSeed must be at most
     * 20, or the array size is not positive.
     */
    private static void decodeA(int valueSeed, int indexSeed, byte lengthSeed, Object[] out) {
        byte[] data = keyBytesA;
        int index = 23 - indexSeed * 19;
        int value = 67 - valueSeed * 2;
        byte[] decoded = new byte[21 - lengthSeed];
        int last = 20 - lengthSeed;
        int position;
        if (data == null) {
            value = index + value + 6;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            value = value + data[index] + 6;
            index++;
        }
    }

    /**
     * Produces 20 * lengthSeed + 17 bytes. The first is 99 + 3 * valueSeed, and each next one adds
     * keyBytesD[index] + 2, with index starting at 40 - 36 * indexSeed. For lengthSeed 0 that is
     * 17 bytes and 16 table reads.
     */
    private static void decodeC(short valueSeed, short lengthSeed, int indexSeed, Object[] out) {
        int value = valueSeed * 3 + 99;
        int span = lengthSeed * 20;
        int index = 40 - indexSeed * 36;
        byte[] data = keyBytesD;
        byte[] decoded = new byte[span + 17];
        int last = span + 16;
        int position = -1;
        // If the table is absent, the start value becomes index + last + 2 and index moves on by
        // one.
        if (data == null) {
            value = index++ + last + 2;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta + 2;
        }
    }

    /**
     * T is inferred as RuntimeException at each call, so the compiler needs no throws clause,
     * while the cast erases and the original Throwable is thrown as it is. The RuntimeException
     * return type lets callers write throw sneakyThrow(...), which marks the statement as never
     * completing.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
