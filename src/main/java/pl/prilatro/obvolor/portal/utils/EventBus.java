/*
 * Wraps a greenrobot EventBus so the app can register, unregister, post and query subscribers,
 * logging each call's class simple name through Timber. The constructor installs the library's
 * default bus with Timber-backed logging and holds that default instance. All later calls go to
 * it. getInstance hands out the instance kept by EventBus_. getLogger, decryptName and the three
 * decode helpers build class, method and field names from tables and keys, then call them through
 * ReflectionCache. Every public method and several helpers also step the shared static counters
 * branchCounter, branchOffset and ROTATE_STATE_A.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import guard.IndexHolder;
import guard.ReflectionCache;

import org.greenrobot.eventbus.Logger;

import timber.log.Timber;

/**
 * Public methods update branchCounter and branchOffset by adding a constant and taking the sum mod
 * 128, so both stay in 0..127; in register, post and getInstance the parity of that sum picks
 * between two branches.
 */
public class EventBus {
    /**
     * Delta table read by decodeMethodName, starting at index 4 - offset * 2.
     */
    private static final byte[] NAME_TABLE_C = {};
    private static final int KEY_F = 236;
    /**
     * decryptName overwrites this with (ROTATE_STATE_B + 45) % 128 for each pair and
     * (ROTATE_STATE_B + 99) % 128 after each round.
     */
    private static int ROTATE_STATE_A = 0;
    private static int ROTATE_STATE_B = 1;
    private static final byte[] NAME_TABLE_D = {};
    private static final int KEY_E = 147;
    private static final byte[] NAME_TABLE_A = {};
    private static final int KEY_B = 254;
    private static int branchCounter = 0;
    private static int branchOffset = 1;
    /**
     * CIPHER_KEY_B and CIPHER_KEY_C are XORed with a long constant and cast to char, keeping the
     * low 16 bits as a round key; CIPHER_KEY_D and CIPHER_KEY_E are passed to the reflective round
     * method unchanged.
     */
    private static char CIPHER_KEY_B = '\u3e2f';
    private static char CIPHER_KEY_D = '\udff4';
    private static char CIPHER_KEY_C = '\u8e71';
    private static char CIPHER_KEY_E = '\u7531';
    /**
     * The process-wide default bus; every register, unregister, post and isRegistered call is
     * forwarded here.
     */
    private final org.greenrobot.eventbus.EventBus bus;

    /**
     * installDefaultEventBus only succeeds while no default bus exists yet, so a second
     * construction in the same process makes the library throw; getInstance is the path that
     * reuses one instance.
     */
    public EventBus() {
        // getLogger's reflective check looks its classes up in name tables that are empty in this build; the Timber
        // logger it ends in is built directly.
        org.greenrobot.eventbus.EventBus.builder().throwSubscriberException(false).logger(timberLogger()).installDefaultEventBus();
        // getDefault now returns the bus configured just above, so code that uses the library's
        // default bus directly shares its subscribers with this wrapper.
        bus = org.greenrobot.eventbus.EventBus.getDefault();
    }

    /**
     * With throwSubscriberException(false), an exception thrown inside a subscriber reaches this
     * logger instead of the poster.
     */
    private static Logger timberLogger() {
        return new Logger() {

            @Override
            public void log(Level level, String str) {
                // SEVERE and WARNING both go to Timber.w, INFO goes to Timber.i, and every other
                // level, such as FINE or CONFIG, goes to Timber.d.
                if (Level.SEVERE.equals(level) || Level.WARNING.equals(level)) {
                    Timber.w(str);
                } else if (Level.INFO.equals(level)) {
                    Timber.i(str);
                } else {
                    Timber.d(str);
                }
            }

            @Override
            public void log(Level level, String str, Throwable th) {
                // Any message that carries a throwable is logged as an error, whatever its level.
                Timber.e(th, str);
            }
        };
    }

    // A reflective verification runs before the logger is built; a mismatch throws.
    private Logger getLogger() {
        try {
            int zero = 2 % 2;
            // Each ternary chain reduces a system value to its sign, -1, 0 or 1. For example, a
            // positive timeout gives char 0, a positive elapsedRealtime gives 17 - 1 = 16, and a
            // thread time of 0 or more gives 1 + 801 = 802.
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            Class stateClass = (Class) ReflectionCache.resolveClass((char) ((actionKeyTimeout < 0L
                    ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1),
                    17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 801);
            byte[] fieldTable = NAME_TABLE_A;
            // The bytes at indices 10 and 7 of NAME_TABLE_A feed decodeFieldName, and the decoded
            // name selects a static long field on the resolved class.
            byte firstKey = fieldTable[10];
            byte secondKey = fieldTable[7];
            Object[] fieldName = new Object[1];
            decodeFieldName(firstKey, firstKey, secondKey, fieldName);
            long timestamp = stateClass.getField((String) fieldName[0]).getLong(null);
            Throwable failure;
            // Code in the failed block that breaks out leaves a Throwable in failure for
            // unwrapping below; the resolved block exits with result set and jumps to the
            // comparison on result.
            failed: {
                Object[] result;
                resolved: {
                    // -1 marks that no earlier time was stored. Otherwise the stored value is
                    // compared with the current value from a reflectively named static method.
                    // While it plus 1946 is at least that value, the cached array is reused; once
                    // older, or when -1, control falls through and recomputes.
                    if (timestamp != -1L) {
                        int next = branchOffset + 117;
                        branchCounter = next % 128;
                        int parity = next % 2;
                        int timeClassLength = Drawable.resolveOpacity(0, 0) + 22;
                        char[] timeClassChars = {};
                        Object[] timeClassName = new Object[1];
                        decryptName(timeClassLength, timeClassChars, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        int timeMethodLength = TextUtils.lastIndexOf("", '0', 0) + 16;
                        char[] timeMethodChars = {};
                        Object[] timeMethodName = new Object[1];
                        decryptName(timeMethodLength, timeMethodChars, timeMethodName);
                        if (timestamp + 1946L >= (Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)) {
                            Class cacheClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                    '0') + 1), 16 - KeyEvent.getDeadChar(0, 0), 802 - TextUtils.indexOf("", "", 0, 0));
                            byte cacheKey = fieldTable[7];
                            byte cacheLength = fieldTable[10];
                            Object[] cacheFieldName = new Object[1];
                            decodeFieldName(cacheKey, cacheKey, cacheLength, cacheFieldName);
                            // The static field read here is the one written with result further
                            // down, so this branch reuses the earlier array instead of calling the
                            // reflective method again.
                            Object cached = cacheClass.getField((String) cacheFieldName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 970075215;
                                args[0] = cached;
                                // The Method is cached under the same int key as the lookup
                                // further down, so whichever site runs first fills the entry and
                                // the other skips class resolution.
                                Object method = ReflectionCache.cache.get(-107327677);
                                if (method == null) {
                                    char loaderKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(loaderKey,
                                            24 - (keyTimeout < 0L ? -1
                                            : keyTimeout == 0L ? 0 : 1), Color.argb(0, 0, 0, 0) + 2003))
                                            .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(-107327677, method);
                                }
                                // break resolved skips the recompute path and goes straight to the
                                // comparison of result[0] and result[1].
                                result = (Object[]) ((Method) method).invoke(null, args);
                                break resolved;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // Recompute path: gets a Context from a reflectively named static no-argument
                    // method; passing null as the varargs array means no arguments.
                    int contextClassLength = TextUtils.getOffsetAfter("", 0) + 26;
                    char[] contextClassChars = {};
                    Object[] contextClassName = new Object[1];
                    decryptName(contextClassLength, contextClassChars, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int contextMethodLength = TextUtils.indexOf("", "", 0) + 18;
                    char[] contextMethodChars = {};
                    Object[] contextMethodName = new Object[1];
                    decryptName(contextMethodLength, contextMethodChars, contextMethodName);
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                    if (context != null) {
                        // A ContextWrapper whose base context is null cannot answer
                        // getApplicationContext, because the wrapper forwards that call to its
                        // base, so such a context is treated as missing.
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            int next = branchCounter + 121;
                            branchOffset = next % 128;
                            if (next % 2 == 0) {
                                int half = 5 / 2;
                            }
                            context = null;
                        } else {
                            // The application context is used so the call below does not hold a
                            // shorter-lived context.
                            context = context.getApplicationContext();
                        }
                    }
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int hashClassLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 17;
                    char[] hashClassChars = {};
                    Object[] hashClassName = new Object[1];
                    decryptName(hashClassLength, hashClassChars, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    long realtime = SystemClock.elapsedRealtime();
                    int hashMethodLength = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 15;
                    char[] hashMethodChars = {};
                    Object[] hashMethodName = new Object[1];
                    decryptName(hashMethodLength, hashMethodChars, hashMethodName);
                    // A static method taking an Object is given this wrapper, and the int it
                    // returns becomes args[1] of the call below.
                    int objectHash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this);
                    int afterHash = branchOffset + 21;
                    branchCounter = afterHash % 128;
                    int hashParity = afterHash % 2;
                    // The call receives (context, hash, 0, 970075215) and must return an Object[]
                    // laid out as read below. An InvocationTargetException is unwrapped so its
                    // cause is thrown in its place.
                    try {
                        Object[] args = new Object[4];
                        args[3] = 970075215;
                        args[2] = 0;
                        args[1] = objectHash;
                        args[0] = context;
                        byte[] nameTable = NAME_TABLE_D;
                        byte classOffset = nameTable[37];
                        byte classLength = nameTable[67];
                        Object[] checkClassName = new Object[1];
                        decodeReflectionName(classOffset, classLength, classOffset, checkClassName);
                        Class<?> checkClass = Class.forName((String) checkClassName[0]);
                        byte methodOffset = nameTable[67];
                        byte methodLength = nameTable[37];
                        Object[] checkMethodName = new Object[1];
                        decodeReflectionName(methodOffset, methodLength, methodOffset, checkMethodName);
                        result = (Object[]) checkClass.getMethod((String) checkMethodName[0], Context.class, int.class, int.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Only when a Context was obtained are the fresh array and the current time
                    // stored in static fields. With a null context the next call finds no newer
                    // timestamp and recomputes.
                    if (context != null) {
                        int afterStore = branchCounter + 75;
                        branchOffset = afterStore % 128;
                        int storeParity = afterStore % 2;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char storeKey = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                        int storeLength = TextUtils.lastIndexOf("", '0', 0) + 17;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class storeClass = (Class) ReflectionCache.resolveClass(storeKey, storeLength,
                                803 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte resultKey = fieldTable[7];
                        byte resultLength = fieldTable[10];
                        Object[] resultFieldName = new Object[1];
                        decodeFieldName(resultKey, resultKey, resultLength, resultFieldName);
                        // This is the field the reuse branch reads back into cached.
                        storeClass.getField((String) resultFieldName[0]).set(null, result);
                        long longValue;
                        try {
                            int clockClassLength = Color.red(0) + 22;
                            char[] clockClassChars = {};
                            Object[] clockClassName = new Object[1];
                            decryptName(clockClassLength, clockClassChars, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodLength = 14 - TextUtils.indexOf("", '0', 0, 0);
                            char[] clockMethodChars = {};
                            Object[] clockMethodName = new Object[1];
                            decryptName(clockMethodLength, clockMethodChars, clockMethodName);
                            longValue = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                        } catch (Exception ignored) {
                            throw new RuntimeException();
                        }
                        Long currentTime = longValue;
                        char timestampKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class timestampClass = (Class) ReflectionCache.resolveClass(timestampKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15,
                                801 - TextUtils.lastIndexOf("", '0'));
                        byte timestampFieldKey = fieldTable[10];
                        byte timestampFieldLength = fieldTable[7];
                        Object[] timestampFieldName = new Object[1];
                        decodeFieldName(timestampFieldKey, timestampFieldKey, timestampFieldLength, timestampFieldName);
                        // Storing this time resets the reuse window checked by the timestamp
                        // comparison further up.
                        timestampClass.getField((String) timestampFieldName[0]).set(null, currentTime);
                    }
                }
                // result[0] and result[1] each hold an int[] whose first elements must match;
                // result[4] holds a token, and result[2] and result[3] hold strings.
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual == expected) {
                    int token = ((int[]) result[4])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = result;
                        // On a match, the array and its token go to the same cached method before
                        // the Timber logger is returned.
                        Object method = ReflectionCache.cache.get(-107327677);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) Color.argb(0, 0,
                                    0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 23,
                                    2003 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(-107327677, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Same level mapping as timberLogger: SEVERE and WARNING to w, INFO to i,
                    // other levels to d, and any throwable to e.
                    return new Logger() {

                        @Override
                        public void log(Level level, String str) {
                            if (Level.SEVERE.equals(level) || Level.WARNING.equals(level)) {
                                Timber.w(str);
                            } else if (Level.INFO.equals(level)) {
                                Timber.i(str);
                            } else {
                                Timber.d(str);
                            }
                        }

                        @Override
                        public void log(Level level, String str, Throwable th) {
                            Timber.e(th, str);
                        }
                    };
                }
                List details = new ArrayList<>();
                details.add((String) result[2]);
                details.add((String) result[3]);
                // On a mismatch the RuntimeException carries the actual value as its message; it
                // is created reflectively and thrown inside the try, and since it has no cause the
                // catch rethrows it unchanged.
                String message = String.valueOf(actual);
                try {
                    Object[] args = {message};
                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Failures caught from reflective calls are usually InvocationTargetException, so the
            // cause is thrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; writing throw in front of it satisfies the compiler, and
            // checked throwables pass through getLogger without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Decrypts pairs of chars with a 16-round block cipher and keeps the first length chars.
    private static void decryptName(int length, char[] encrypted, Object[] out) {
        try {
            int zero = 2 % 2;
            IndexHolder position = new IndexHolder();
            // encrypted must have even length, since each pass reads encrypted[index] and
            // encrypted[index + 1].
            char[] decrypted = new char[encrypted.length];
            position.index = 0;
            char[] block = new char[2];
            // position.index changes only inside the reflective call after each pair, so the loop
            // moves on only if that call advances it.
            while (position.index < encrypted.length) {
                int next = ROTATE_STATE_B + 45;
                ROTATE_STATE_A = next % 128;
                int parity = next % 2;
                block[0] = encrypted[position.index];
                block[1] = encrypted[position.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; int
                // arithmetic keeps the running value exact.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + key),
                            // because + binds tighter than ^.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (CIPHER_KEY_C ^ 0x5107656c7a55a7bcL);
                            int shiftedLeft = left >>> 5;
                            char rightKey = CIPHER_KEY_E;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                Object method = ReflectionCache.cache.get(-836079844);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.resolveClass((char) (29570
                                            - TextUtils.lastIndexOf("", '0', 0)), 31 - TextUtils.indexOf("", ""),
                                            1416 - TextUtils.indexOf("", '0'));
                                    byte nameLength = (byte) 0;
                                    byte nameOffset = nameLength;
                                    method = cipherClass.getMethod(decodeMethodName(nameLength, nameOffset, nameOffset), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-836079844, method);
                                }
                                // The right half is replaced first, and the new right value, not
                                // the old one, then feeds the left half's update.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // The result is written back into block[1] at once, so the left update
                            // in the same round reads the new right half.
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // The left half's update uses the same mixing shape as the right
                            // half's, with CIPHER_KEY_B and CIPHER_KEY_D in place of CIPHER_KEY_C
                            // and CIPHER_KEY_E.
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (CIPHER_KEY_B ^ 0x5107656c7a55a7bcL);
                            int shiftedRight = newRight >>> 5;
                            char leftKey = CIPHER_KEY_D;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.cache.get(-836079844);
                                if (method == null) {
                                    char loaderKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 29571);
                                    int loaderLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31;
                                    long realtime = SystemClock.elapsedRealtime();
                                    Class cipherClass = (Class) ReflectionCache.resolveClass(loaderKey, loaderLength,
                                            1418 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                                    byte nameLength = (byte) 0;
                                    byte nameOffset = nameLength;
                                    method = cipherClass.getMethod(decodeMethodName(nameLength, nameOffset, nameOffset), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-836079844, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            int nextRound = ROTATE_STATE_B + 99;
                            ROTATE_STATE_A = nextRound % 128;
                            int roundParity = nextRound % 2;
                            continue;
                        }
                        // After 16 rounds the pair is written at the same positions it was read
                        // from, so output and input stay aligned.
                        decrypted[position.index] = block[0];
                        decrypted[position.index + 1] = block[1];
                        try {
                            Object[] args = {position, position};
                            Object method = ReflectionCache.cache.get(403239919);
                            if (method == null) {
                                char loaderKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveClass(loaderKey,
                                        19 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "", 0) + 174)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(403239919, method);
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop and returns to the outer pair loop; a
                            // failure falls to the unwrap below instead.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // length must not exceed encrypted.length; for example, 24 input chars with length 22
            // keep 22 decrypted chars and drop the last 2.
            out[0] = new String(decrypted, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The isRegistered check comes before bus.register because greenrobot's register throws when a
     * subscriber object is already registered.
     */
    public void register(Object obj) {
        int zero = 2 % 2;
        int next = branchOffset + 73;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[0];
            args[0] = obj.getClass().getSimpleName();
            Timber.d("register: %s", args);
            if (bus.isRegistered(obj)) {
                return;
            }
        } else {
            Timber.d("register: %s", obj.getClass().getSimpleName());
            if (bus.isRegistered(obj)) {
                return;
            }
        }
        // Registration happens only for objects not yet on the bus, so a repeated call just logs
        // and returns.
        bus.register(obj);
        int after = branchOffset + 35;
        branchCounter = after % 128;
        int parity = after % 2;
    }

    /**
     * Unlike register there is no check first; for an object that was never registered, greenrobot
     * logs a warning through the Timber logger instead of throwing.
     */
    public void unregister(Object obj) {
        int zero = 2 % 2;
        int next = branchOffset + 29;
        branchCounter = next % 128;
        int parity = next % 2;
        Timber.d("unregister: %s", obj.getClass().getSimpleName());
        bus.unregister(obj);
        int after = branchOffset + 11;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both parity branches log the same line, so the counter update never changes what is posted.
     */
    public void post(Object obj) {
        int zero = 2 % 2;
        int next = branchCounter + 125;
        branchOffset = next % 128;
        if (next % 2 == 0) {
            Timber.d("POST: %s", obj.getClass().getSimpleName());
        } else {
            Timber.d("POST: %s", obj.getClass().getSimpleName());
        }
        // The event goes to subscribers of its type on the shared default bus; a subscriber's
        // exception is logged, not thrown back here.
        bus.post(obj);
    }

    /**
     * The counter updates before and after do not affect the returned value, which comes straight
     * from the bus.
     */
    public boolean isRegistered(Object obj) {
        int zero = 2 % 2;
        int next = branchCounter + 31;
        branchOffset = next % 128;
        int parity = next % 2;
        boolean registered = bus.isRegistered(obj);
        int after = branchCounter + 103;
        branchOffset = after % 128;
        int afterParity = after % 2;
        return registered;
    }

    /**
     * EventBus_.getInstance_ returns a subtype of this class, and on the even-parity path that
     * instance is returned as is.
     */
    public static EventBus getInstance(Context context) {
        int zero = 2 % 2;
        int next = branchOffset + 23;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            EventBus_.getInstance_(context);
            ((Object) null).hashCode();
            throw null;
        }
        EventBus_ instance = EventBus_.getInstance_(context);
        int after = branchOffset + 75;
        branchCounter = after % 128;
        int parity = after % 2;
        return instance;
    }

    /**
     * Bytes are built by subtraction: the first is seed * 2 + 114, and each next one subtracts
     * table[index], starting at index 4 - offset * 2. When length is 0, size is 1 and the loop
     * returns before reading the table.
     */
    private static String decodeMethodName(byte length, byte offset, short seed) {
        byte[] table = NAME_TABLE_C;
        int size = length * 3 + 1;
        int index = 4 - offset * 2;
        int value = seed * 2 + 114;
        byte[] chars = new byte[size];
        int pos;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            chars[pos] = (byte) value;
            if (nextPos == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte b
                // becomes the char b & 0xff.
                return new String(chars, 0);
            }
            byte delta = table[index];
            index++;
            pos = nextPos;
            value = -delta + value;
        }
    }

    /**
     * The output has length + 20 bytes, and the first one is seed * 2 + 65. Each further byte adds
     * 6 minus the next table delta, starting at index 23 - offset * 19; for example, offset 1
     * starts at index 4.
     */
    private static void decodeFieldName(int offset, byte seed, short length, Object[] out) {
        int value = seed * 2 + 65;
        int index = 23 - offset * 19;
        byte[] table = NAME_TABLE_A;
        byte[] chars = new byte[length + 20];
        int last = length + 19;
        int pos = -1;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = -1;
            value = value + -index + 6;
            index = nextIndex;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value + -delta + 6;
        }
    }

    /**
     * The size is 52 - length * 32, so only lengths 0 and 1 give a non-negative array, of 52 or 20
     * bytes. Reading starts at index 55 - offset * 51, for example 4 when offset is 1.
     */
    private static void decodeReflectionName(int offset, byte length, byte seed, Object[] out) {
        int index = 55 - offset * 51;
        int value = seed * 32 + 67;
        byte[] table = NAME_TABLE_D;
        int size = 52 - length * 32;
        byte[] chars = new byte[size];
        done: {
            int delta;
            int pos;
            if (table == null) {
                delta = size;
                pos = 0;
            } else {
                int current = 0;
                pos = current + 1;
                chars[current] = (byte) value;
                if (pos == size) {
                    break done;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                // Each byte after the first is the previous value plus the next table delta minus
                // 14, truncated to a byte.
                value = value + delta - 14;
                int current = pos;
                pos = current + 1;
                chars[current] = (byte) value;
                if (pos == size) {
                    break;
                }
                delta = table[index];
            }
        }
        out[0] = new String(chars, 0);
    }

    /**
     * Because the cast to T is erased at run time, a checked throwable passes unchecked. The
     * RuntimeException return type lets callers write throw sneakyThrow(x), though nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
