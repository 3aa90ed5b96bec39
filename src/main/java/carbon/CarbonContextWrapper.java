/*
 * Wraps an Android Context so that resource lookups go to a CarbonResources instance and layout
 * inflation uses an inflater bound to the wrapper, and runs a two-stage reflective check when a
 * base context is attached. wrap adds at most one layer of wrapping, while getResources and
 * getSystemService hand out the wrapper's own objects. Each check stage has two paths: it reuses a
 * result kept in a static field of a resolved class while a stored value is inside its window, or
 * it recomputes the result and stores it with a fresh value. Either way, the stage then compares
 * two int slots of the result array. Names used for reflection are rebuilt at run time by three
 * private decoders, and Method and Constructor objects are memoised in ReflectionCache.cache under
 * fixed int keys. Two static counters, stepped modulo 128 by wrap and the overridden methods, are
 * shared by all calls, and their parity picks branches.
 */
package carbon;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.internal.vision.zzjt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.DecodeState;
import guard.ReflectionCache;

import pl.draribex.foapp.data.R;

/**
 * Each instance owns one CarbonResources, made in the constructor, and one LayoutInflater, made on
 * first request; every other field is static and shared by all instances.
 */
public class CarbonContextWrapper extends ContextWrapper {
    /**
     * Delta table read by decodeFieldName; attachBaseContext also reads entries 14, 16 and 50 of
     * it directly to form the seeds it passes to that decoder.
     */
    private static final byte[] fieldNameTable;
    private static final int firstValue;
    /**
     * Delta table read by decryptName; decodeString also uses its length as the start seed for one
     * helper-name lookup.
     */
    private static final byte[] nameTable = {};
    private static final int secondValue;
    /**
     * decodeString XORs each of these three values with one shared 64-bit constant and folds the
     * results into the mask applied to every decoded character.
     */
    private static long firstValueReversed;
    private static int secondValueReversed;
    private static char thirdValueReversed;
    /**
     * twoHundred and twoHundredAndOne are stepping counters kept in 0..127: each step adds a
     * constant to one of them and stores the sum modulo 128 in the other. The parity of a step
     * chooses between branches in getSystemService and attachBaseContext.
     */
    private static int twoHundred;
    private static int twoHundredAndOne;
    /**
     * decodeString reads decodeCounter, adds a constant and stores the result modulo 128 in
     * decodeCounterMod.
     */
    private static int decodeCounter;
    private static int decodeCounterMod;
    /**
     * Null until the first layout_inflater request in getSystemService; after that the same clone
     * is returned every time, so each wrapper hands out a single inflater.
     */
    private LayoutInflater inflater;
    /**
     * Built once in the constructor; getResources returns it in place of the base context's
     * resources.
     */
    private CarbonResources resources;

    /**
     * Private, so instances come only from wrap. super.getResources() is used here rather than
     * getResources() because the override returns this.resources, which is still null while it is
     * being built.
     */
    private CarbonContextWrapper(Context context) {
        super(context);
        this.resources = new CarbonResources(this, getAssets(), super.getResources().getDisplayMetrics(), super.getResources().getConfiguration());
    }

    /**
     * Returns the context unchanged when it is already a CarbonContextWrapper or a
     * CarbonContextThemeWrapper, so repeated calls never stack wrappers; otherwise it returns a
     * new wrapper around it. Example: wrap(wrap(ctx)) yields the same object as wrap(ctx).
     */
    public static Context wrap(Context context) {
        int i = 2 % 2;
        // Counter step: starting from twoHundred at its initial 0, step is 113, so
        // twoHundredAndOne becomes 113 % 128 = 113.
        int step = twoHundred + 113;
        twoHundredAndOne = step % 128;
        int parity = step % 2;
        if (!(context instanceof CarbonContextWrapper) && !(context instanceof CarbonContextThemeWrapper)) {
            CarbonContextWrapper carbonContextWrapper = new CarbonContextWrapper(context);
            // Second step, taken only when a new wrapper is made: with twoHundredAndOne at 113 the
            // sum is 230, so twoHundred becomes 230 % 128 = 102.
            int next = twoHundredAndOne + 117;
            twoHundred = next % 128;
            int nextParity = next % 2;
            return carbonContextWrapper;
        }
        return context;
    }

    /**
     * Returns the CarbonResources built in the constructor, so every resource lookup through this
     * wrapper goes through it. Both counter steps start from one read of twoHundredAndOne, and the
     * second write to twoHundred replaces the first.
     */
    @Override
    public Resources getResources() {
        int i = 2 % 2;
        int counter = twoHundredAndOne;
        int step = counter + 47;
        twoHundred = step % 128;
        int parity = step % 2;
        CarbonResources resources = this.resources;
        int next = counter + 31;
        twoHundred = next % 128;
        int nextParity = next % 2;
        return resources;
    }

    /**
     * Serves layout_inflater from a cached clone bound to this wrapper, so views inflated through
     * it see this context and its resources; every other service name goes to the base context.
     */
    @Override
    public Object getSystemService(String name) {
        int i = 2 % 2;
        int step = twoHundredAndOne + 75;
        twoHundred = step % 128;
        if (step % 2 != 0) {
            "layout_inflater".equals(name);
            ((Object) null).hashCode();
            throw null;
        }
        // The clone is taken from the base context's inflater with cloneInContext(this);
        // LayoutInflater.from(this) would call back into this same method while the field is still
        // null.
        if ("layout_inflater".equals(name)) {
            if (this.inflater == null) {
                int next = twoHundred + 85;
                twoHundredAndOne = next % 128;
                if (next % 2 == 0) {
                    this.inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                    int crash = 16 / 0;
                } else {
                    this.inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                }
            }
            return this.inflater;
        }
        // Any other name is answered by the base context through ContextWrapper.
        Object systemService = super.getSystemService(name);
        int next = twoHundredAndOne + 95;
        twoHundred = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return systemService;
    }

    /**
     * Attaches the platform base context first and then runs the check. Exceptions from reflective
     * calls are caught into failure, and after the labelled block the cause is unwrapped and
     * rethrown, so the underlying error escapes rather than InvocationTargetException. The outer
     * catch sends everything through rethrow, so checked throwables leave this method without
     * being declared.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        try {
            int i = 2 % 2;
            // Called before anything else, so the wrapper already has a base context when this is
            // passed to the reflective call further down.
            super.attachBaseContext(newBase);
            // The lookup arguments come from platform calls with fixed inputs.
            // View.getDefaultSize(0, 0) is 0, the tap timeout shifted right by 16 is 0, and
            // AudioTrack.getMaxVolume() is positive, so this call passes 4233, 17 and 485.
            char stateKey = (char) (View.getDefaultSize(0, 0) + 4233);
            int stateLength = (ViewConfiguration.getTapTimeout() >> 16) + 17;
            float maxVolume = AudioTrack.getMaxVolume();
            Class stateClass = (Class) ReflectionCache.resolve(stateKey, stateLength,
                    486 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            // table aliases the static fieldNameTable. The same three seed layouts recur below:
            // entries 50, 50 and 16 for the stored-value field, 16, 50 and 50|0x11 for the result
            // field, and -14, 16 and 50 for stage two.
            byte[] table = fieldNameTable;
            byte low = (byte) table[50];
            byte high = (byte) table[16];
            Object[] timestampName = new Object[1];
            decodeFieldName(low, (byte) low, high, timestampName);
            long timestamp = stateClass.getField((String) timestampName[0]).getLong(null);
            Throwable failure;
            // Labelled blocks stand in for jumps. break checked goes to the comparison with
            // checkResult filled in, and break failed goes to the rethrow at the end with the
            // caught throwable in failure.
            failed: {
                Object[] checkResult;
                checked: {
                    // A stored value of -1 is treated as "nothing stored" and sends control
                    // straight to the recompute path.
                    if (timestamp != -1L) {
                        int step = twoHundred + 5;
                        twoHundredAndOne = step % 128;
                        int parity = step % 2;
                        // Reuse window: the stored value plus a large fixed span. The cached
                        // result is used while the decoded method's current return value is at
                        // most this.
                        long deadline = timestamp + 4611686018427387892L;
                        char[] classSeed = {};
                        // The application is obtained by invoking
                        // ActivityThread.currentApplication reflectively; the key is its
                        // package-name length minus 21, so it depends on the installed package.
                        char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 21);
                        // substring(0, 3).length() is 3 whenever the string has at least three
                        // characters, so this offset is 0. A shorter string makes substring throw
                        // StringIndexOutOfBoundsException out of this method.
                        int classOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.format_duration_no_h_ms_with_names_offline).substring(0, 3).length()
                                - 3;
                        char[] classKeyChars = {};
                        char[] classData = {};
                        Object[] className = new Object[1];
                        // Rebuilds the name of a class whose static no-argument method supplies
                        // the value compared with the deadline.
                        decodeString(classSeed, classKey, classOffset, classKeyChars, classData, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        char[] methodSeed = {};
                        // substring(0, 1).length() is 1 for any non-empty string, so the key is
                        // 33357.
                        char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(lt.go3.android.mobile.R.string.smc_lang_ks).substring(0, 1)
                                .length() + 33356);
                        // ImageFormat.getBitsPerPixel(0), for the unknown format, returns -1,
                        // which makes this 1800286924.
                        int methodOffset = 1800286923 - ImageFormat.getBitsPerPixel(0);
                        char[] methodKeyChars = {};
                        char[] methodData = {};
                        Object[] methodName = new Object[1];
                        decodeString(methodSeed, methodKey, methodOffset, methodKeyChars, methodData, methodName);
                        // Equality still counts as inside the window; in that case the stored
                        // result is read back and checked instead of being recomputed.
                        if (deadline >= (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                            // Same arguments as the first lookup: argb of all zeros is 0,
                            // lastIndexOf on an empty string is -1, and the packed group of 0 is
                            // 0, giving 4233, 17 and 485.
                            Class holderClass = (Class) ReflectionCache.resolve((char) (Color.argb(0,
                                    0, 0, 0) + 4233), TextUtils.lastIndexOf("", '0', 0) + 18,
                                    ExpandableListView.getPackedPositionGroup(0L) + 485);
                            byte nameHigh = (byte) table[16];
                            byte nameLow = (byte) table[50];
                            Object[] resultName = new Object[1];
                            decodeFieldName(nameHigh, nameLow, (byte) (nameLow | 0x11), resultName);
                            Object storedResult = holderClass.getField((String) resultName[0]).get(null);
                            try {
                                // The stored result and the id 980240405 go to a static method
                                // found by name. The same id is the last argument of the recompute
                                // call below, and the returned array becomes checkResult.
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 980240405;
                                args[0] = storedResult;
                                // The method is looked up by name only on a cache miss and then
                                // kept under this key. The same key and signature are used again
                                // at the call site after a successful comparison.
                                Object cached = ReflectionCache.cache.get(446994565);
                                if (cached == null) {
                                    // lastIndexOf on an empty string is -1, so the key is 0. A
                                    // positive elapsed CPU time gives a third argument of 1952,
                                    // matching the second site.
                                    char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    int lookupLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 23;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    cached = ((Class) ReflectionCache.resolve(lookupKey, lookupLength,
                                            1953 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(446994565, cached);
                                }
                                // An InvocationTargetException from this call is caught below and
                                // unwrapped at the end of the method.
                                checkResult = (Object[]) ((Method) cached).invoke(null, args);
                                break checked;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // Recompute path, reached when nothing is stored or the deadline has passed.
                    // The class key adds the app's targetSdkVersion, so the decoded name depends
                    // on the build's target level.
                    char[] classSeed = {};
                    char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 21686);
                    // substring(0, 4).length() - 4 is 0 for any string of four or more characters.
                    int classOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.settings_autoAdaptiveLabel).substring(0, 4).length() - 4;
                    char[] classKeyChars = {};
                    char[] classData = {};
                    Object[] className = new Object[1];
                    decodeString(classSeed, classKey, classOffset, classKeyChars, classData, className);
                    Class<?> counterClass = Class.forName((String) className[0]);
                    char[] methodSeed = {};
                    char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 16544);
                    // Same pattern: a one-character prefix length minus 1 gives 0 for a non-empty
                    // string.
                    int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(lt.go3.android.mobile.R.string.smc_lang_kj).substring(0, 1).length() - 1;
                    char[] methodKeyChars = {};
                    char[] methodData = {};
                    Object[] methodName = new Object[1];
                    decodeString(methodSeed, methodKey, methodOffset, methodKeyChars, methodData, methodName);
                    // The decoded method takes one Object and is called with this wrapper; its int
                    // result feeds the fresh computation as the first argument.
                    int intValue = (Integer) counterClass.getMethod((String) methodName[0], Object.class).invoke(null, this);
                    Object token;
                    // A token is built through a single-int constructor. The Constructor is
                    // memoised under its own key, but a new instance is created on every
                    // recompute.
                    try {
                        Object[] tokenArgs = {1516402505};
                        Object cached = ReflectionCache.cache.get(682575958);
                        if (cached == null) {
                            float currentMaxVolume = AudioTrack.getMaxVolume();
                            // With a positive maximum volume the key is 0. getTrimmedLength of an
                            // empty string is 0, so the length is 12, and a non-negative thread
                            // time gives 473.
                            char tokenKey = (char) ((currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1) - 1);
                            int tokenLength = 12 - TextUtils.getTrimmedLength("");
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            cached = ((Class) ReflectionCache.resolve(tokenKey, tokenLength,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 472))
                                    .getDeclaredConstructor(int.class);
                            ReflectionCache.cache.put(682575958, cached);
                        }
                        token = ((Constructor) cached).newInstance(tokenArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Computes a fresh result array from the int, 0, the token and the same id
                    // used on the cached path.
                    checkResult = zzjt.coroutineCreation$331c04(intValue, 0, token, 980240405);
                    // The fresh result is stored before the comparison, so a later attach inside
                    // the window can reuse it.
                    Class holderClass = (Class) ReflectionCache.resolve((char) (KeyEvent.normalizeMetaState(0)
                            + 4233), 17 - View.getDefaultSize(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 486);
                    byte nameHigh = (byte) table[16];
                    byte nameLow = (byte) table[50];
                    Object[] resultName = new Object[1];
                    decodeFieldName(nameHigh, nameLow, (byte) (nameLow | 0x11), resultName);
                    // Writes the fresh result into the field that the cached path reads at the
                    // top.
                    holderClass.getField((String) resultName[0]).set(null, checkResult);
                    long longValue;
                    // Reads the current value through a second decoded class and method. Any
                    // exception here becomes a RuntimeException with no message or cause.
                    try {
                        char[] clockSeed = {};
                        // A six-character prefix length minus 6 is 0, so the key is 0; the offset
                        // is targetSdkVersion minus 34.
                        char clockKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(R.string.settings_textPickerLabel).substring(0, 6).length()
                                - 6);
                        int clockOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34;
                        char[] clockKeyChars = {};
                        char[] clockData = {};
                        Object[] clockClassName = new Object[1];
                        decodeString(clockSeed, clockKey, clockOffset, clockKeyChars, clockData, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        char[] clockMethodSeed = {};
                        char clockMethodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4)
                                .codePointAt(0) + 33320);
                        // 1 plus 1800286923 gives 1800286924, the same offset the cached path's
                        // method name gets from getBitsPerPixel.
                        int clockMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(lt.go3.android.mobile.R.string.smc_lang_ks).substring(0, 1).length()
                                + 1800286923;
                        char[] clockMethodKeyChars = {};
                        char[] clockMethodData = {};
                        Object[] clockMethodName = new Object[1];
                        decodeString(clockMethodSeed, clockMethodKey, clockMethodOffset, clockMethodKeyChars,
                                clockMethodData, clockMethodName);
                        longValue = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                    } catch (Exception thrown) {
                        throw new RuntimeException();
                    }
                    // The stamp records the value at which this result was computed, which opens a
                    // new reuse window measured from it.
                    Long timestampValue = longValue;
                    // lastIndexOf on an empty string is -1, so the key is 4233. red(0) is 0, so
                    // the length is 17, and a positive zoom timeout gives 485: the same arguments
                    // as the stored-value lookup.
                    char stampKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 4234);
                    int stampLength = 17 - Color.red(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class stampClass = (Class) ReflectionCache.resolve(stampKey, stampLength,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 484);
                    byte stampLow = (byte) table[50];
                    byte stampHigh = (byte) table[16];
                    Object[] stampName = new Object[1];
                    decodeFieldName(stampLow, (byte) stampLow, stampHigh, stampName);
                    stampClass.getField((String) stampName[0]).set(null, timestampValue);
                    int next = twoHundred + 93;
                    twoHundredAndOne = next % 128;
                    int nextParity = next % 2;
                }
                // Comparison shared by both paths: slots 0 and 1 each hold a one-element int
                // array, and the stage passes only when the two values are equal. Example: {7} and
                // {7} continue, while {7} and {9} go to the mismatch path at the end.
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual == expected) {
                    // On a match, slot 3's value is passed together with the whole array to the
                    // method cached under the first key; its return value is not used.
                    int resultCode = ((int[]) checkResult[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = resultCode;
                        args[0] = checkResult;
                        Object cached = ReflectionCache.cache.get(446994565);
                        if (cached == null) {
                            // The packed position of group 0 is 0, so the key is 0. The jump-tap
                            // timeout shifted by 16 is 0, giving length 23, and a minimum volume
                            // of 0 gives 1952, as at the first site.
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char lookupKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int lookupLength = 23 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            cached = ((Class) ReflectionCache.resolve(lookupKey, lookupLength,
                                    1952 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(446994565, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Counter parity decides whether the second stage runs.
                    int step = twoHundredAndOne + 123;
                    twoHundred = step % 128;
                    if (step % 2 == 0) {
                        // Stage two mirrors stage one with its own class, its own name seeds and
                        // the id 319310511. The arguments here are 46043, green(0) + 16 = 16, and
                        // 419 minus -1 = 420.
                        Class secondStateClass = (Class) ReflectionCache.resolve((char) (46043
                                - KeyEvent.normalizeMetaState(0)), Color.green(0) + 16,
                                419 - TextUtils.indexOf("", '0', 0));
                        byte secondLow = (byte) table[50];
                        byte secondHigh = (byte) table[16];
                        Object[] secondTimestampName = new Object[1];
                        decodeFieldName(secondLow, (byte) secondLow, secondHigh, secondTimestampName);
                        long secondTimestamp = secondStateClass.getField((String) secondTimestampName[0]).getLong(null);
                        Object[] secondResult;
                        secondChecked: {
                            if (secondTimestamp != -1L) {
                                int secondStep = twoHundred + 119;
                                twoHundredAndOne = secondStep % 128;
                                int secondParity = secondStep % 2;
                                // This stage's window is only 1947 units past the stored value.
                                // Example: a stored 5000 gives a deadline of 6947; a current value
                                // of 6947 still reuses the result, while 6948 recomputes it.
                                long secondDeadline = secondTimestamp + 1947L;
                                char[] classSeed = {};
                                // The key-repeat timeout and pressed-state duration shifted right
                                // by 16 are 0 for the platform defaults, so the key and offset are
                                // both 0.
                                char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int classOffset = ViewConfiguration.getPressedStateDuration() >> 16;
                                char[] classKeyChars = {};
                                char[] classData = {};
                                Object[] className = new Object[1];
                                decodeString(classSeed, classKey, classOffset, classKeyChars, classData, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                char[] methodSeed = {};
                                char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getApplicationInfo().targetSdkVersion + 33323);
                                int methodOffset = 1800286924 - KeyEvent.getDeadChar(0, 0);
                                char[] methodKeyChars = {};
                                char[] methodData = {};
                                Object[] methodName = new Object[1];
                                decodeString(methodSeed, methodKey, methodOffset, methodKeyChars, methodData, methodName);
                                if (secondDeadline >= (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                                    Class holderClass = (Class) ReflectionCache.resolve((char) (TextUtils.indexOf("",
                                            '0', 0, 0) + 46044), 16 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 420);
                                    // Seeds for the stage-two names: negated entry 14, entry 16
                                    // and entry 50.
                                    byte nameFlag = (byte) -table[14];
                                    byte nameHigh = (byte) table[16];
                                    byte nameLow = (byte) table[50];
                                    Object[] resultName = new Object[1];
                                    decodeFieldName(nameFlag, nameHigh, nameLow, resultName);
                                    Object storedResult = holderClass.getField((String) resultName[0]).get(null);
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        // The stored result is checked by a method named
                                        // coroutineCreation, memoised under a key that the report
                                        // sites below share.
                                        args[1] = 319310511;
                                        args[0] = storedResult;
                                        Object cached = ReflectionCache.cache.get(-1051005431);
                                        if (cached == null) {
                                            cached = ((Class) ReflectionCache.resolve((char) (ViewConfiguration.getMaximumFlingVelocity()
                                                    >> 16), 27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                    Color.blue(0) + 1907))
                                                    .getMethod("coroutineCreation", Object[].class, int.class,
                                                    int.class);
                                            ReflectionCache.cache.put(-1051005431, cached);
                                        }
                                        secondResult = (Object[]) ((Method) cached).invoke(null, args);
                                        break secondChecked;
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                }
                            }
                            // The key uses the code point at index 15 of the package name, so a
                            // package name shorter than 16 characters makes codePointAt throw.
                            char[] classSeed = {};
                            char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(15) + 21611);
                            int classOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.settings_disabledSubtitlesLabel).substring(0, 4)
                                    .codePointAt(0) - 66;
                            char[] classKeyChars = {};
                            char[] classData = {};
                            Object[] className = new Object[1];
                            decodeString(classSeed, classKey, classOffset, classKeyChars, classData, className);
                            Class<?> counterClass = Class.forName((String) className[0]);
                            char[] methodSeed = {};
                            // The resource integer, with the bits in 0x800006 cleared, plus 16577
                            // gives the key.
                            char methodKey = (char) ((((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getInteger(R.integer.slideEdgeEnd) & ~0x800006) + 16577);
                            int methodOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(15) - 109;
                            char[] methodKeyChars = {};
                            char[] methodData = {};
                            Object[] methodName = new Object[1];
                            decodeString(methodSeed, methodKey, methodOffset, methodKeyChars, methodData, methodName);
                            // Same one-Object method shape as in stage one, again called with this
                            // wrapper.
                            int intValue = (Integer) counterClass.getMethod((String) methodName[0], Object.class).invoke(null, this);
                            try {
                                // The fresh result comes from a static three-int factory whose
                                // name is rebuilt by decodeFieldName. The id goes last here,
                                // whereas the cached-path call passes it second.
                                Object[] args = new Object[3];
                                args[2] = 319310511;
                                args[1] = 0;
                                args[0] = intValue;
                                Object cached = ReflectionCache.cache.get(-824874752);
                                if (cached == null) {
                                    // The key is 46043. The length is 16 when the maximum drawing
                                    // cache size is under 16 MiB, and a positive global-action
                                    // timeout gives 420.
                                    char factoryKey = (char) (46043 - Color.red(0));
                                    int factoryLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class factoryClass = (Class) ReflectionCache.resolve(factoryKey, factoryLength,
                                            421
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte factoryLow = (byte) table[50];
                                    byte factoryHigh = (byte) table[16];
                                    Object[] factoryName = new Object[1];
                                    decodeFieldName(factoryLow, (byte) factoryLow, factoryHigh, factoryName);
                                    cached = factoryClass.getMethod((String) factoryName[0], int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-824874752, cached);
                                }
                                secondResult = (Object[]) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // getBitsPerPixel(0) is -1, so the key is 46043.
                            // convertQuartSecToDecDegrees(0) is 0, giving length 16, and a
                            // long-press timeout below 65536 ms keeps the third argument at 420.
                            char holderKey = (char) (ImageFormat.getBitsPerPixel(0) + 46044);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class holderClass = (Class) ReflectionCache.resolve(holderKey,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 16, 420 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte nameFlag = (byte) -table[14];
                            byte nameHigh = (byte) table[16];
                            byte nameLow = (byte) table[50];
                            Object[] resultName = new Object[1];
                            decodeFieldName(nameFlag, nameHigh, nameLow, resultName);
                            // Stores the fresh stage-two result where its cached path reads it.
                            holderClass.getField((String) resultName[0]).set(null, secondResult);
                            long longValue;
                            try {
                                char[] clockSeed = {};
                                // resolveSizeAndState(0, 0, 0) and getOffsetAfter on an empty
                                // string are both 0, so the key and offset are 0.
                                char clockKey = (char) View.resolveSizeAndState(0, 0, 0);
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                char[] clockKeyChars = {};
                                char[] clockData = {};
                                Object[] clockClassName = new Object[1];
                                decodeString(clockSeed, clockKey, offsetAfter, clockKeyChars, clockData, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                char[] clockMethodSeed = {};
                                char clockMethodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(R.string.format_duration_no_h_ms_with_names_offline)
                                        .substring(0, 3).length() + 33354);
                                int clockMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(lt.go3.android.mobile.R.string.smc_lang_kj)
                                        .substring(0, 1).codePointAt(0) + 1800286849;
                                char[] clockMethodKeyChars = {};
                                char[] clockMethodData = {};
                                Object[] clockMethodName = new Object[1];
                                decodeString(clockMethodSeed, clockMethodKey, clockMethodOffset, clockMethodKeyChars,
                                        clockMethodData, clockMethodName);
                                longValue = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                            } catch (Exception thrown) {
                                throw new RuntimeException();
                            }
                            Long secondTimestampValue = longValue;
                            // Thread priorities run from -20 to 19, so priority plus 20 shifted
                            // right by 6 is 0 and the key is 46043.
                            char stampKey = (char) (46043 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            int stampLength = KeyEvent.getDeadChar(0, 0) + 16;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class stampClass = (Class) ReflectionCache.resolve(stampKey, stampLength,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 419);
                            byte stampLow = (byte) table[50];
                            byte stampHigh = (byte) table[16];
                            Object[] stampName = new Object[1];
                            decodeFieldName(stampLow, (byte) stampLow, stampHigh, stampName);
                            // Stamps stage two with the new value, which opens its 1947-unit
                            // window.
                            stampClass.getField((String) stampName[0]).set(null, secondTimestampValue);
                        }
                        // Uses the same slot 0 and slot 1 layout as the stage-one comparison.
                        int secondExpected = ((int[]) secondResult[1])[0];
                        int secondActual = ((int[]) secondResult[0])[0];
                        if (secondActual == secondExpected) {
                            // Counter parity picks the slot that supplies the report code and
                            // whether 1 or 0 is passed as the third argument.
                            int branchStep = twoHundred + 55;
                            twoHundredAndOne = branchStep % 128;
                            if (branchStep % 2 == 0) {
                                int reportCode = ((int[]) secondResult[88])[0];
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 1;
                                    args[1] = reportCode;
                                    args[0] = secondResult;
                                    Object cached = ReflectionCache.cache.get(-1051005431);
                                    if (cached == null) {
                                        // axisFromString("") is -1, so the key is 0. A positive
                                        // maximum volume gives length 27 and the scroll delay
                                        // shifted by 16 gives 1907: the same arguments as the
                                        // stage-two cached-path lookup.
                                        char reportKey = (char) (-1 - MotionEvent.axisFromString(""));
                                        float currentMaxVolume = AudioTrack.getMaxVolume();
                                        cached = ((Class) ReflectionCache.resolve(reportKey,
                                                (currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1) + 26,
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1907))
                                                .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                        ReflectionCache.cache.put(-1051005431, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            } else {
                                // Other parity: the report code comes from slot 9 and the third
                                // argument is 0.
                                int reportCode = ((int[]) secondResult[9])[0];
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = reportCode;
                                    args[0] = secondResult;
                                    Object cached = ReflectionCache.cache.get(-1051005431);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.resolve((char) (ViewConfiguration.getScrollBarFadeDuration()
                                                >> 16), Color.blue(0) + 27,
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1907))
                                                .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                        ReflectionCache.cache.put(-1051005431, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                        } else {
                            // Stage-two mismatch: slots 2 through 8 are each cast to String before
                            // the report call with slot 9.
                            List list = new ArrayList<>();
                            list.add((String) secondResult[2]);
                            list.add((String) secondResult[3]);
                            list.add((String) secondResult[4]);
                            list.add((String) secondResult[5]);
                            list.add((String) secondResult[6]);
                            list.add((String) secondResult[7]);
                            list.add((String) secondResult[8]);
                            Toast.makeText(null, secondActual / ((secondActual - 1) * secondActual % 2), 0).show();
                            int reportCode = ((int[]) secondResult[9])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = reportCode;
                                args[0] = secondResult;
                                Object cached = ReflectionCache.cache.get(-1051005431);
                                if (cached == null) {
                                    // getGidForName("") returns -1 for an unknown name, so the key
                                    // is 0. Absolute gravity of 0 and the trimmed length of an
                                    // empty string are both 0, giving 27 and 1907 again.
                                    cached = ((Class) ReflectionCache.resolve((char) (android.os.Process.getGidForName("")
                                            + 1), Gravity.getAbsoluteGravity(0, 0) + 27,
                                            TextUtils.getTrimmedLength("") + 1907))
                                            .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(-1051005431, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        // Final counter step before the only return in this method.
                        int finalStep = twoHundredAndOne + 15;
                        twoHundred = finalStep % 128;
                        int finalParity = finalStep % 2;
                        return;
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class secondStateClass = (Class) ReflectionCache.resolve((char) ((packedPositionForChild
                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 46044),
                            16 - KeyEvent.keyCodeFromString(""), View.getDefaultSize(0, 0) + 420);
                    byte secondLow = (byte) table[50];
                    byte secondHigh = (byte) table[16];
                    Object[] secondTimestampName = new Object[1];
                    decodeFieldName(secondLow, (byte) secondLow, secondHigh, secondTimestampName);
                    secondStateClass.getField((String) secondTimestampName[0]).getLong(null);
                    throw null;
                }
                // Stage-one mismatch: slot 2 is cast to String, then a RuntimeException whose
                // message is slot 0's value is created reflectively and thrown. Its own catch sees
                // a null cause and rethrows it unchanged.
                new ArrayList<>().add((String) checkResult[2]);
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
            // Reached only through break failed. An InvocationTargetException's cause is the
            // exception raised inside the invoked method, so that cause is thrown when present,
            // and the caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a name byte by byte. The first byte is 99 minus twice valueSeed, and each later byte
     * is the previous one plus the table entry at an advancing index plus 5. The length is 21
     * minus four times lengthSeed, and reading starts at index 20 times offsetSeed plus 4.
     * Example: lengthSeed 4 and offsetSeed 0 give five bytes, the second being the first plus
     * table[4] plus 5. The hibyte-0 String constructor maps each byte to the char with the same
     * unsigned value.
     */
    private static void decodeFieldName(byte offsetSeed, int lengthSeed, short valueSeed, Object[] out) {
        int initial = 99 - valueSeed * 2;
        byte[] table = fieldNameTable;
        // lengthSeed 5 gives a single byte; larger values give a zero or negative length, and then
        // the allocation or the first write throws.
        int length = 21 - lengthSeed * 4;
        int current = offsetSeed * 20 + 4;
        byte[] chars = new byte[length];
        done: {
            int index;
            int delta;
            int written;
            // Without a table, the loop starts from the offset itself, with the length as the
            // first delta and nothing written yet.
            if (table == null) {
                index = current;
                delta = length;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                chars[slot] = (byte) initial;
                // A one-byte name stops here, before any table entry is read.
                if (written == length) {
                    break done;
                }
                delta = table[current];
                index = current;
                current = initial;
            }
            while (true) {
                index++;
                int slot = written;
                current = current + delta + 5;
                written = slot + 1;
                // The (byte) cast keeps only the low 8 bits, so sums above 127 wrap.
                chars[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = table[index];
            }
        }
        out[0] = new String(chars, 0);
    }

    // Rebuilds a string from the seed and key arrays, mixing each character through reflectively resolved helpers.
    private static void decodeString(char[] seed, char key, int offset, char[] keyChars, char[] data, Object[] out) {
        // Works on private copies of seed and keyChars, so the caller's arrays are left unchanged.
        // key is XORed into the first key and offset is added to the third seed, so seed needs at
        // least three entries and keyChars at least min(data length, 4).
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int seedLength = seed.length;
            char[] seeds = new char[seedLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(seed, 0, seeds, 0, seedLength);
            keys[0] ^= key;
            seeds[2] += (char) offset;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            // The loop runs once per data char and writes exactly one decoded char per pass, at
            // state.index.
            state.index = 0;
            int step = decodeCounter + 53;
            decodeCounterMod = step % 128;
            int parity = step % 2;
            while (state.index < dataLength) {
                int loopStep = decodeCounter + 21;
                decodeCounterMod = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                failed: {
                    int seedIndex;
                    int keyIndex;
                    try {
                        // Two helpers read state and return the seed index and key index for this
                        // pass; both Methods are looked up by decoded name on first use and then
                        // memoised.
                        Object[] stateArgs = {state};
                        Object cached = ReflectionCache.cache.get(648542905);
                        if (cached == null) {
                            char lookupKey = (char) (17977 - (ViewConfiguration.getScrollBarSize() >> 8));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class lookupClass = (Class) ReflectionCache.resolve(lookupKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
                                    297 - ImageFormat.getBitsPerPixel(0));
                            byte nameStart = (byte) 3;
                            byte nameDelta = (byte) (nameStart - 4);
                            cached = lookupClass.getMethod(decryptName(nameStart, nameDelta, (byte) (nameDelta + 1)), Object.class);
                            ReflectionCache.cache.put(648542905, cached);
                        }
                        seedIndex = (Integer) ((Method) cached).invoke(null, stateArgs);
                        Object[] indexArgs = {state};
                        Object indexCached = ReflectionCache.cache.get(-1408447009);
                        if (indexCached == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class indexClass = (Class) ReflectionCache.resolve((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    37 - TextUtils.indexOf("", "", 0, 0), Color.rgb(0, 0, 0) + 16778716);
                            byte indexStart = (byte) 0;
                            byte indexDelta = (byte) (indexStart - 1);
                            indexCached = indexClass.getMethod(decryptName(indexStart, indexDelta, (byte) (indexDelta + 1)), Object.class);
                            ReflectionCache.cache.put(-1408447009, indexCached);
                        }
                        keyIndex = (Integer) ((Method) indexCached).invoke(null, indexArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The key chosen by position modulo 4, times 32718, goes with the seed char to
                    // a helper that also receives state. Its return value is ignored, and
                    // state.value, read a few steps later, becomes the new key.
                    int mixed = keys[state.index % 4] * 32718;
                    char seedChar = seeds[seedIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) seedChar;
                        mixArgs[1] = mixed;
                        mixArgs[0] = state;
                        Object cached = ReflectionCache.cache.get(-751727304);
                        if (cached == null) {
                            Class mixClass = (Class) ReflectionCache.resolve((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 21,
                                    KeyEvent.keyCodeFromString("") + 760);
                            byte mixStart = (byte) nameTable.length;
                            byte mixDelta = (byte) (mixStart - 5);
                            cached = mixClass.getMethod(decryptName(mixStart, mixDelta, (byte) (mixDelta + 1)), Object.class, int.class, int.class);
                            ReflectionCache.cache.put(-751727304, cached);
                        }
                        ((Method) cached).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // A second helper turns the key at keyIndex times 32718, plus the seed char,
                    // into a char that replaces the seed at keyIndex.
                    int keyMix = keys[keyIndex] * 32718;
                    char keySeed = seeds[seedIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) keySeed;
                        charArgs[0] = keyMix;
                        Object cached = ReflectionCache.cache.get(-46525886);
                        if (cached == null) {
                            Class charClass = (Class) ReflectionCache.resolve((char) (41285
                                    - (byte) KeyEvent.getModifierMetaStateMask()),
                                    android.os.Process.getGidForName("") + 24, TextUtils.indexOf("", "", 0) + 1181);
                            byte charStart = (byte) 2;
                            byte charDelta = (byte) (charStart - 3);
                            cached = charClass.getMethod(decryptName(charStart, charDelta, (byte) (charDelta + 1)), int.class, int.class);
                            ReflectionCache.cache.put(-46525886, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Order matters: keys[keyIndex] is read for keyMix before it is overwritten
                    // with state.value, and the overwritten key is the one mixed into the output.
                    seeds[keyIndex] = charValue;
                    keys[keyIndex] = state.value;
                    int position = state.index;
                    char dataChar = data[state.index];
                    // Output char: the new key XOR the data char XOR the three masked static
                    // values; the (char) casts keep the low 16 bits.
                    long mixedValue = keys[keyIndex] ^ dataChar ^ (firstValueReversed ^ 0x44b81d347ee52ca5L);
                    decoded[position] = (char) (int) ((int) (secondValueReversed ^ 0x44b81d347ee52ca5L) ^ mixedValue
                            ^ (char) (int) (thirdValueReversed ^ 0x44b81d347ee52ca5L));
                    state.index++;
                    continue;
                }
                // When any helper fails, the cause of the InvocationTargetException is thrown in
                // its place.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is returned through out[0], the same out-array pattern decodeFieldName
            // uses.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns 1 - 3*count bytes, so count must be 0 or negative. The first byte is 121 minus
     * start, and each later byte adds nameTable[offset + 5], nameTable[offset + 6], and so on.
     * Example: count -1 gives span -3, a four-byte array and last index 3, so four bytes are
     * written before the method returns; count 0 gives one byte and reads no table entry.
     */
    private static String decryptName(short start, short offset, byte count) {
        int current = 121 - start;
        int index = offset + 4;
        byte[] table = nameTable;
        int span = count * 3;
        byte[] chars = new byte[1 - span];
        int last = 0 - span;
        int position = -1;
        // Without a table, the first byte is last plus the start index instead.
        if (table == null) {
            current = last + index;
            position = -1;
        }
        while (true) {
            position++;
            chars[position] = (byte) current;
            if (position == last) {
                return new String(chars, 0);
            }
            index++;
            current += table[index];
        }
    }

    /**
     * The generic cast is erased, so the throw lets any Throwable, checked or not, escape without
     * a throws clause. The RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler sees the path end, although the method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class initialisation runs before the first static call, so the tables, masks and
        // counters (starting at 0 and 1) are set before wrap or any decoder runs.
        fieldNameTable = new byte[]{};
        firstValue = 217;
        secondValue = 161;
        firstValueReversed = 4951739901598313637L;
        secondValueReversed = -1806952559;
        thirdValueReversed = '\u2ca5';
        twoHundred = 0;
        twoHundredAndOne = 1;
        decodeCounter = 0;
        decodeCounterMod = 1;
    }
}
