/*
 * Forwards a two-argument callback to EpgLiveManager, together with the start time, end time and
 * channel id list captured at construction. Before forwarding, accept resolves classes, fields and
 * methods by reflection, using names rebuilt at run time by three table-driven byte builders and a
 * character decoder, and obtains a result array either from a static cache field or from a fresh
 * check call. The two int entries at indexes 0 and 1 of that array choose one of two paths, and
 * both paths pass the array and the token at index 4 to the same cached reflective method. Static
 * counters stateA/stateB and nextIndexA/nextIndexB are shared by all instances and threads and are
 * stepped modulo 128. Any throwable, checked or not, leaves accept through rethrowUnchecked.
 */
package pl.prilatro.obvolor.portal.managers;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import io.reactivex.functions.BiConsumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.ByteStringArraysByteArrayCopier;
import protection.DecodeState;

// Runs reflective runtime checks before forwarding the EPG programs result to EpgLiveManager.
public final class EpgLiveManagerLambda15 implements BiConsumer {
    /**
     * Read only by decodeString, which takes its first entry at index offset + 5 and subtracts one
     * entry from the running byte value for each output byte after the first.
     */
    private static final byte[] keyTableC = {};
    /**
     * Used only as keyMask & 3 in decodeChars: 157 is 10011101 in binary, so the seed is 1, the
     * offset is -1 and the count is 0.
     */
    private static final int keyMask = 157;
    /**
     * Read by decodeNameC and indexed directly in accept at 48 and 58, where those entries become
     * the seed, offset and base of two name builds.
     */
    private static final byte[] keyTableD = {};
    private static final int keyLength = 24;
    /**
     * Read by decodeNameA and indexed in accept at 10/19 and 7/11; each index pair is used more
     * than once, so each pair yields the same field name at every use.
     */
    private static final byte[] keyTableA = {};
    private static final int keyOffset = 30;
    /**
     * Passed as the second int argument to the per-character mapping method in decodeChars;
     * nothing in this class writes to it.
     */
    private static int seedValue = -2081477372;
    /**
     * Stepped by decodeChars modulo 128; the parity of nextIndexB + 35 decides whether the
     * reversal loop starts at index 0 or 1.
     */
    private static int nextIndexA = 0;
    private static int nextIndexB = 1;
    /**
     * Stepped by accept modulo 128; the parity of stateA + 73 picks the branch taken once a
     * non-null context is found.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * The four instance fields are passed unchanged to the manager callback at the end of accept;
     * the list is passed on by reference.
     */
    public final List channelIds;
    public final long endTime;
    public final EpgLiveManager manager;
    public final long startTime;

    /**
     * Stores the captured values without checking them, so a null manager only fails when accept
     * reaches the final call.
     */
    public EpgLiveManagerLambda15(EpgLiveManager manager, long startTime, long endTime, List channelIds) {
        this.manager = manager;
        this.startTime = startTime;
        this.endTime = endTime;
        this.channelIds = channelIds;
    }

    /**
     * Runs the cached-or-fresh check described above, then calls the manager with the captured
     * values, first cast to List and second cast to Throwable; a value of any other type causes a
     * ClassCastException at that last step.
     */
    @Override
    public final void accept(Object first, Object second) {
        try {
            int parity = 2 % 2;
            EpgLiveManager target = this.manager;
            // View.resolveSizeAndState(0, 0, 0) returns 0 here, so the class key is the char zero.
            char holderKey = (char) View.resolveSizeAndState(0, 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Each platform call in these arguments only adds a sign term (-1, 0 or 1) or a small
            // code to a fixed base, so for a positive timeout the second argument is 18.
            Class holderClass = (Class) ByteStringArraysByteArrayCopier.resolveClass(holderKey,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17,
                    ExpandableListView.getPackedPositionType(0L) + 402);
            // The same alias is reused later for the cache field (entries 7/11) and the timestamp
            // field (entries 10/19), so reads and writes reach the same two static fields.
            byte[] table = keyTableA;
            byte holderSeed = table[10];
            byte holderOffset = (byte) table[19];
            Object[] holderNameOut = new Object[1];
            decodeNameA((byte) holderSeed, holderOffset, (byte) holderSeed, holderNameOut);
            // A stored value of -1 means no time has been recorded, and then the cache lookup is
            // skipped and the full check runs.
            long timestamp = holderClass.getField((String) holderNameOut[0]).getLong(null);
            Throwable failure;
            failed: {
                Object[] result;
                computed: {
                    if (timestamp != -1L) {
                        // The window is 1957 units of whatever the reflective clock returns; for
                        // example, timestamp 10000 gives expiry 11957, and the cache is used only
                        // while the clock reads 11957 or less.
                        long expiry = timestamp + 1957L;
                        int clockClassLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int clockClassShift = 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int clockClassOffset = AndroidCharacter.getMirror('0') + 143;
                        char[] clockClassChars = {};
                        Object[] clockClassOut = new Object[1];
                        decodeChars(false, clockClassLength, clockClassShift, clockClassOffset, clockClassChars, clockClassOut);
                        // The class name is built by decodeChars with no reversal and with
                        // rotation 13 to 15, depending on the sign of the maximum volume.
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        int clockMethodLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                        int clockMethodShift = 2 - TextUtils.indexOf("", "", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int clockMethodOffset = 196 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char[] clockMethodChars = {};
                        Object[] clockMethodOut = new Object[1];
                        decodeChars(false, clockMethodLength, clockMethodShift, clockMethodOffset, clockMethodChars, clockMethodOut);
                        // The invoked method's return value is unboxed from Long, so a null return
                        // would throw a NullPointerException here.
                        if (expiry >= (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)) {
                            int step = stateB + 65;
                            stateA = step % 128;
                            int stepParity = step % 2;
                            // Each shift by 8 or 22 in these arguments adds a small value to fixed
                            // bases 18 and 402, the same bases used for the timestamp holder
                            // class.
                            Class cacheClass = (Class) ByteStringArraysByteArrayCopier.resolveClass((char) (ViewConfiguration.getScrollBarSize()
                                    >> 8), (android.os.Process.myTid() >> 22) + 18,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 402);
                            byte cacheSeed = table[7];
                            byte cacheOffset = (byte) table[11];
                            Object[] cacheNameOut = new Object[1];
                            decodeNameA((byte) cacheSeed, cacheOffset, (byte) cacheSeed, cacheNameOut);
                            // Reads the result array stored by the previous full check; it becomes
                            // the first argument of the cached method below.
                            Object cached = cacheClass.getField((String) cacheNameOut[0]).get(null);
                            try {
                                // The argument order (array, 502371986, 0) matches the lookup
                                // signature (Object[], int, int); 502371986 is also the last
                                // argument of the fresh check.
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 502371986;
                                args[0] = cached;
                                // The lookup and the put do not happen together, so two threads
                                // may both resolve the method; both store an entry under the same
                                // key.
                                Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1650971099);
                                if (method == null) {
                                    char classKey = (char) (8061 - View.MeasureSpec.getMode(0));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ByteStringArraysByteArrayCopier.resolveClass(classKey,
                                            16
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            1890 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                            .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                    ByteStringArraysByteArrayCopier.methodCache.put(-1650971099, method);
                                }
                                // On success, break computed skips the fresh check and goes
                                // straight to the comparison of entries 0 and 1 with this array.
                                result = (Object[]) ((Method) method).invoke(null, args);
                                break computed;
                            } catch (Throwable thrown) {
                                // Breaking out of failed jumps to the unwrap step after the
                                // labelled block, which rethrows the cause if there is one.
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // Fresh check: first get a Context from a static no-argument method, then a
                    // hash of this object, then call the check method with both.
                    int contextClassLength = Color.alpha(0) + 26;
                    int contextClassShift = 18 - ExpandableListView.getPackedPositionType(0L);
                    int contextClassOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 191;
                    char[] contextClassChars = {};
                    Object[] contextClassOut = new Object[1];
                    decodeChars(false, contextClassLength, contextClassShift, contextClassOffset, contextClassChars, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int contextMethodLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17;
                    int contextMethodShift = View.resolveSizeAndState(0, 0, 0) + 11;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int contextMethodOffset = 199 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    char[] contextMethodChars = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(false, contextMethodLength, contextMethodShift, contextMethodOffset, contextMethodChars, contextMethodOut);
                    // Passing null as the argument array to invoke means the method is called with
                    // no arguments.
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                    // A null context is not replaced and goes into the check arguments as null.
                    if (context != null) {
                        int contextStep = stateA + 73;
                        stateB = contextStep % 128;
                        if (contextStep % 2 == 0) {
                            boolean wrapped = context instanceof ContextWrapper;
                            throw null;
                        }
                        // ContextWrapper.getApplicationContext delegates to its base context, so a
                        // wrapper with no base is turned into null instead of being dereferenced.
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int hashClassLength = 15 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int hashClassShift = View.combineMeasuredStates(0, 0) + 13;
                    int hashClassOffset = 190 - KeyEvent.keyCodeFromString("");
                    char[] hashClassChars = {};
                    Object[] hashClassOut = new Object[1];
                    decodeChars(true, hashClassLength, hashClassShift, hashClassOffset, hashClassChars, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int hashMethodLength = 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int hashMethodShift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                    int hashMethodOffset = AndroidCharacter.getMirror('0') + 146;
                    char[] hashMethodChars = {};
                    Object[] hashMethodOut = new Object[1];
                    decodeChars(false, hashMethodLength, hashMethodShift, hashMethodOffset, hashMethodChars, hashMethodOut);
                    // The hash comes from a static method that takes Object, with this instance as
                    // its argument; the Integer it returns is unboxed.
                    int hash = (Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this);
                    int hashStep = stateB + 101;
                    stateA = hashStep % 128;
                    int hashParity = hashStep % 2;
                    try {
                        // The argument order (Context, hash, 0, 502371986) matches the
                        // four-parameter signature looked up below.
                        Object[] checkArgs = new Object[4];
                        checkArgs[3] = 502371986;
                        checkArgs[2] = 0;
                        checkArgs[1] = hash;
                        checkArgs[0] = context;
                        byte[] tableD = keyTableD;
                        byte checkClassSeed = tableD[48];
                        byte checkClassSeedByte = (byte) checkClassSeed;
                        Object[] checkClassOut = new Object[1];
                        // decodeNameC builds 24 * seed + 21 bytes, so a seed of 0 gives a 21-byte
                        // name and a negative seed throws a NegativeArraySizeException.
                        decodeNameC(checkClassSeedByte, (byte) -checkClassSeedByte, (byte) checkClassSeed, checkClassOut);
                        Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                        byte checkMethodSeed = tableD[58];
                        byte checkMethodSeedByte = (byte) checkMethodSeed;
                        Object[] checkMethodOut = new Object[1];
                        // Same builder as the class name, but with an offset of seed | 0x2b, so
                        // the bytes are read from a different part of keyTableD.
                        decodeNameC(checkMethodSeedByte, (byte) (checkMethodSeedByte | 0x2b), (byte) checkMethodSeed, checkMethodOut);
                        result = (Object[]) checkClass.getMethod((String) checkMethodOut[0], Context.class, int.class, int.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable thrown) {
                        // invoke wraps the target's exception in an InvocationTargetException, so
                        // the cause is rethrown when there is one, letting the original exception
                        // propagate.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Class storeClass = (Class) ByteStringArraysByteArrayCopier.resolveClass((char) (TextUtils.lastIndexOf("",
                            '0', 0) + 1), 18 - Drawable.resolveOpacity(0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 402);
                    byte storeSeed = table[7];
                    byte storeOffset = (byte) table[11];
                    Object[] storeNameOut = new Object[1];
                    decodeNameA((byte) storeSeed, storeOffset, (byte) storeSeed, storeNameOut);
                    // The fresh result is stored in the field read by the cache path (entries
                    // 7/11), so the next call within the window reuses it.
                    storeClass.getField((String) storeNameOut[0]).set(null, result);
                    long now;
                    // Reads the clock through the same kind of reflective lookup as the expiry
                    // check; any Exception becomes a RuntimeException with no message and no
                    // cause.
                    try {
                        float complexValue = TypedValue.complexToFloat(0);
                        int nowClassLength = 22 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        int nowClassShift = 13 - (android.os.Process.myTid() >> 22);
                        int nowClassOffset = 191 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char[] nowClassChars = {};
                        Object[] nowClassOut = new Object[1];
                        decodeChars(false, nowClassLength, nowClassShift, nowClassOffset, nowClassChars, nowClassOut);
                        Class<?> nowClass = Class.forName((String) nowClassOut[0]);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int nowMethodLength = 16 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nowMethodShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int nowMethodOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 195;
                        char[] nowMethodChars = {};
                        Object[] nowMethodOut = new Object[1];
                        decodeChars(false, nowMethodLength, nowMethodShift, nowMethodOffset, nowMethodChars, nowMethodOut);
                        now = (Long) nowClass.getDeclaredMethod((String) nowMethodOut[0]).invoke(null);
                    } catch (Exception exception) {
                        throw new RuntimeException();
                    }
                    Long nowBoxed = now;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class timeClass = (Class) ByteStringArraysByteArrayCopier.resolveClass((char) ((maxVolume > 0.0F
                            ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            402 - ExpandableListView.getPackedPositionGroup(0L));
                    byte timeSeed = table[10];
                    byte timeOffset = (byte) table[19];
                    Object[] timeNameOut = new Object[1];
                    decodeNameA((byte) timeSeed, timeOffset, (byte) timeSeed, timeNameOut);
                    // Writes the clock value to the timestamp field (entries 10/19); this starts a
                    // new reuse window, which runs until that value plus 1957.
                    timeClass.getField((String) timeNameOut[0]).set(null, nowBoxed);
                }
                // The array must hold one-element int arrays at indexes 0, 1 and 4, and so needs
                // at least five entries; the array comes from either the cache or the fresh check.
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                // When the two entries are equal, the array and its token go to the cached
                // three-argument method once, and then the manager is called.
                if (actual == expected) {
                    int token = ((int[]) result[4])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = result;
                        // Same cache key as the lookup in the reuse path, so whichever path
                        // resolves the method first stores it for both.
                        Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1650971099);
                        if (method == null) {
                            method = ((Class) ByteStringArraysByteArrayCopier.resolveClass((char) (Gravity.getAbsoluteGravity(0,
                                    0) + 8061), (ViewConfiguration.getJumpTapTimeout() >> 16) + 17,
                                    1889 - (byte) KeyEvent.getModifierMetaStateMask()))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ByteStringArraysByteArrayCopier.methodCache.put(-1650971099, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int doneStep = stateB + 115;
                    stateA = doneStep % 128;
                    int doneParity = doneStep % 2;
                } else {
                    // When the entries differ, two single-argument methods receive the array and
                    // their results are added to a local list, and then the same token call as the
                    // equal branch runs.
                    List list = new ArrayList<>();
                    Object firstPart;
                    try {
                        Object[] args = {result};
                        // Cache key -1898745689 is used only on this path and names a one-argument
                        // method that takes Object[].
                        Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1898745689);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8061);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                            method = ((Class) ByteStringArraysByteArrayCopier.resolveClass(classKey,
                                    18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    1891 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1)))
                                    .getMethod("CoroutineDebuggingKt", Object[].class);
                            ByteStringArraysByteArrayCopier.methodCache.put(-1898745689, method);
                        }
                        firstPart = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    list.add(firstPart);
                    Object secondPart;
                    try {
                        Object[] args = {result};
                        // Key -1047194619 caches a one-parameter lookup of the name also used with
                        // three parameters under key -1650971099, so the two keys hold different
                        // methods.
                        Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1047194619);
                        if (method == null) {
                            method = ((Class) ByteStringArraysByteArrayCopier.resolveClass((char) (Color.blue(0)
                                    + 8061), 17 - View.combineMeasuredStates(0, 0),
                                    TextUtils.indexOf("", "", 0, 0) + 1890))
                                    .getMethod("coroutineCreation", Object[].class);
                            ByteStringArraysByteArrayCopier.methodCache.put(-1047194619, method);
                        }
                        secondPart = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    list.add(secondPart);
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    // The token is read again from index 4 of the same result array used by the
                    // equal branch.
                    int token = ((int[]) result[4])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = result;
                        Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1650971099);
                        if (method == null) {
                            method = ((Class) ByteStringArraysByteArrayCopier.resolveClass((char) (8061
                                    - Color.alpha(0)), Color.green(0) + 17, View.resolveSizeAndState(0, 0, 0) + 1890))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ByteStringArraysByteArrayCopier.methodCache.put(-1650971099, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                // Both branches reach this call only when every reflective call above has returned
                // normally; any failure goes to the unwrap step instead.
                target._lambda$getEpgPrograms$12$pl_prilatro_obvolor_portal_managers_EpgLiveManager(this.startTime, this.endTime, this.channelIds,
                        (List) first, (Throwable) second);
                return;
            }
            // Reached only by breaking out of failed; an InvocationTargetException gives way to
            // its cause, and any other throwable is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrowUnchecked always throws, so the outer throw only lets this line be written as
            // a throw statement.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds length chars: each one is offset plus source[index], mapped through a cached method
     * with seedValue, and then the index is advanced by a second cached method. The result is
     * rotated left by rotation places, reversed when reverse is set, and written to out[0] as a
     * String.
     */
    private static void decodeChars(boolean reverse, int length, int rotation, int offset, char[] source, Object[] out) {
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            // source must hold at least length entries, since every index up to length - 1 is
            // read.
            char[] decoded = new char[length];
            state.index = 0;
            int step = nextIndexB + 75;
            nextIndexA = step % 128;
            while (true) {
                int stepParity = step % 2;
                if (state.index < length) {
                    int innerStep = nextIndexA + 13;
                    nextIndexB = innerStep % 128;
                    int innerParity = innerStep % 2;
                    state.current = source[state.index];
                    // For example, offset 191 and a source char of 5 give 196, and that value is
                    // then passed to the mapping method as an int.
                    decoded[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char raw = decoded[position];
                    int seed = seedValue;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) raw;
                        Object method = ByteStringArraysByteArrayCopier.methodCache.get(1301763657);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char classKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int classLength = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class mapperClass = (Class) ByteStringArraysByteArrayCopier.resolveClass(classKey, classLength,
                                    1758 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte nameSeed = (byte) (keyMask & 3);
                            byte nameOffset = (byte) -nameSeed;
                            // The name is built by decodeString with seed keyMask & 3, which is 1,
                            // offset -1 and count 0, so the name is a single byte.
                            method = mapperClass.getMethod(decodeString(nameSeed, nameOffset, (byte) (nameOffset + 1)), int.class, int.class);
                            ByteStringArraysByteArrayCopier.methodCache.put(1301763657, method);
                        }
                        // The mapping method must return a Character, which is unboxed into the
                        // slot just filled.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[position] = charValue;
                    try {
                        // The advance method receives the same state object twice; the loop ends
                        // only if it increases state.index, since nothing else here changes the
                        // index.
                        Object[] args = {state, state};
                        Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1484804530);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            float minVolume = AudioTrack.getMinVolume();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class advanceClass = (Class) ByteStringArraysByteArrayCopier.resolveClass((char) ((pointLength
                                    > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 59979),
                                    19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1013);
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) (nameSeed - 1);
                            method = advanceClass.getMethod(decodeString(nameSeed, nameOffset, (byte) (nameOffset + 1)), Object.class, Object.class);
                            ByteStringArraysByteArrayCopier.methodCache.put(-1484804530, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    step = nextIndexA + 29;
                    nextIndexB = step % 128;
                    continue;
                }
                // Rotates left. For example, length 5, rotation 2 and "abcde": copy[0..1] go to
                // positions 3..4 and copy[2..4] go to positions 0..2, giving "cdeab". A rotation
                // above length makes arraycopy throw.
                if (rotation > 0) {
                    int rotationStep = nextIndexB + 75;
                    nextIndexA = rotationStep % 128;
                    int rotationParity = rotationStep % 2;
                    state.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                }
                // Reversal writes reversed[i] = decoded[length - 1 - i]; when the parity starts
                // the index at 1, position 0 keeps the zero char.
                if (reverse) {
                    int reverseStep = nextIndexB + 35;
                    nextIndexA = reverseStep % 128;
                    char[] reversed;
                    if (reverseStep % 2 != 0) {
                        reversed = new char[length];
                        state.index = 1;
                    } else {
                        reversed = new char[length];
                        state.index = 0;
                    }
                    // The index is advanced by the reflectively resolved method.
                    while (state.index < length) {
                        int loopStep = nextIndexA + 9;
                        nextIndexB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ByteStringArraysByteArrayCopier.methodCache.get(-1484804530);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class advanceClass = (Class) ByteStringArraysByteArrayCopier.resolveClass((char) ((convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 59979),
                                        19 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 1014);
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) (nameSeed - 1);
                                method = advanceClass.getMethod(decodeString(nameSeed, nameOffset, (byte) (nameOffset + 1)), Object.class, Object.class);
                                ByteStringArraysByteArrayCopier.methodCache.put(-1484804530, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    decoded = reversed;
                }
                // The String is built from the chars as they are, with no charset conversion.
                out[0] = new String(decoded);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds count * 3 + 1 bytes. The first byte is 122 - 2 * seed, and each later byte subtracts
     * keyTableC[position] from the previous value, with position starting at offset + 5; for
     * example, count 2 gives 7 bytes.
     */
    private static String decodeString(int seed, byte offset, int count) {
        int position = offset + 4;
        int value = 122 - seed * 2;
        byte[] table = keyTableC;
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        // With a null table the start value is lowered by last; with a non-null table the loop
        // reads the table from the second byte on.
        if (table == null) {
            value += -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            position++;
            if (index == last) {
                // new String(bytes, 0) uses a high byte of zero, so each char equals its byte
                // value taken as 0 to 255.
                return new String(bytes, 0);
            }
            value += -table[position];
            index = next;
        }
    }

    /**
     * Builds 21 - 4 * seed bytes: the first is base * 34 + 65, and each later byte subtracts
     * keyTableA[position] and adds 6, starting at position offset + 5. A seed of 5 gives 1 byte,
     * and a seed of 6 or more throws a NegativeArraySizeException.
     */
    private static void decodeNameA(byte seed, int offset, byte base, Object[] out) {
        int scaledSeed = seed * 4;
        int position = offset + 4;
        int value = base * 34 + 65;
        byte[] table = keyTableA;
        byte[] bytes = new byte[21 - scaledSeed];
        int last = 20 - scaledSeed;
        int index;
        if (table == null) {
            index = 0;
            value = value + -position + 6;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            // The cast keeps only the low 8 bits, so the running int may go outside the byte range
            // without changing the wrap-around result.
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value + -table[position] + 6;
        }
    }

    /**
     * Builds 24 * seed + 21 bytes: the first is 2 * base + 97, and each later byte subtracts
     * keyTableD[position] and adds 3, starting at position offset + 5.
     */
    private static void decodeNameC(byte seed, int offset, int base, Object[] out) {
        int position = offset + 4;
        int value = base * 2 + 97;
        int scaledSeed = seed * 24;
        byte[] table = keyTableD;
        byte[] bytes = new byte[scaledSeed + 21];
        int last = scaledSeed + 20;
        int index;
        if (table == null) {
            index = 0;
            value = value + -position + 3;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            // The loop stops after writing index last, so every slot is filled before the String
            // is made with a high byte of zero.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value + -table[position] + 3;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of type erasure the cast is not checked, so a checked exception passes through
        // callers that do not declare it; the declared return type lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
