/*
 * Adapts four callbacks to the RxJava Observer contract. The upstream Disposable is kept as the
 * value of the object itself, so cancelling and terminating share one atomic slot. onSubscribe
 * stores the handle once and hands this observer to the subscribe callback. onNext forwards items
 * until the slot holds DISPOSED, and onError and onComplete set DISPOSED before running their
 * handlers, sending failures to onError or to RxJavaPlugins.onError. When the completion action
 * throws, onComplete runs a reflective check over a result array and passes one of its codes to a
 * cached method before reporting; invokeReflectively and the decodeString helpers build the names
 * that check uses.
 */
package io.reactivex.internal.observers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import guard.CipherState;
import guard.ReflectionCache;

/**
 * Extends AtomicReference<Disposable> so get, lazySet and the DisposableHelper calls all act on
 * the same slot: null before subscription, the upstream handle while active, and the DISPOSED
 * marker after cancel or a terminal event. LambdaConsumerIntrospection lets callers ask whether a
 * real error handler was supplied.
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, LambdaConsumerIntrospection {

    /**
     * Needed because AtomicReference is Serializable, so this subclass carries its own serial
     * version id.
     */
    private static final long serialVersionUID = -7251123623727029452L;

    /**
     * Byte table read by decodeStringC; each byte is a step subtracted from the running character
     * value.
     */
    private static final byte[] keyTableC = {};
    private static final int keyOffset;
    /**
     * frameIndexA and frameIndexB are stepped only inside invokeReflectively's loops and are kept
     * apart from frameCounter and frameState.
     */
    private static int frameIndexA;
    private static int frameIndexB;
    /**
     * Byte table read by decodeStringB; its entries are added to the running value, each less 2.
     */
    private static final byte[] stringTableB;
    private static final int keySeed;
    /**
     * Byte table read by decodeStringA, and indexed directly at positions 5 and 20 by onComplete
     * to get decoder arguments.
     */
    private static final byte[] stringTableA;
    private static final int keyMask;
    // Counters mixed into the control flow of the instance methods.
    private static int frameCounter;
    private static int frameState;
    /**
     * Int table that invokeReflectively maps entry by entry through a cached reflective method to
     * build its cipher key; the same table is decoded twice in one call.
     */
    private static int[] reflectionIndexTable;

    /**
     * Called once per item by onNext while the slot is not DISPOSED.
     */
    final Consumer<? super T> onNext;

    /**
     * Receives the terminal error; compared by identity with Functions.ON_ERROR_MISSING in
     * hasCustomOnError.
     */
    final Consumer<? super Throwable> onError;

    /**
     * Run once by onComplete after the slot has been set to DISPOSED.
     */
    final Action onComplete;

    /**
     * Receives this observer, not the raw upstream handle, so a dispose from inside the callback
     * goes through dispose() and marks the slot.
     */
    final Consumer<? super Disposable> onSubscribe;

    static {
        // All static values are set once at class initialization; the array fields receive empty
        // literals here.
        keyOffset = 120;
        frameIndexA = 0;
        frameIndexB = 1;
        stringTableB = new byte[]{};
        keySeed = 57;
        stringTableA = new byte[]{};
        keyMask = 188;
        frameCounter = 0;
        frameState = 1;
        reflectionIndexTable = new int[]{};
    }

    /**
     * Stores the callbacks without null checks; the slot starts as null, which isDisposed reads as
     * not disposed.
     */
    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        int zero = 2 % 2;
        // Advances the shared counters; the parity of step picks which branch runs.
        int step = frameCounter + 95;
        frameState = step % 128;
        if (step % 2 == 0) {
            DisposableHelper.setOnce(this, disposable);
            ((Object) null).hashCode();
            throw null;
        }
        // setOnce only succeeds for the first handle; on a second call RxJava's DisposableHelper
        // disposes the new handle and reports a protocol violation unless the slot is already
        // DISPOSED, so the callback runs at most once.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                // Passing this means any dispose issued by the callback clears the slot through
                // DisposableHelper rather than bypassing it.
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                // Fatal JVM errors such as VirtualMachineError are rethrown at once; any other
                // throwable is handled below.
                Exceptions.throwIfFatal(ex);
                // The upstream is cancelled first so no further signals arrive, then onError sets
                // DISPOSED and hands the exception to the error consumer.
                disposable.dispose();
                onError(ex);
            }
        }
        // Counter update for the next call; reached on both the success and the caught-exception
        // paths.
        int next = frameState + 49;
        frameCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onNext(T t) {
        int zero = 2 % 2;
        // Same counter step as onSubscribe, with the branch chosen by the parity of step.
        int step = frameState + 119;
        frameCounter = step % 128;
        if (step % 2 != 0) {
            boolean disposed = isDisposed();
            int crash = 45 / 0;
            if (disposed) {
                return;
            }
        } else if (isDisposed()) {
            return;
        }
        try {
            // A throwing consumer ends the stream: the upstream handle in the slot is disposed
            // while it is still there, then onError replaces it with DISPOSED.
            onNext.accept(t);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            get().dispose();
            onError(ex);
            // Returning skips the counter update, so a failed item leaves frameState unchanged.
            return;
        }
        int next = frameCounter + 7;
        frameState = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onError(Throwable error) {
        int zero = 2 % 2;
        // A second terminal event finds the slot DISPOSED and goes to the global handler instead
        // of the consumer, so the error isn't lost.
        if (!isDisposed()) {
            int step = frameCounter + 25;
            frameState = step % 128;
            int parity = step % 2;
            // DISPOSED is written before the handler runs so any signal the handler triggers
            // re-entrantly is dropped; lazySet is an ordered write without a full fence, and the
            // upstream is not disposed because it has already terminated.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(error);
            } catch (Throwable e) {
                // The original error comes first and the handler's failure second in the
                // CompositeException given to RxJavaPlugins.onError; a fatal handler failure is
                // rethrown instead.
                Throwable[] errors = {error, e};
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(new CompositeException(errors));
            }
        } else {
            RxJavaPlugins.onError(error);
        }
        // Counter update reached on both the handled and the already-disposed path.
        int next = frameState + 55;
        frameCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Decrypts the packed block data with the key table and stores the first {@code outputLength} chars in {@code out[0]}.
     */
    private static void invokeReflectively(int outputLength, int[] data, Object[] out) {
        // Any throwable raised inside, checked or not, is passed to sneakyThrow, so reflective
        // failures escape without this method declaring them.
        try {
            int zero = 2 % 2;
            // CipherState carries index, left and right through the block loop and is also handed
            // to the reflective round and step methods.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Sized at two chars per int because each int packs two 16-bit chars.
            char[] chars = new char[data.length * 2];
            // Each entry of the static table is replaced by the Integer returned from a static int
            // method; the Method is looked up once under cache key -2104313412 and reused by all
            // three lookup sites here.
            int[] keyTable = reflectionIndexTable;
            Throwable failure;
            decrypt: {
                if (keyTable != null) {
                    int tableLength = keyTable.length;
                    int[] decodedTable = new int[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = frameIndexB + 49;
                        frameIndexA = step % 128;
                        if (step % 2 != 0) {
                            int entry = keyTable[index];
                            int decoded;
                            try {
                                Object[] args = {entry};
                                Object method = ReflectionCache.methodCache.get(-2104313412);
                                // Only the first call on a cold cache loads the class and resolves
                                // the method; the arguments to loadClass are built from platform
                                // calls and constants.
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionCache.loadClass((char) (36164
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23,
                                            Drawable.resolveOpacity(0, 0) + 955);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    method = loaded.getMethod(decodeStringC(low, high, (byte) (high - 1)), int.class);
                                    ReflectionCache.methodCache.put(-2104313412, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedTable[index] = decoded;
                            index--;
                            continue;
                        }
                        int entry = keyTable[index];
                        int decoded;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(-2104313412);
                            if (method == null) {
                                char seed = (char) ((android.os.Process.myTid() >> 22) + 36164);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.loadClass(seed,
                                        23 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 955);
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                method = loaded.getMethod(decodeStringC(low, high, (byte) (high - 1)), int.class);
                                ReflectionCache.methodCache.put(-2104313412, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The failure is stored and break decrypt jumps past the cipher to the
                            // unwrapping at the end of the method.
                            failure = thrown;
                            break decrypt;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    // Only the length of the decoded table is used from here on, to size the key.
                    keyTable = decodedTable;
                }
                int keyLength = keyTable.length;
                int[] key = new int[keyLength];
                // The static table is decoded a second time, and its first keyLength entries
                // become the working key.
                int[] keySource = reflectionIndexTable;
                if (keySource != null) {
                    int sourceLength = keySource.length;
                    int[] decodedSource = new int[sourceLength];
                    int step = frameIndexB + 47;
                    frameIndexA = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        int entry = keySource[index];
                        int decoded;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(-2104313412);
                            if (method == null) {
                                char seed = (char) (36163 - TextUtils.indexOf("", '0'));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class loaded = (Class) ReflectionCache.loadClass(seed,
                                        22 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        View.resolveSizeAndState(0, 0, 0) + 955);
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                method = loaded.getMethod(decodeStringC(low, high, (byte) (high - 1)), int.class);
                                ReflectionCache.methodCache.put(-2104313412, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decrypt;
                        }
                        decodedSource[index] = decoded;
                    }
                    int stepAfter = frameIndexB + 3;
                    frameIndexA = stepAfter % 128;
                    int parityAfter = stepAfter % 2;
                    keySource = decodedSource;
                }
                // key is a separate array, so permuteKey's changes never reach
                // reflectionIndexTable or keySource.
                System.arraycopy(keySource, 0, key, 0, keyLength);
                state.index = 0;
                // Each pass takes two ints from data as one 64-bit block; the loop ends when
                // state.index is no longer below data.length or a call fails, and the body never
                // writes state.index directly.
                blocks: while (true) {
                    if (state.index < data.length) {
                        int step = frameIndexB + 59;
                        frameIndexA = step % 128;
                        int parity = step % 2;
                        // Splits the two ints into four 16-bit chars and rejoins them into two
                        // words; for example data ints 0x00410042 and 0x00430044 give left
                        // 0x00410042 and right 0x00430044.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key is permuted once before and once after each block.
                        CipherState.permuteKey(key);
                        int round = 0;
                        // Sixteen Feistel rounds: left is mixed with key[round] and passed through
                        // the round function, and the reflective call turns that result into the
                        // new right while the old right moves to left.
                        while (round < 16) {
                            int roundStep = frameIndexA + 25;
                            frameIndexB = roundStep % 128;
                            // Both branches perform the same round; they differ only in how
                            // loadClass arguments are computed and in how round is advanced.
                            if (roundStep % 2 == 0) {
                                state.left ^= key[round];
                                int mixed = CipherState.roundFunction(state.left);
                                int decoded;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    // Round combiner cached under key 28378140, a static method
                                    // taking (Object, int, Object, Object) that returns an
                                    // Integer.
                                    Object method = ReflectionCache.methodCache.get(28378140);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                                0) + 29571), 31 - View.MeasureSpec.getMode(0),
                                                1465 - AndroidCharacter.getMirror('0'));
                                        byte low = (byte) 0;
                                        byte same = low;
                                        method = loaded.getMethod(decodeStringC(low, same, same), Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.methodCache.put(28378140, method);
                                    }
                                    decoded = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                // Feistel swap: the previous right half becomes the next left
                                // half.
                                state.left = state.right;
                                state.right = decoded;
                                round += 31;
                                continue;
                            }
                            state.left ^= key[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(28378140);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((char) (29571
                                            - (ViewConfiguration.getTapTimeout() >> 16)),
                                            TextUtils.getOffsetAfter("", 0) + 31,
                                            TextUtils.lastIndexOf("", '0', 0) + 1418);
                                    byte low = (byte) 0;
                                    byte same = low;
                                    method = loaded.getMethod(decodeStringC(low, same, same), Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(28378140, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = decoded;
                            round++;
                        }
                        // Undoes the last round's swap and then whitens with key[16] and key[17],
                        // so the key must hold at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= key[16];
                        state.left ^= key[17];
                        int leftWord = state.left;
                        int rightWord = state.right;
                        // Unsigned shifts split each word back into two chars without sign
                        // extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.permuteKey(key);
                        // Each block fills four chars starting at state.index * 2, so data index i
                        // maps to chars 2i through 2i + 3.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // Per-block step cached under key -1812050975, invoked with state
                            // twice and its return value ignored; continue resumes the block loop.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1812050975);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                        >> 8), (ViewConfiguration.getWindowTouchSlop() >> 8) + 19,
                                        540 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte tableSize = (byte) keyTableC.length;
                                method = loaded.getMethod(decodeStringC((byte) 0, tableSize, (byte) (tableSize - 4)),
                                        Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1812050975, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first outputLength chars become the result; a larger outputLength
                    // makes the String constructor throw StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, outputLength);
                    return;
                }
            }
            // Shared exit for failures stored by the labeled breaks: one level of wrapping is
            // removed before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onComplete() {
        // The outer catch rethrows any failure from the reflective steps undeclared through
        // sneakyThrow.
        try {
            int zero = 2 % 2;
            // Unlike onError, a repeated completion is ignored silently.
            if (!isDisposed()) {
                // DISPOSED is written before the action runs so signals it raises are dropped.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    onComplete.run();
                } catch (Throwable e) {
                    // After a non-fatal failure of the action, the reflective check below runs
                    // first; the error reaches RxJavaPlugins.onError only if the check finishes,
                    // and any failure in it is thrown in its place.
                    Exceptions.throwIfFatal(e);
                    // Reads a static long stamp from a class loaded through ReflectionCache, with
                    // the field name decoded from stringTableA.
                    Class stateClass = (Class) ReflectionCache.loadClass((char) (-1
                            - (byte) KeyEvent.getModifierMetaStateMask()),
                            17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            TextUtils.lastIndexOf("", '0', 0) + 386);
                    byte[] tableA = stringTableA;
                    byte first = tableA[5];
                    byte second = tableA[20];
                    Object[] fieldName = new Object[1];
                    decodeStringA(first, (byte) -second, second, fieldName);
                    long lastCheck = stateClass.getField((String) fieldName[0]).getLong(null);
                    Throwable failure;
                    failed: {
                        Object[] result;
                        resolved: {
                            // A cached result is reused while the stored time is recent enough.
                            if (lastCheck != -1L) {
                                // Class and method names are produced by invokeReflectively from
                                // packed data; the named static method's Long result is compared
                                // with the stamp plus 1913.
                                int classNameLength = (android.os.Process.myPid() >> 22) + 22;
                                int[] classData = {};
                                Object[] className = new Object[1];
                                invokeReflectively(classNameLength, classData, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                int methodNameLength = TextUtils.indexOf("", "", 0) + 15;
                                int[] methodData = {};
                                Object[] methodName = new Object[1];
                                invokeReflectively(methodNameLength, methodData, methodName);
                                // Within the window the cached array is reused and break resolved
                                // skips the fresh computation; outside it, control falls through
                                // to build a new result.
                                if (lastCheck + 1913L >= (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                                    int branchStep = frameCounter + 21;
                                    frameState = branchStep % 128;
                                    Object rawResult;
                                    // Both branches read the cached array from a static field and
                                    // pass it to the method cached under 1519073954; they differ
                                    // in the third argument, 1 or 0, and in how loadClass
                                    // arguments are computed.
                                    if (branchStep % 2 == 0) {
                                        char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class holderClass = (Class) ReflectionCache.loadClass(seed,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                                                -16776831 - Color.rgb(0, 0, 0));
                                        byte tail = tableA[20];
                                        byte head = tableA[5];
                                        Object[] holderField = new Object[1];
                                        decodeStringA(tail, (byte) (tail | 0xe), head, holderField);
                                        Object holder = holderClass.getField((String) holderField[0]).get(null);
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = 1;
                                            // The constant -341180255 is the same one passed to
                                            // the checker method during the fresh computation.
                                            args[1] = -341180255;
                                            args[0] = holder;
                                            Object method = ReflectionCache.methodCache.get(1519073954);
                                            if (method == null) {
                                                char methodSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                int loaderLength = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                method = ((Class) ReflectionCache.loadClass(methodSeed,
                                                        loaderLength, 1935 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class,
                                                        int.class);
                                                ReflectionCache.methodCache.put(1519073954, method);
                                            }
                                            rawResult = ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break failed;
                                        }
                                    } else {
                                        Class holderClass = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                                TextUtils.indexOf("", "", 0) + 17, 385 - Color.green(0));
                                        byte tail = tableA[20];
                                        byte head = tableA[5];
                                        Object[] holderField = new Object[1];
                                        decodeStringA(tail, (byte) (tail | 0xe), head, holderField);
                                        Object holder = holderClass.getField((String) holderField[0]).get(null);
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = 0;
                                            args[1] = -341180255;
                                            args[0] = holder;
                                            Object method = ReflectionCache.methodCache.get(1519073954);
                                            if (method == null) {
                                                char methodSeed = (char) (-1 - MotionEvent.axisFromString(""));
                                                int loaderLength = 18 - (KeyEvent.getMaxKeyCode() >> 16);
                                                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                method = ((Class) ReflectionCache.loadClass(methodSeed,
                                                        loaderLength,
                                                        1934 - (quartSecDegrees > 0.0 ? 1
                                                        : quartSecDegrees == 0.0 ? 0 : -1)))
                                                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class,
                                                        int.class);
                                                ReflectionCache.methodCache.put(1519073954, method);
                                            }
                                            rawResult = ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break failed;
                                        }
                                    }
                                    try {
                                        // The cast sits in its own try so a ClassCastException
                                        // takes the labeled failure path like the reflective
                                        // errors.
                                        result = (Object[]) rawResult;
                                        break resolved;
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                }
                            }
                            // Fresh computation: a class name and getter name are decrypted and
                            // the static no-argument getter is invoked for a Context.
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int appClassLength = 27 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                            int[] appClassData = {};
                            Object[] appClassName = new Object[1];
                            invokeReflectively(appClassLength, appClassData, appClassName);
                            Class<?> appClass = Class.forName((String) appClassName[0]);
                            long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
                            int getterLength = (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1) + 17;
                            int[] getterData = {};
                            Object[] getterName = new Object[1];
                            invokeReflectively(getterLength, getterData, getterName);
                            Context context = (Context) appClass.getMethod((String) getterName[0]).invoke(null, null);
                            // A ContextWrapper with no base context counts as no context; any
                            // other context is replaced by its application context.
                            if (context != null) {
                                int contextStep = frameCounter + 81;
                                frameState = contextStep % 128;
                                int contextParity = contextStep % 2;
                                if (context instanceof ContextWrapper
                                        && ((ContextWrapper) context).getBaseContext() == null) {
                                    context = null;
                                } else {
                                    context = context.getApplicationContext();
                                }
                            }
                            // A class and a one-argument static method are decrypted and called
                            // with this, giving an int identity for this observer.
                            int hashClassLength = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int[] hashClassData = {};
                            Object[] hashClassName = new Object[1];
                            invokeReflectively(hashClassLength, hashClassData, hashClassName);
                            Class<?> hashClass = Class.forName((String) hashClassName[0]);
                            int hashMethodLength = 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int[] hashMethodData = {};
                            Object[] hashMethodName = new Object[1];
                            invokeReflectively(hashMethodLength, hashMethodData, hashMethodName);
                            int identity = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this);
                            int hashStep = frameState + 85;
                            frameCounter = hashStep % 128;
                            int hashParity = hashStep % 2;
                            // The checker's class and method names come from stringTableB; the
                            // call takes (Context, int, int) and returns an Object array.
                            try {
                                Object[] args = new Object[3];
                                args[2] = -341180255;
                                args[1] = identity;
                                args[0] = context;
                                byte[] tableB = stringTableB;
                                byte tableHead = tableB[25];
                                byte tableTail = tableB[37];
                                Object[] checkerClassName = new Object[1];
                                decodeStringB(tableHead, tableHead, tableTail, checkerClassName);
                                Class<?> checkerClass = Class.forName((String) checkerClassName[0]);
                                byte methodHead = tableB[37];
                                byte methodTail = tableB[25];
                                Object[] checkerMethodName = new Object[1];
                                decodeStringB(methodHead, methodHead, methodTail, checkerMethodName);
                                result = (Object[]) checkerClass.getMethod((String) checkerMethodName[0], Context.class, int.class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable thrown) {
                                // Unwraps the reflective wrapper so the checker's own exception
                                // propagates.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // With a context, the result array and the current value of a
                            // decrypted clock method are written to static fields, so later
                            // failures within the window take the reuse path; with no context
                            // nothing is stored and each failure recomputes.
                            if (context != null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class holderClass = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                        < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                        16 - TextUtils.lastIndexOf("", '0', 0),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 385);
                                byte tail = tableA[20];
                                byte head = tableA[5];
                                Object[] holderField = new Object[1];
                                decodeStringA(tail, (byte) (tail | 0xe), head, holderField);
                                holderClass.getField((String) holderField[0]).set(null, result);
                                long now;
                                try {
                                    int clockClassLength = TextUtils.indexOf("", "", 0, 0) + 22;
                                    int[] clockClassData = {};
                                    Object[] clockClassName = new Object[1];
                                    invokeReflectively(clockClassLength, clockClassData, clockClassName);
                                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int clockMethodLength = 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int[] clockMethodData = {};
                                    Object[] clockMethodName = new Object[1];
                                    invokeReflectively(clockMethodLength, clockMethodData, clockMethodName);
                                    now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                                } catch (Exception reflectionError) {
                                    // Any reflective failure while reading the clock becomes a
                                    // RuntimeException with no message or cause.
                                    throw new RuntimeException();
                                }
                                Long nowBoxed = now;
                                Class stampClass = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                        + 1), 17 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        ExpandableListView.getPackedPositionType(0L) + 385);
                                byte stampHead = tableA[5];
                                byte stampTail = tableA[20];
                                Object[] stampField = new Object[1];
                                decodeStringA(stampHead, (byte) -stampTail, stampTail, stampField);
                                stampClass.getField((String) stampField[0]).set(null, nowBoxed);
                            }
                        }
                        // Result layout used here: the first ints of result[0] and result[1] are
                        // compared, and result[3] and result[4] hold int codes, so the array needs
                        // five entries whenever result[4] is read.
                        int expected = ((int[]) result[1])[0];
                        int actual = ((int[]) result[0])[0];
                        // On a match, the parity of resultStep picks result[4] with flag 1 or
                        // result[3] with flag 0 for the cached method.
                        if (actual == expected) {
                            int resultStep = frameState + 71;
                            frameCounter = resultStep % 128;
                            if (resultStep % 2 != 0) {
                                int code = ((int[]) result[4])[0];
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 1;
                                    args[1] = code;
                                    args[0] = result;
                                    Object method = ReflectionCache.methodCache.get(1519073954);
                                    if (method == null) {
                                        char seed = (char) (MotionEvent.axisFromString("") + 1);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectionCache.loadClass(seed,
                                                18 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1934))
                                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                        ReflectionCache.methodCache.put(1519073954, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            } else {
                                int code = ((int[]) result[3])[0];
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = code;
                                    args[0] = result;
                                    Object method = ReflectionCache.methodCache.get(1519073954);
                                    if (method == null) {
                                        char seed = (char) Color.argb(0, 0, 0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(seed,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17,
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1934))
                                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                        ReflectionCache.methodCache.put(1519073954, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                        } else {
                            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                            int code = ((int[]) result[3])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = code;
                                args[0] = result;
                                Object method = ReflectionCache.methodCache.get(1519073954);
                                if (method == null) {
                                    char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    int loaderLength = View.combineMeasuredStates(0, 0) + 18;
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(seed, loaderLength,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1934))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ReflectionCache.methodCache.put(1519073954, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        // Once the check completes, the action's original exception goes to the
                        // global handler, not to the onError consumer.
                        RxJavaPlugins.onError(e);
                        return;
                    }
                    // Shared exit for failures from the labeled breaks, unwrapped one level like
                    // invokeReflectively's.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void dispose() {
        int zero = 2 % 2;
        int step = frameState + 79;
        frameCounter = step % 128;
        int parity = step % 2;
        // DisposableHelper.dispose swaps in DISPOSED atomically and disposes the previous handle
        // if there was one; repeat calls find DISPOSED and do nothing.
        DisposableHelper.dispose(this);
        int next = frameState + 69;
        frameCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 68 / 0;
        }
    }

    @Override
    public boolean isDisposed() {
        int zero = 2 % 2;
        // The parity of step picks a branch; both compare the slot with the DISPOSED marker.
        int step = frameCounter + 3;
        frameState = step % 128;
        int parity = step % 2;
        // Only the DISPOSED marker counts; a null slot before subscription and a live upstream
        // handle both give false.
        boolean disposed = false;
        if (parity == 0) {
            Object current = get();
            DisposableHelper marker = DisposableHelper.DISPOSED;
            int crash = 57 / 0;
            if (current != marker) {
                return disposed;
            }
        } else if (get() != DisposableHelper.DISPOSED) {
            return disposed;
        }
        // Counter update reached only when the slot holds DISPOSED.
        int next = frameState + 115;
        frameCounter = next % 128;
        int nextParity = next % 2;
        return true;
    }

    @Override
    public boolean hasCustomOnError() {
        int zero = 2 % 2;
        int step = frameState + 75;
        frameCounter = step % 128;
        int parity = step % 2;
        // Returns false when onError is the Functions.ON_ERROR_MISSING placeholder the library
        // installs when no handler is given.
        boolean custom = false;
        if (parity != 0) {
            Consumer<? super Throwable> handler = this.onError;
            Consumer<Throwable> missing = Functions.ON_ERROR_MISSING;
            int crash = 69 / 0;
            if (handler == missing) {
                return custom;
            }
        } else if (this.onError == Functions.ON_ERROR_MISSING) {
            return custom;
        }
        // Reached only with a supplied handler; the returned value is then set from the parity of
        // next.
        int next = frameCounter + 113;
        frameState = next % 128;
        if (next % 2 != 0) {
            custom = true;
        }
        return custom;
    }

    /**
     * Decodes a name from keyTableC.
     */
    private static String decodeStringC(byte start, byte valueSeed, int lengthSeed) {
        // Output length is 1 - 4 * lengthSeed bytes and the first byte is 111 - valueSeed; for
        // example lengthSeed -1 gives 5 bytes and stops when written reaches 4.
        int lengthTimesFour = lengthSeed * 4;
        int value = 111 - valueSeed;
        byte[] table = keyTableC;
        // position starts at 3 - 4 * start and is advanced before each table read, so the first
        // byte uses no table entry and each later one subtracts the next.
        int position = 3 - start * 4;
        byte[] bytes = new byte[1 - lengthTimesFour];
        int last = 0 - lengthTimesFour;
        int written;
        if (table == null) {
            written = 0;
            value = position + -value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            bytes[written] = (byte) value;
            if (written == last) {
                // String(byte[], int) with hibyte 0 maps each byte straight to the char of the
                // same low eight bits.
                return new String(bytes, 0);
            }
            written++;
            value += -table[position];
        }
    }

    /**
     * Decodes a name from stringTableA into {@code out[0]}.
     */
    private static void decodeStringA(byte lengthSeed, byte offsetSeed, short valueSeed, Object[] out) {
        // Reads 4 * lengthSeed + 16 table entries, beginning at offsetSeed + 5; for example
        // lengthSeed 0 gives 17 bytes from entries offsetSeed + 5 through offsetSeed + 20.
        int position = offsetSeed + 4;
        byte[] table = stringTableA;
        int length = lengthSeed * 4 + 17;
        // The first byte is 2 * valueSeed + 97, and each later byte is the previous one minus the
        // table entry plus 3.
        int value = valueSeed * 2 + 97;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            value = position + -length + 3;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            position++;
            bytes[written] = (byte) value;
            // The check uses next, so the loop stops right after writing the last slot,
            // bytes[length - 1].
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + -table[position] + 3;
            written = next;
        }
    }

    /**
     * Decodes a name from stringTableB into {@code out[0]}.
     */
    private static void decodeStringB(byte offsetSeed, byte valueSeed, byte lengthSeed, Object[] out) {
        // The first byte is 46 * valueSeed + 65, and each later byte is the previous one plus the
        // table entry minus 2.
        int value = valueSeed * 46 + 65;
        byte[] table = stringTableB;
        // Reading starts one past 49 - 46 * offsetSeed, since position is advanced before it is
        // used.
        int position = 49 - offsetSeed * 46;
        int lengthReduction = lengthSeed * 26;
        // Output length is 47 - 26 * lengthSeed; for example lengthSeed 1 gives 21 bytes,
        // finishing when written equals 20.
        byte[] bytes = new byte[47 - lengthReduction];
        int last = 46 - lengthReduction;
        int written;
        if (table == null) {
            written = 0;
            value = position + value - 2;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            bytes[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            written = next;
            value = value + delta - 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (E) thrown;
    }
}
