/*
 * Holds the collaborators of an image-loading pipeline on top of the application context and hands
 * them out through getters: a resource pool, a component registry, a view-target factory, an
 * options source, listeners, per-class transition settings, an engine, a value holder and an int
 * boundary. findPosition resolves settings by exact class, then by any assignable key, then by a
 * shared default, and getLockedOptions builds one options object lazily under the instance lock.
 * attachBaseContext runs two reflective check sequences. Each sequence reuses a result cached in a
 * static field while its stored timestamp passes a window test, and otherwise recomputes the
 * result and stores it together with a fresh timestamp. decodeString, decodeName and buildName
 * rebuild the class, method and field names those calls need from keys and byte tables. Most
 * getters also advance the shared static counters flowCounter and flowState.
 */
package internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.draribex.foapp.data.R;
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoDelegateImpl$ensureRegisteredOrCreateAnonymous$2;

/**
 * The instance fields are final and are set only in the constructor, except cachedLock. So after
 * construction the only mutable instance state is that lazily filled options cache, and the other
 * changing state is the set of static counters shared by every instance.
 */
public class ImageLoadContext extends ContextWrapper {
    /**
     * The four key chars are written only by initKeys. decodeString uses firstMixKey and
     * firstArgKey to compute the new value of pair[1], and it uses secondMixKey and secondArgKey
     * to compute the new value of pair[0].
     */
    private static char secondMixKey;
    private static char firstMixKey;
    private static char secondArgKey;
    private static char firstArgKey;
    /**
     * buildName starts from its seed and adds these bytes one at a time, so each output byte is
     * the running sum of the table entries up to that point.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeString advances these two counters once per call and once per round. Nothing it
     * returns depends on them.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * decodeName reads this table, and attachBaseContext takes its decodeName arguments from
     * entries 5, 7, 12, 16 and 30 of it.
     */
    private static final byte[] fieldNameTable;
    private static final int fieldNameSeed;
    /**
     * Each update stores a sum modulo 128, and every increment is positive, so both counters stay
     * in the range 0 to 127.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * One instance is shared by every ImageLoadContext. findPosition returns it whenever no key in
     * the map matches the requested class.
     */
    static final TransitionSettings<?, ?> defaultPosition;
    /**
     * This field stays null until the first getLockedOptions call. After that it is only read, and
     * it is read and written only inside synchronized(this).
     */
    private LoadOptions cachedLock;
    private final ResourcePool resourcePool;
    private final ComponentRegistry registry;
    private final ViewTargetFactory targetFactory;
    /**
     * getLockedOptions uses this only as the source of coroutineBoundary().lock(). It keeps that
     * result and does not call the factory again once the result is non-null.
     */
    private final Glide.accessartificialFrame optionsFactory;
    private final List<LoadListener<Object>> listeners;
    /**
     * The map is keyed by class. findPosition looks up an exact key first and then falls back to
     * any key that is assignable from the requested class.
     */
    private final Map<Class<?>, TransitionSettings<?, ?>> transitionSettings;
    private final LoadEngine engine;
    private final ContextValues values;
    /**
     * boundary() returns this value unchanged. Nothing else in the class reads it.
     */
    private final int boundary;

    static {
        // The seeds and counters are assigned before initKeys and the DefaultTransitionSettings
        // construction run, so everything after them sees set values.
        nameSeed = 61;
        decodeCounter = 0;
        decodeState = 1;
        fieldNameTable = new byte[]{};
        fieldNameSeed = 67;
        flowCounter = 0;
        flowState = 1;
        // This call must come before any decodeString call, because decodeString reads the four
        // key chars that initKeys sets.
        initKeys();
        defaultPosition = new DefaultTransitionSettings<>();
        // flowCounter is 0 at this point, so step is 109 and flowState becomes 109. Because 109 is
        // odd, the branch below is not entered.
        int step = flowCounter + 109;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Each collaborator is stored by reference, so the listener list and the settings map are the
     * caller's own objects. Any later change the caller makes to them is seen by getListeners and
     * findPosition.
     */
    public ImageLoadContext(Context context, ResourcePool resourcePool, ComponentRegistry registry,
            ViewTargetFactory targetFactory, Glide.accessartificialFrame optionsFactory,
            Map<Class<?>, TransitionSettings<?, ?>> transitionSettings, List<LoadListener<Object>> list,
            LoadEngine engine, ContextValues values, int boundary) {
        // The wrapper takes the application context rather than the passed context, so holding an
        // ImageLoadContext does not keep a shorter-lived context such as an Activity reachable.
        super(context.getApplicationContext());
        this.resourcePool = resourcePool;
        this.registry = registry;
        this.targetFactory = targetFactory;
        this.optionsFactory = optionsFactory;
        listeners = list;
        this.transitionSettings = transitionSettings;
        this.engine = engine;
        this.values = values;
        this.boundary = boundary;
    }

    /**
     * Returns the same list instance given to the constructor, not a copy.
     */
    public List<LoadListener<Object>> getListeners() {
        int zero = 2 % 2;
        // For example, if flowState is 109, step is 202 and flowCounter becomes 74. Then next is
        // 74 + 47 = 121, so flowState becomes 121.
        int step = flowState + 93;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<LoadListener<Object>> list = listeners;
        next += 47;
        flowState = next % 128;
        if (next % 2 == 0) {
            int unusedDivision = 22 / 0;
        }
        return list;
    }

    /**
     * Every caller after the first gets the same LoadOptions instance. Synchronizing on this makes
     * concurrent first callers build it only once.
     */
    public LoadOptions getLockedOptions() {
        LoadOptions options;
        synchronized (this) {
            if (cachedLock == null) {
                // If lock() returns null, cachedLock stays null and the next call asks the factory
                // again.
                cachedLock = optionsFactory.coroutineBoundary().lock();
            }
            options = cachedLock;
        }
        return options;
    }

    // Decrypts char pairs in sixteen rounds; each round's mixing runs through a reflectively loaded method.
    private static void decodeString(int length, char[] encoded, Object[] result) {
        // Every Throwable from the rounds or the reflective calls ends up in rethrow, so callers
        // need no throws clause.
        try {
            int zero = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // The buffer has the full encoded size. Only its first length chars become the result.
            char[] decoded = new char[encoded.length];
            holder.index = 0;
            char[] pair = new char[2];
            int step = decodeCounter + 11;
            decodeState = step % 128;
            int parity = step % 2;
            // Two chars are read per step, so the encoded array must have an even length. An odd
            // length makes the read of index + 1 go past the end.
            while (holder.index < encoded.length) {
                pair[0] = encoded[holder.index];
                pair[1] = encoded[holder.index + 1];
                // The sum starts at 58224 and drops by 40503 after each round, as an int. After
                // one round it is 17721, and after two it is -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    attempt: {
                        if (round < 16) {
                            int roundStep = decodeState + 47;
                            decodeCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Java's + binds tighter than ^, so this is (low + sum) ^ ((low << 4)
                            // + k). Casting the key XOR to char keeps only the low 16 bits of the
                            // long.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (firstMixKey ^ 0x5107656c7a55a7bcL);
                            int shifted = low >>> 5;
                            char key = firstArgKey;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // The Method is looked up once and stored under a fixed cache key.
                                // The second half of each round reads the same key, so both halves
                                // call one method.
                                Object method = ReflectionCache.cache.get(-836079844);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                            >> 22) + 29571), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31,
                                            TextUtils.getOffsetBefore("", 0) + 1417);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    // buildName builds a name of count * 4 + 1 bytes. With count 0
                                    // the name is one byte long, and the table is not read.
                                    method = type.getMethod(buildName(first, second, (byte) second), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-836079844, method);
                                }
                                // The reflective result is unboxed as a Character. A different
                                // return type would fail the cast and leave through the catch as
                                // the error.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break attempt;
                            }
                            // pair[1] must be replaced before the second half runs, because the
                            // second half mixes the new high value into its arguments.
                            pair[1] = newHigh;
                            char nextLow = pair[0];
                            // This is the mirror of the first half: the new high value is mixed
                            // with secondMixKey, and the result later updates pair[0].
                            int nextMixed = newHigh + sum ^ (newHigh << 4) + (char) (int) (secondMixKey ^ 0x5107656c7a55a7bcL);
                            int nextShifted = newHigh >>> 5;
                            char nextKey = secondArgKey;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) nextKey;
                                args[2] = nextShifted;
                                args[1] = nextMixed;
                                args[0] = (int) nextLow;
                                Object method = ReflectionCache.cache.get(-836079844);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0,
                                            0) + 29571), -16777185 - Color.rgb(0, 0, 0),
                                            TextUtils.indexOf("", "") + 1417);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(buildName(first, second, (byte) second), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-836079844, method);
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break attempt;
                            }
                            pair[0] = newLow;
                            // The sum changes only after both halves have used it, so within one
                            // round both halves see the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds, the pair is written back at the positions it was
                        // read from.
                        decoded[holder.index] = pair[0];
                        decoded[holder.index + 1] = pair[1];
                        try {
                            // The same holder is passed as both arguments. Nothing else in the
                            // loop changes holder.index, so the outer loop ends only if this call
                            // moves it forward.
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.cache.get(403239919);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("",
                                        0), Color.green(0) + 18, View.MeasureSpec.getSize(0) + 174))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(403239919, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Breaking here leaves the round loop without reaching the error
                            // handling below, so the outer loop moves on to the next pair.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Reflective calls wrap failures in an InvocationTargetException, so the
                    // original cause is thrown when there is one. The wrapper itself is thrown
                    // only when its cause is null.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length must not exceed the encoded length, or the String constructor throws an index
            // exception.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lookup order: exact key, then any key whose class is a supertype or interface of type, then
     * defaultPosition. For example, a request for BitmapDrawable with only Drawable registered
     * misses the exact lookup and gets the Drawable settings.
     */
    public <T> TransitionSettings<?, T> findPosition(Class<T> type) {
        int zero = 2 % 2;
        TransitionSettings position = transitionSettings.get(type);
        if (position == null) {
            // The scan does not stop at the first match. When several keys are assignable, the one
            // reached last in the map's iteration order wins.
            Iterator iterator = transitionSettings.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((Class) entry.getKey()).isAssignableFrom(type)) {
                    int step = flowCounter + 45;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        TransitionSettings value = (TransitionSettings) entry.getValue();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    position = (TransitionSettings) entry.getValue();
                }
            }
        }
        // This is reached both when the map has no exact key and when no assignable key was found,
        // so the method never returns null.
        if (position == null) {
            int step = flowState + 115;
            flowCounter = step % 128;
            int parity = step % 2;
            position = defaultPosition;
        }
        return position;
    }

    /**
     * The target comes from targetFactory.buildTarget. This method only casts the result and adds
     * no checks of its own.
     */
    public <X> ViewTarget<ImageView, X> buildViewTarget(ImageView view, Class<X> type) {
        int zero = 2 % 2;
        int step = flowCounter + 55;
        flowState = step % 128;
        if (step % 2 == 0) {
            targetFactory.buildTarget(view, type);
            throw null;
        }
        ViewTarget target = targetFactory.buildTarget(view, type);
        int next = flowState + 65;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unusedDivision = 53 / 0;
        }
        return target;
    }

    /**
     * Returns the engine passed to the constructor and advances both shared counters.
     */
    public LoadEngine getLoadEngine() {
        int zero = 2 % 2;
        int step = flowState + 61;
        int next = flowCounter = step % 128;
        int parity = step % 2;
        LoadEngine engine = this.engine;
        int after = next + 13;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return engine;
    }

    /**
     * Despite its name, this method returns the component registry given to the constructor.
     */
    public ComponentRegistry boundaryPosition() {
        int zero = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        ComponentRegistry registry = this.registry;
        if (parity != 0) {
            int unusedDivision = 84 / 0;
        }
        return registry;
    }

    /**
     * flowCounter is written twice, and only the second value stays. For example, with flowState
     * 121, flowCounter ends at 130 % 128 = 2, and flowState is left unchanged.
     */
    public int boundary() {
        int zero = 2 % 2;
        int state = ImageLoadContext.flowState;
        int step = state + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        int value = boundary;
        int next = state + 9;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns the resource pool given to the constructor.
     */
    public ResourcePool coroutineBoundaryHolder() {
        int zero = 2 % 2;
        int state = ImageLoadContext.flowState;
        int step = state + 93;
        flowCounter = step % 128;
        int parity = step % 2;
        ResourcePool pool = this.resourcePool;
        int next = state + 123;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return pool;
    }

    /**
     * Returns the value holder given to the constructor. It writes flowState first and then
     * derives flowCounter from that new value.
     */
    public ContextValues getValues() {
        int zero = 2 % 2;
        int step = flowCounter + 113;
        int next = flowState = step % 128;
        int parity = step % 2;
        ContextValues values = this.values;
        int after = next + 57;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return values;
    }

    // Reuses stored check results while their timestamps are fresh, otherwise recomputes and stores them;
    // when a result does not match, the Toast calls fail on purpose.
    @Override
    public void attachBaseContext(Context base) {
        // Every failure, checked or not, reaches rethrow at the end, so the override keeps
        // ContextWrapper's signature.
        try {
            int zero = 2 % 2;
            int step = flowState + 5;
            flowCounter = step % 128;
            int parity = step % 2;
            // The base context is attached before any check runs, so the wrapper is usable even if
            // a check later throws.
            super.attachBaseContext(base);
            Class stampHolder = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                    >> 22) + 46043), (ViewConfiguration.getJumpTapTimeout() >> 16) + 16,
                    420 - View.combineMeasuredStates(0, 0));
            byte[] table = fieldNameTable;
            byte nameStart = (byte) -table[12];
            byte nameLength = (byte) table[30];
            Object[] nameResult = new Object[1];
            decodeName(nameStart, nameLength, (byte) nameLength, nameResult);
            // The first stamp is read as a static long. The value -1 means no result is stored,
            // which skips the reuse test and goes straight to recomputing.
            long stamp = stampHolder.getField((String) nameResult[0]).getLong(null);
            Throwable error;
            failure: {
                Object[] firstCheck;
                firstReady: {
                    if (stamp != -1L) {
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(17) - 76;
                        char[] encodedClass = {};
                        Object[] classResult = new Object[1];
                        decodeString(length, encodedClass, classResult);
                        Class<?> clockClass = Class.forName((String) classResult[0]);
                        int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 11;
                        char[] encodedMethod = {};
                        Object[] methodResult = new Object[1];
                        decodeString(methodLength, encodedMethod, methodResult);
                        // The stored result is reused only if stamp + 1973 is at least the clock's
                        // current reading. For example, a stamp of 10000 is still fresh at 11500
                        // (11973 >= 11500) but stale at 12000.
                        if (stamp + 1973L >= (Long) clockClass.getDeclaredMethod((String) methodResult[0]).invoke(null)) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class cachedHolder = (Class) ReflectionCache.loadClass((char) (46044
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    16 - Color.blue(0), Color.green(0) + 420);
                            byte cachedStart = (byte) -table[5];
                            byte cachedLength = (byte) table[16];
                            Object[] cachedName = new Object[1];
                            decodeName((byte) 17, cachedStart, cachedLength, cachedName);
                            // The cached result array is read from a static field whose name
                            // decodeName builds from 17 and table entries 5 and 16.
                            Object cached = cachedHolder.getField((String) cachedName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 314739211;
                                args[0] = cached;
                                Object method = ReflectionCache.cache.get(-1051005431);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                            >> 8), (KeyEvent.getMaxKeyCode() >> 16) + 27,
                                            KeyEvent.normalizeMetaState(0) + 1907))
                                            .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(-1051005431, method);
                                }
                                // coroutineCreation is given the cached array with the fixed int
                                // and 0, and its result becomes firstCheck. The labelled break
                                // then skips the recompute path.
                                firstCheck = (Object[]) ((Method) method).invoke(null, args);
                                break firstReady;
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                        }
                    }
                    // The recompute path is reached when the stamp is -1, when it fails the window
                    // test, or after the reuse branch is skipped.
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 98;
                    char[] encodedClass = {};
                    Object[] classResult = new Object[1];
                    decodeString(length, encodedClass, classResult);
                    Class<?> checkClass = Class.forName((String) classResult[0]);
                    long elapsed = SystemClock.elapsedRealtime();
                    int methodLength = 17 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                    char[] encodedMethod = {};
                    Object[] methodResult = new Object[1];
                    decodeString(methodLength, encodedMethod, methodResult);
                    // The seed comes from a reflectively found static method that receives this
                    // wrapper as its only argument.
                    int seed = (Integer) checkClass.getMethod((String) methodResult[0], Object.class).invoke(null, this);
                    try {
                        Object[] args = new Object[3];
                        args[2] = 314739211;
                        args[1] = 0;
                        args[0] = seed;
                        Object method = ReflectionCache.cache.get(-824874752);
                        if (method == null) {
                            char classKey = (char) (MotionEvent.axisFromString("") + 46044);
                            float distance = PointF.length(0.0F, 0.0F);
                            Class checkerClass = (Class) ReflectionCache.loadClass(classKey,
                                    (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 16,
                                    420 - TextUtils.indexOf("", "", 0, 0));
                            byte start = (byte) -table[12];
                            byte count = (byte) table[30];
                            Object[] name = new Object[1];
                            decodeName(start, count, (byte) count, name);
                            method = checkerClass.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(-824874752, method);
                        }
                        // Here the seed takes the first argument slot and the fixed int takes the
                        // third, which is the reverse of the reuse call's order.
                        firstCheck = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    Class storeHolder = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                            >> 16) + 46043), 16 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 420);
                    byte storeStart = (byte) -table[5];
                    byte storeLength = (byte) table[16];
                    Object[] storeName = new Object[1];
                    decodeName((byte) 17, storeStart, storeLength, storeName);
                    // The new result is stored before its timestamp, so the field and the stamp
                    // are written as a pair only when both writes succeed.
                    storeHolder.getField((String) storeName[0]).set(null, firstCheck);
                    long now;
                    try {
                        int clockLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 1;
                        char[] encodedClock = {};
                        Object[] clockResult = new Object[1];
                        decodeString(clockLength, encodedClock, clockResult);
                        Class<?> clock = Class.forName((String) clockResult[0]);
                        int readLength = 15 - View.getDefaultSize(0, 0);
                        char[] encodedRead = {};
                        Object[] readResult = new Object[1];
                        decodeString(readLength, encodedRead, readResult);
                        now = (Long) clock.getDeclaredMethod((String) readResult[0]).invoke(null);
                    } catch (Exception e) {
                        // Any failure while finding or calling the clock becomes a
                        // RuntimeException with no message and no cause.
                        throw new RuntimeException();
                    }
                    Long boxedNow = now;
                    char stampKey = (char) (46043 - View.getDefaultSize(0, 0));
                    int stampSize = 16 - Color.argb(0, 0, 0, 0);
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class stampStore = (Class) ReflectionCache.loadClass(stampKey, stampSize,
                            419 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                    byte stampStart = (byte) -table[12];
                    byte stampCount = (byte) table[30];
                    Object[] stampName = new Object[1];
                    decodeName(stampStart, stampCount, (byte) stampCount, stampName);
                    // The stamp field is named from table entries 12 and 30, the same inputs used
                    // for the name read at the start. The stamp written here is therefore the one
                    // the next freshness test reads.
                    stampStore.getField((String) stampName[0]).set(null, boxedNow);
                }
                // The array layout is as follows: slot 0 holds the computed int and slot 1 the
                // expected one, each in a one-element int array; slots 2 to 8 hold strings; slot 9
                // holds a token.
                int expected = ((int[]) firstCheck[1])[0];
                int actual = ((int[]) firstCheck[0])[0];
                // On a match, the result array and its token are passed back to coroutineCreation,
                // with 0 as the third argument.
                if (actual == expected) {
                    int token = ((int[]) firstCheck[9])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = firstCheck;
                        Object method = ReflectionCache.cache.get(-1051005431);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), TextUtils.getCapsMode("", 0, 0) + 27, 1907 - View.getDefaultSize(0, 0)))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(-1051005431, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                } else {
                    // The seven strings from slots 2 to 8 are collected into a list that nothing
                    // later reads.
                    List details = new ArrayList<>();
                    details.add((String) firstCheck[2]);
                    details.add((String) firstCheck[3]);
                    details.add((String) firstCheck[4]);
                    details.add((String) firstCheck[5]);
                    details.add((String) firstCheck[6]);
                    details.add((String) firstCheck[7]);
                    details.add((String) firstCheck[8]);
                    // (actual - 1) * actual is a product of consecutive ints and is even even
                    // after overflow, so the divisor is 0. With actual 5, the product is 20, 20 %
                    // 2 is 0, and the division throws ArithmeticException before the token call
                    // below can run.
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    int token = ((int[]) firstCheck[9])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = firstCheck;
                        Object method = ReflectionCache.cache.get(-1051005431);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (-1
                                    - TextUtils.lastIndexOf("", '0', 0)), Gravity.getAbsoluteGravity(0, 0) + 27,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 1908))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(-1051005431, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                }
                // The second sequence repeats the same pattern with a different holder class,
                // field names and reflective methods.
                float zeroLength = PointF.length(0.0F, 0.0F);
                char secondKey = (char) (4233 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                int secondSize = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                float otherLength = PointF.length(0.0F, 0.0F);
                Class secondHolder = (Class) ReflectionCache.loadClass(secondKey, secondSize,
                        485 - (otherLength > 0.0F ? 1 : otherLength == 0.0F ? 0 : -1));
                byte secondStart = (byte) -table[12];
                byte secondCount = (byte) table[30];
                Object[] secondName = new Object[1];
                decodeName(secondStart, secondCount, (byte) secondCount, secondName);
                // As before, -1 means nothing is stored and sends control straight to recomputing.
                long secondStamp = secondHolder.getField((String) secondName[0]).getLong(null);
                Object[] secondCheck;
                secondReady: {
                    if (secondStamp != -1L) {
                        int innerStep = flowState + 117;
                        flowCounter = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int classLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
                        char[] encodedClass = {};
                        Object[] classResult = new Object[1];
                        decodeString(classLength, encodedClass, classResult);
                        Class<?> clockClass = Class.forName((String) classResult[0]);
                        int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 19;
                        char[] encodedMethod = {};
                        Object[] methodResult = new Object[1];
                        decodeString(methodLength, encodedMethod, methodResult);
                        // This is the same freshness test as in the first sequence, but with a far
                        // larger window added to the stamp.
                        if (secondStamp + 4611686018427387880L >= (Long) clockClass.getDeclaredMethod((String) methodResult[0]).invoke(null)) {
                            Class cachedHolder = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 4233), (android.os.Process.myPid() >> 22) + 17,
                                    484 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte bound = table[30];
                            byte offset = (byte) table[7];
                            Object[] cachedName = new Object[1];
                            decodeName((byte) bound, offset, (byte) bound, cachedName);
                            // The cached second result is read from a field whose name decodeName
                            // builds from table entries 30 and 7.
                            Object cached = cachedHolder.getField((String) cachedName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 525002184;
                                args[0] = cached;
                                Object method = ReflectionCache.cache.get(446994565);
                                if (method == null) {
                                    char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int classSize = 23 - TextUtils.getOffsetBefore("", 0);
                                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(classKey, classSize,
                                            (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)
                                            + 1952))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(446994565, method);
                                }
                                // The stored array goes through CoroutineDebuggingKt with the
                                // fixed int 525002184 and 0. The labelled break then skips the
                                // recompute path.
                                secondCheck = (Object[]) ((Method) method).invoke(null, args);
                                break secondReady;
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                        }
                    }
                    int classLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.exo_track_resolution).substring(0, 4).length() + 12;
                    char[] encodedClass = {};
                    Object[] classResult = new Object[1];
                    decodeString(classLength, encodedClass, classResult);
                    Class<?> checkClass = Class.forName((String) classResult[0]);
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                    char[] encodedMethod = {};
                    Object[] methodResult = new Object[1];
                    decodeString(methodLength, encodedMethod, methodResult);
                    // The seed comes from a second reflectively found static method that also
                    // receives this wrapper.
                    int seed = (Integer) checkClass.getMethod((String) methodResult[0], Object.class).invoke(null, this);
                    Object marker;
                    try {
                        Object[] args = {-111393119};
                        Object constructor = ReflectionCache.cache.get(682575958);
                        if (constructor == null) {
                            constructor = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("",
                                    0), View.combineMeasuredStates(0, 0) + 12,
                                    473 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getDeclaredConstructor(int.class);
                            ReflectionCache.cache.put(682575958, constructor);
                        }
                        // The marker object is built through a cached reflective constructor that
                        // takes one fixed int.
                        marker = ((Constructor) constructor).newInstance(args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The recomputed result comes from runCheck, given the seed, 0, the marker and
                    // the same fixed int that the reuse call passes.
                    secondCheck = IpressoDelegateImpl$ensureRegisteredOrCreateAnonymous$2.runCheck(seed,
                            0, marker, 525002184);
                    Class storeHolder = (Class) ReflectionCache.loadClass((char) (4233
                            - TextUtils.indexOf("", "", 0)), 17 - (ViewConfiguration.getScrollBarSize() >> 8),
                            485 - (android.os.Process.myPid() >> 22));
                    byte bound = table[30];
                    byte offset = (byte) table[7];
                    Object[] storeName = new Object[1];
                    decodeName((byte) bound, offset, (byte) bound, storeName);
                    // As in the first sequence, the result field is written first and its
                    // timestamp afterwards.
                    storeHolder.getField((String) storeName[0]).set(null, secondCheck);
                    long now;
                    try {
                        int clockLength = 21 - ExpandableListView.getPackedPositionChild(0L);
                        char[] encodedClock = {};
                        Object[] clockResult = new Object[1];
                        decodeString(clockLength, encodedClock, clockResult);
                        Class<?> clock = Class.forName((String) clockResult[0]);
                        int readLength = (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getInteger(R.integer.slideEdgeStart) & ~0x800006) + 14;
                        char[] encodedRead = {};
                        Object[] readResult = new Object[1];
                        decodeString(readLength, encodedRead, readResult);
                        now = (Long) clock.getDeclaredMethod((String) readResult[0]).invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedNow = now;
                    char stampKey = (char) (4233 - Color.green(0));
                    long uptime = SystemClock.uptimeMillis();
                    Class stampStore = (Class) ReflectionCache.loadClass(stampKey,
                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 16,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 485);
                    byte stampStart = (byte) -table[12];
                    byte stampCount = (byte) table[30];
                    Object[] stampName = new Object[1];
                    decodeName(stampStart, stampCount, (byte) stampCount, stampName);
                    stampStore.getField((String) stampName[0]).set(null, boxedNow);
                }
                // Here slot 0 is the computed int and slot 1 the expected one, slot 2 is a string,
                // and slot 3 holds the token.
                int secondExpected = ((int[]) secondCheck[1])[0];
                int secondActual = ((int[]) secondCheck[0])[0];
                if (secondActual == secondExpected) {
                    int token = ((int[]) secondCheck[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = secondCheck;
                        Object method = ReflectionCache.cache.get(446994565);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass((char) (degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    24 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                    1952 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(446994565, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                } else {
                    new ArrayList<>().add((String) secondCheck[2]);
                    // secondActual * last is a product of consecutive ints and is always even, so
                    // the index is -1. With secondActual 4, slots has length 4, slots[3] is set,
                    // and slots[-1] then throws ArrayIndexOutOfBoundsException.
                    int[] slots = new int[secondActual];
                    int last = secondActual - 1;
                    slots[last] = 1;
                    Toast.makeText(null, slots[secondActual * last % 2 - 1], 1).show();
                    int token = ((int[]) secondCheck[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = secondCheck;
                        Object method = ReflectionCache.cache.get(446994565);
                        if (method == null) {
                            char classKey = (char) Color.blue(0);
                            int classSize = 23 - Color.red(0);
                            float complex = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classKey, classSize,
                                    (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 1952))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(446994565, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                }
                try {
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // The reflective wrapper is unwrapped the same way as in decodeString before the error
            // reaches rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four key chars that decodeString reads. The static block calls this before anything
     * else can decode.
     */
    static void initKeys() {
        secondMixKey = '\ua2c0';
        secondArgKey = '\u4568';
        firstMixKey = '\ud609';
        firstArgKey = '\u6673';
    }

    /**
     * The output has count * 4 + 1 bytes. The first byte is start * 3 + 114, and each later byte
     * adds the next table entry, starting at index 4 - offset * 2.
     */
    private static String buildName(int start, byte count, byte offset) {
        int index = 4 - offset * 2;
        int value = start * 3 + 114;
        byte[] table = nameTable;
        int length = count * 4 + 1;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            value = length + index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // char equals the unsigned value of its byte, from 0 to 255.
                return new String(out, 0);
            }
            value += table[index];
            index++;
            position = next;
        }
    }

    /**
     * The output has 21 - lengthKey * 4 bytes. The first byte is start * 2 + 65, and each later
     * byte adds table[index] + 5, starting at index count * 4 + 4.
     */
    private static void decodeName(byte start, byte count, short lengthKey, Object[] result) {
        int index = count * 4 + 4;
        byte[] table = fieldNameTable;
        int value = start * 2 + 65;
        int scaled = lengthKey * 4;
        // lengthKey must be 5 or less. With 5 the name is one byte long, with 3 it is nine bytes,
        // and 6 gives a negative size that throws NegativeArraySizeException.
        byte[] out = new byte[21 - scaled];
        int last = 20 - scaled;
        int position;
        if (table == null) {
            value = index + value + 5;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int next = position + 1;
            // The loop writes the byte at position last before it checks, so exactly 21 -
            // lengthKey * 4 bytes are filled.
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + table[index] + 5;
            index++;
            position = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked, so the original Throwable is thrown
        // unchanged. Callers write throw rethrow(...) so the compiler treats the call site as a
        // point where control ends.
        throw (T) thrown;
    }
}
