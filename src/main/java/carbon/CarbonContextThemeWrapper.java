/*
 * Wraps a base context with a theme and supplies its own CarbonResources and a per-context
 * LayoutInflater, so that views inflated through this wrapper resolve resources and services here
 * rather than in the base context. When a base context is attached, it also runs two reflective
 * checks. Each check keeps its result array and a timestamp in static fields of classes found
 * through ClassLookup, reuses that result while the stamp is recent enough, and otherwise
 * recomputes and stores both. The class, method and field names for these calls come from three
 * private helpers: decryptBlock runs a 16-round block transform over int data, while decodeText
 * and decodeLookupString build names as running sums over byte tables. Failures from reflective
 * calls are unwrapped to their cause and thrown unchecked through rethrow.
 */
package carbon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.ClassLookup;
import support.BlockState;
import support.CoroutineInvoker;

import pl.draribex.foapp.data.R;

public class CarbonContextThemeWrapper extends ContextThemeWrapper {
    /**
     * Byte source for decodeText; each output byte after the first adds the next entry of this
     * table to the running value.
     */
    private static final byte[] keyTable = {};
    private static final int tableSize;
    /**
     * Static step counter shared by all instances; decryptBlock advances it and the parity of each
     * step selects a branch.
     */
    private static int slotCursorA;
    /**
     * Partner counter to slotCursorA; each one is updated from the other, so the two advance as a
     * pair modulo 128.
     */
    private static int slotCursorB;
    /**
     * Byte source for decodeLookupString, which adds each entry read plus 5 to a running value to
     * form the field and method names used with ClassLookup.
     */
    private static final byte[] stringTable;
    private static final int stringSalt;
    /**
     * Static counter, kept modulo 128, that is updated together with frameBound on each call of
     * getResources, getSystemService and attachBaseContext; its parity picks between equivalent
     * code paths.
     */
    private static int frameIndex;
    private static int frameBound;
    /**
     * Round-key source for decryptBlock; each entry is passed through a reflective int-to-int
     * mapping before it is used as a round key, and at least 18 entries are needed because the
     * rounds read indices 0 to 17.
     */
    private static int[] sessionKeys;
    /**
     * Lazily created by getSystemService and reused for every later layout_inflater request on
     * this wrapper.
     */
    private LayoutInflater inflater;
    /**
     * Built once in the constructor and handed out by getResources in place of the base context's
     * resources.
     */
    private CarbonResources resources;

  static {
      // The starting counter values fix the first parities. For example, with frameBound at 1, the
      // first getResources call computes 42 for frameIndex and then 111 for frameBound.
      tableSize = 29;
      stringSalt = 231;
      slotCursorA = 0;
      slotCursorB = 1;
      frameBound = 1;
      frameIndex = 0;
      stringTable = new byte[] { };
      sessionKeys = new int[] { };
  }

    public CarbonContextThemeWrapper(Context base, int themeRes) {
        // The theme is applied by the framework wrapper; resources cannot be built before this
        // call because getAssets needs the base context.
        super(base, themeRes);

        // super.getResources() is used here and not the overridden getResources, because the field
        // being assigned is still null at this point; the new resources share this context's
        // assets and copy the base display metrics and configuration.
        resources = new CarbonResources(this, getAssets(), super.getResources().getDisplayMetrics(), super.getResources().getConfiguration());
    }

    @Override
    public Resources getResources() {
        int i = 2 % 2;
        // Advances the shared counters: frameIndex becomes (frameBound + 41) % 128, and frameBound
        // becomes (frameIndex + 69) % 128. Starting from frameBound 1, this gives frameIndex 42
        // and frameBound 111.
        int counter = frameBound + 41;
        int cursor = frameIndex = counter % 128;
        int parity = counter % 2;
        // Returns the wrapper's own CarbonResources, so callers never receive the base context's
        // Resources object through this method.
        CarbonResources resources = this.resources;
        int next = cursor + 69;
        frameBound = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        int i = 2 % 2;
        // Counter step, frameIndex + 121 modulo 128; its parity picks which of the two name
        // comparisons runs.
        int counter = frameIndex + 121;
        frameBound = counter % 128;
        // Leaving this labelled block early means the caller asked for the layout inflater.
        // Falling through to its end hands any other service name to the base implementation
        // unchanged.
        inflaterRequested: {
            if (counter % 2 == 0) {
                boolean equals = "layout_inflater".equals(name);
                int trap = 97 / 0;
                if (equals) {
                    break inflaterRequested;
                }
            } else if ("layout_inflater".equals(name)) {
                break inflaterRequested;
            }
            // Every name other than layout_inflater is delegated as-is, so only the inflater is
            // specialised by this wrapper.
            Object systemService = super.getSystemService(name);
            int next = frameIndex + 19;
            frameBound = next % 128;
            if (next % 2 == 0) {
                int trap = 12 / 0;
            }
            return systemService;
        }
        // The layout inflater is cloned once so that inflated views see this context
        if (inflater == null) {
            int next = frameIndex + 63;
            frameBound = next % 128;
            int parity = next % 2;
            // The inflater comes from the base context and not from this one, because
            // LayoutInflater.from(this) would ask this method for the service again while inflater
            // is still null.
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        // The same inflater instance is returned on every later call; concurrent first calls could
        // each create one.
        return inflater;
    }

    @Override
    public void attachBaseContext(Context context) {
        // The whole body sits in one try block so that any checked exception from the reflective
        // calls leaves through rethrow, since the overridden method declares none.
        try {
            int i = 2 % 2;
            int counter = frameIndex + 5;
            // Counter step, frameIndex + 5 modulo 128; an odd value takes the full check path
            // below, and an even value takes the short path at the end.
            frameBound = counter % 128;
            if (counter % 2 != 0) {
                // The base context is attached before any check runs, so the wrapper is usable
                // even if a check later throws.
                super.attachBaseContext(context);
                // Runtime checks resolved by reflection; results are cached in static fields of looked-up classes
                Class stampClass = (Class) ClassLookup.lookup((char) (Gravity.getAbsoluteGravity(0,
                        0) + 4233), Color.alpha(0) + 17, 485 - View.combineMeasuredStates(0, 0));
                // The field name holding the first check's timestamp is decoded from stringTable;
                // the same four decode arguments are used again when the fresh stamp is stored, so
                // a later attachment reads the same field.
                byte[] table = stringTable;
                byte first = table[16];
                byte second = (byte) -table[12];
                Object[] nameOut = new Object[1];
                decodeLookupString((byte) -first, (byte) first, second, nameOut);
                // The stored timestamp is read as a static long; the value -1 means that no result
                // has been cached yet.
                long stamp = stampClass.getField((String) nameOut[0]).getLong(null);
                Throwable error;
                // Any reflective failure inside this block breaks out with the throwable in error,
                // and is then unwrapped and thrown after the block.
                failed: {
                    Object[] firstCheck;
                    firstReady: {
                        // A cached result is only considered when a stamp exists. Otherwise
                        // control drops to the recompute path after this if statement.
                        if (stamp != -1L) {
                            // The length of the class name passed to decryptBlock is derived at
                            // run time from a character of an application string resource, and is
                            // not fixed here.
                            int classNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .codePointAt(2) - 14;
                            int[] classNameData = {};
                            Object[] classNameOut = new Object[1];
                            decryptBlock(classNameLength, classNameData, classNameOut);
                            // The decrypted name is loaded by Class.forName, and its no-argument
                            // static method, found under a second decrypted name, supplies the
                            // current time in the same units as the stamp.
                            Class<?> clockClass = Class.forName((String) classNameOut[0]);
                            int methodNameLength = 15 - View.getDefaultSize(0, 0);
                            int[] methodNameData = {};
                            Object[] methodNameOut = new Object[1];
                            decryptBlock(methodNameLength, methodNameData, methodNameOut);
                            // A cached result is reused while it is still recent enough
                            if (stamp + 4611686018427387862L >= (Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)) {
                                char holderKey = (char) (4233 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class holderClass = (Class) ClassLookup.lookup(holderKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16,
                                        485 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte fieldFirst = (byte) table[16];
                                byte fieldSecond = (byte) table[50];
                                Object[] fieldNameOut = new Object[1];
                                decodeLookupString((byte) 19, fieldFirst, fieldSecond, fieldNameOut);
                                // The cached first-check result is read from a static field of a
                                // holder class; its name is decoded with the arguments (19,
                                // table[16], table[50]), which also select the field the recompute
                                // path writes to.
                                Object cached = holderClass.getField((String) fieldNameOut[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = -414732189;
                                    args[0] = cached;
                                    // The reflective Method is looked up once and kept in
                                    // ClassLookup.cache under a fixed integer key; the later calls
                                    // that use the same key share that entry, whichever branch
                                    // filled it.
                                    Object method = ClassLookup.cache.get(446994565);
                                    if (method == null) {
                                        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ClassLookup.lookup(key,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 22,
                                                1952 - TextUtils.getOffsetAfter("", 0)))
                                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                        ClassLookup.cache.put(446994565, method);
                                    }
                                    // Reprocesses the cached result with a fixed code and flag 0
                                    // to give firstCheck, then skips the recompute path entirely.
                                    firstCheck = (Object[]) ((Method) method).invoke(null, args);
                                    break firstReady;
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                        }
                        // Recompute path, reached when there is no stamp or the stamp is too old.
                        int classNameLength = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int[] classNameData = {};
                        Object[] classNameOut = new Object[1];
                        decryptBlock(classNameLength, classNameData, classNameOut);
                        Class<?> hashClass = Class.forName((String) classNameOut[0]);
                        int methodNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                        int[] methodNameData = {};
                        Object[] methodNameOut = new Object[1];
                        decryptBlock(methodNameLength, methodNameData, methodNameOut);
                        // The token is an int computed from this wrapper by a static method that
                        // takes an Object and is reached through two decrypted names; it feeds the
                        // CoroutineInvoker call below.
                        int token = (Integer) hashClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, this);
                        Object seed;
                        try {
                            Object[] args = {131035530};
                            Object constructor = ClassLookup.cache.get(682575958);
                            if (constructor == null) {
                                constructor = ((Class) ClassLookup.lookup((char) (android.os.Process.getThreadPriority(0)
                                        + 20 >> 6), (android.os.Process.myPid() >> 22) + 12,
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 473))
                                        .getDeclaredConstructor(int.class);
                                ClassLookup.cache.put(682575958, constructor);
                            }
                            // The seed object is built through a cached int constructor of a
                            // looked-up class, so its state depends only on the fixed argument.
                            seed = ((Constructor) constructor).newInstance(args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        // Produces the fresh first-check array from the token, the seed and the
                        // same fixed code used on the cached path, so both paths yield the same
                        // array layout.
                        firstCheck = CoroutineInvoker.invoke(token, 0, seed, -414732189);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float length = PointF.length(0.0F, 0.0F);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holderClass = (Class) ClassLookup.lookup((char) ((elapsedCpuTime
                                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4232),
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 17,
                                485
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte fieldFirst = (byte) table[16];
                        byte fieldSecond = (byte) table[50];
                        Object[] fieldNameOut = new Object[1];
                        decodeLookupString((byte) 19, fieldFirst, fieldSecond, fieldNameOut);
                        // Stores the fresh result in the same static field the cached path reads,
                        // so the next attachment within the time window can reuse it.
                        holderClass.getField((String) fieldNameOut[0]).set(null, firstCheck);
                        long stampValue;
                        try {
                            int clockNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4)
                                    .codePointAt(0) - 15;
                            int[] clockNameData = {};
                            Object[] clockNameOut = new Object[1];
                            decryptBlock(clockNameLength, clockNameData, clockNameOut);
                            Class<?> clockClass = Class.forName((String) clockNameOut[0]);
                            int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(lt.go3.android.mobile.R.string.smc_lang_ks)
                                    .substring(0, 1).length() + 14;
                            int[] clockMethodData = {};
                            Object[] clockMethodOut = new Object[1];
                            decryptBlock(clockMethodLength, clockMethodData, clockMethodOut);
                            // Takes a new timestamp from the reflectively found clock method; any
                            // failure here surfaces as a RuntimeException that carries no cause.
                            stampValue = (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null);
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long boxedStamp = stampValue;
                        char key = (char) (4233 - Color.argb(0, 0, 0, 0));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class stampHolder = (Class) ClassLookup.lookup(key,
                                18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), Color.red(0) + 485);
                        byte stampFirst = table[16];
                        byte stampSecond = (byte) -table[12];
                        Object[] stampNameOut = new Object[1];
                        decodeLookupString((byte) -stampFirst, (byte) stampFirst, stampSecond, stampNameOut);
                        // Saves the stamp in the field that the check at the top of this method
                        // reads, which restarts the reuse window.
                        stampHolder.getField((String) stampNameOut[0]).set(null, boxedStamp);
                    }
                    // The layout of firstCheck as used here is: entries 0 and 1 hold int arrays
                    // whose first elements are compared, entry 2 holds a String, and entry 3 holds
                    // the int code passed to the follow-up call.
                    int expected = ((int[]) firstCheck[1])[0];
                    int actual = ((int[]) firstCheck[0])[0];
                    // Matching values lead straight to the follow-up call, which receives the
                    // whole array, its code and flag 0.
                    if (actual == expected) {
                        int code = ((int[]) firstCheck[3])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = code;
                            args[0] = firstCheck;
                            Object method = ClassLookup.cache.get(446994565);
                            if (method == null) {
                                method = ((Class) ClassLookup.lookup((char) TextUtils.getCapsMode("",
                                        0, 0), 23 - TextUtils.getTrimmedLength(""),
                                        1951 - TextUtils.lastIndexOf("", '0')))
                                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                ClassLookup.cache.put(446994565, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                    } else {
                        new ArrayList<>().add((String) firstCheck[2]);
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                        int code = ((int[]) firstCheck[3])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = code;
                            args[0] = firstCheck;
                            Object method = ClassLookup.cache.get(446994565);
                            if (method == null) {
                                char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                int size = 23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ClassLookup.lookup(key, size,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1952))
                                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                ClassLookup.cache.put(446994565, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    // The second check repeats the first one's steps against a different holder
                    // class. Its stamp lives in a field with the same decoded name, and its cached
                    // result lives in a field whose name starts from table[20].
                    Class secondStampClass = (Class) ClassLookup.lookup((char) (46043
                            - TextUtils.getCapsMode("", 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16,
                            420 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    byte stampFirst = table[16];
                    byte stampSecond = (byte) -table[12];
                    Object[] stampNameOut = new Object[1];
                    decodeLookupString((byte) -stampFirst, (byte) stampFirst, stampSecond, stampNameOut);
                    long secondStamp = secondStampClass.getField((String) stampNameOut[0]).getLong(null);
                    Object[] secondCheck;
                    secondReady: {
                        // As with the first check, -1 means that nothing is cached and control
                        // goes to the recompute path.
                        if (secondStamp != -1L) {
                            int classNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 12;
                            int[] classNameData = {};
                            Object[] classNameOut = new Object[1];
                            decryptBlock(classNameLength, classNameData, classNameOut);
                            Class<?> clockClass = Class.forName((String) classNameOut[0]);
                            int methodNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 6;
                            int[] methodNameData = {};
                            Object[] methodNameOut = new Object[1];
                            decryptBlock(methodNameLength, methodNameData, methodNameOut);
                            // The cached second result is reused only while the clock reading is
                            // at most 1965 units past the stored stamp.
                            if (secondStamp + 1965L >= (Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)) {
                                // Counter step, frameBound + 49 modulo 128; the two branches fetch
                                // the same field and make the same call, and differ only in the
                                // expressions passed to ClassLookup.lookup.
                                int next = frameBound + 49;
                                frameIndex = next % 128;
                                Object result;
                                if (next % 2 != 0) {
                                    Class holderClass = (Class) ClassLookup.lookup((char) (46043
                                            - (android.os.Process.myPid() >> 22)),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 17,
                                            TextUtils.getTrimmedLength("") + 420);
                                    byte fieldFirst = (byte) table[20];
                                    byte fieldSecond = (byte) table[50];
                                    Object[] fieldNameOut = new Object[1];
                                    // The field name is decoded with (table[20], table[50],
                                    // table[50] | 0x11); the same triple is used where the
                                    // recomputed result is stored.
                                    decodeLookupString(fieldFirst, fieldSecond, (byte) (fieldSecond | 0x11), fieldNameOut);
                                    Object cached = holderClass.getField((String) fieldNameOut[0]).get(null);
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = -1100485983;
                                        args[0] = cached;
                                        Object method = ClassLookup.cache.get(-1051005431);
                                        if (method == null) {
                                            float length = PointF.length(0.0F, 0.0F);
                                            method = ((Class) ClassLookup.lookup((char) (length
                                                    > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 27,
                                                    1907 - View.MeasureSpec.getSize(0)))
                                                    .getMethod("coroutineCreation", Object[].class, int.class,
                                                    int.class);
                                            ClassLookup.cache.put(-1051005431, method);
                                        }
                                        // Reprocesses the cached result with a fixed code and flag
                                        // 0 through the method cached under -1051005431.
                                        result = ((Method) method).invoke(null, args);
                                    } catch (Throwable ex) {
                                        error = ex;
                                        break failed;
                                    }
                                } else {
                                    Class holderClass = (Class) ClassLookup.lookup((char) (46043
                                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                                            MotionEvent.axisFromString("") + 421);
                                    byte fieldFirst = (byte) table[20];
                                    byte fieldSecond = (byte) table[50];
                                    Object[] fieldNameOut = new Object[1];
                                    decodeLookupString(fieldFirst, fieldSecond, (byte) (fieldSecond | 0x11), fieldNameOut);
                                    Object cached = holderClass.getField((String) fieldNameOut[0]).get(null);
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = -1100485983;
                                        args[0] = cached;
                                        Object method = ClassLookup.cache.get(-1051005431);
                                        if (method == null) {
                                            method = ((Class) ClassLookup.lookup((char) (ViewConfiguration.getKeyRepeatTimeout()
                                                    >> 16), 27 - (android.os.Process.myPid() >> 22),
                                                    1907 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                    .getMethod("coroutineCreation", Object[].class, int.class,
                                                    int.class);
                                            ClassLookup.cache.put(-1051005431, method);
                                        }
                                        result = ((Method) method).invoke(null, args);
                                    } catch (Throwable ex) {
                                        error = ex;
                                        break failed;
                                    }
                                }
                                try {
                                    // The cast is inside the try block so that a result of the
                                    // wrong type takes the same error route as a failed call.
                                    secondCheck = (Object[]) result;
                                    break secondReady;
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                        }
                        // Recompute path for the second check, taken when there is no stamp or it
                        // is outside the 1965 window.
                        int classNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.format_duration_hms_with_names_offline).substring(0, 3).length()
                                + 13;
                        int[] classNameData = {};
                        Object[] classNameOut = new Object[1];
                        decryptBlock(classNameLength, classNameData, classNameOut);
                        Class<?> hashClass = Class.forName((String) classNameOut[0]);
                        int methodNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(lt.go3.android.mobile.R.string.smc_lang_ks).substring(0, 1).length() + 15;
                        int[] methodNameData = {};
                        Object[] methodNameOut = new Object[1];
                        decryptBlock(methodNameLength, methodNameData, methodNameOut);
                        // The token comes from a hash-style static method reached through
                        // decrypted names and applied to this wrapper, as in the first check.
                        int token = (Integer) hashClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, this);
                        try {
                            Object[] args = new Object[3];
                            args[2] = -1100485983;
                            args[1] = 0;
                            args[0] = token;
                            Object method = ClassLookup.cache.get(-824874752);
                            if (method == null) {
                                char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 46043);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class holderClass = (Class) ClassLookup.lookup(key,
                                        17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        421
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte fieldFirst = table[16];
                                byte fieldSecond = (byte) -table[12];
                                Object[] fieldNameOut = new Object[1];
                                decodeLookupString((byte) -fieldFirst, (byte) fieldFirst, fieldSecond, fieldNameOut);
                                // The three-int method is found in a holder class by a decoded
                                // name and cached, so later recomputations skip both the class
                                // lookup and the decoding.
                                method = holderClass.getMethod((String) fieldNameOut[0], int.class, int.class, int.class);
                                ClassLookup.cache.put(-824874752, method);
                            }
                            // The argument order here is token, 0 and then the fixed code, which
                            // differs from the order used by the first check's call.
                            secondCheck = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        Class holderClass = (Class) ClassLookup.lookup((char) ((ViewConfiguration.getEdgeSlop()
                                >> 16) + 46043), View.resolveSize(0, 0) + 16, 420 - Gravity.getAbsoluteGravity(0, 0));
                        byte fieldFirst = (byte) table[20];
                        byte fieldSecond = (byte) table[50];
                        Object[] fieldNameOut = new Object[1];
                        decodeLookupString(fieldFirst, fieldSecond, (byte) (fieldSecond | 0x11), fieldNameOut);
                        // Writes the fresh second result where the cached path reads it, so a
                        // later attachment can reuse it.
                        holderClass.getField((String) fieldNameOut[0]).set(null, secondCheck);
                        long stampValue;
                        try {
                            int clockNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2)
                                    - 14;
                            int[] clockNameData = {};
                            Object[] clockNameOut = new Object[1];
                            decryptBlock(clockNameLength, clockNameData, clockNameOut);
                            Class<?> clockClass = Class.forName((String) clockNameOut[0]);
                            int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 19;
                            int[] clockMethodData = {};
                            Object[] clockMethodOut = new Object[1];
                            decryptBlock(clockMethodLength, clockMethodData, clockMethodOut);
                            stampValue = (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null);
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long boxedStamp = stampValue;
                        Class stampHolder = (Class) ClassLookup.lookup((char) (46043
                                - TextUtils.indexOf("", "", 0, 0)), 15 - ExpandableListView.getPackedPositionChild(0L),
                                419 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte boxFirst = table[16];
                        byte boxSecond = (byte) -table[12];
                        Object[] boxNameOut = new Object[1];
                        decodeLookupString((byte) -boxFirst, (byte) boxFirst, boxSecond, boxNameOut);
                        // Stores the new stamp for the second check in the field read at the start
                        // of the second check.
                        stampHolder.getField((String) boxNameOut[0]).set(null, boxedStamp);
                    }
                    // Entries 0 and 1 of secondCheck hold int arrays whose first elements are
                    // compared; on a mismatch, entries 2 to 8 are read as Strings.
                    int expectedSecond = ((int[]) secondCheck[1])[0];
                    if (((int[]) secondCheck[0])[0] != expectedSecond) {
                        List list = new ArrayList<>();
                        list.add((String) secondCheck[2]);
                        list.add((String) secondCheck[3]);
                        list.add((String) secondCheck[4]);
                        list.add((String) secondCheck[5]);
                        list.add((String) secondCheck[6]);
                        list.add((String) secondCheck[7]);
                        list.add((String) secondCheck[8]);
                        throw null;
                    }
                    // Counter step, frameBound + 95 modulo 128, which picks which entry supplies
                    // the follow-up code and which flag is passed with it.
                    int next = frameBound + 95;
                    frameIndex = next % 128;
                    if (next % 2 != 0) {
                        // The odd branch takes its code from the second element of entry 111 and
                        // passes flag 1.
                        int code = ((int[]) secondCheck[111])[1];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 1;
                            args[1] = code;
                            args[0] = secondCheck;
                            Object method = ClassLookup.cache.get(-1051005431);
                            if (method == null) {
                                method = ((Class) ClassLookup.lookup((char) (-1
                                        - TextUtils.lastIndexOf("", '0', 0)), 27 - Color.green(0),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1907))
                                        .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                ClassLookup.cache.put(-1051005431, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                    } else {
                        // The even branch takes its code from the first element of entry 9 and
                        // passes flag 0.
                        int code = ((int[]) secondCheck[9])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = code;
                            args[0] = secondCheck;
                            Object method = ClassLookup.cache.get(-1051005431);
                            if (method == null) {
                                char key = (char) View.getDefaultSize(0, 0);
                                int size = 27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ClassLookup.lookup(key, size,
                                        1907 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                        .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                ClassLookup.cache.put(-1051005431, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    try {
                        return;
                    } catch (Throwable ex) {
                        error = ex;
                    }
                }
                // Reflective calls wrap the callee's exception in an InvocationTargetException, so
                // the cause is thrown when there is one, and the caller sees the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Short path, taken when the step counter is even: it attaches the base context and
            // reads the first check's stamp field, but does not run either check.
            super.attachBaseContext(context);
            Class stampClass = (Class) ClassLookup.lookup((char) (Color.rgb(0, 0, 0)
                    + 16781449), TextUtils.getTrimmedLength("") + 17, 485 - TextUtils.indexOf("", "", 0, 0));
            byte[] table = stringTable;
            byte first = table[16];
            byte second = (byte) -table[12];
            Object[] nameOut = new Object[1];
            decodeLookupString((byte) -first, (byte) first, second, nameOut);
            stampClass.getField((String) nameOut[0]).getLong(null);
            throw null;
        } catch (Throwable undeclared) {
            // rethrow throws the given throwable itself, and the throw statement here only
            // satisfies the compiler's check that this path ends.
            throw rethrow(undeclared);
        }
    }

    // Decodes an encoded block of ints into a string of the given length and stores it in vars[0]
    private static void decryptBlock(int length, int[] keys, Object[] vars) {
        try {
            int i = 2 % 2;
            // BlockState carries the current block position and the two 32-bit halves that are
            // shared with the reflective round and advance calls.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Every int yields two 16-bit chars, so output holds 2 × keys.length chars; length
            // must not exceed that, or the final String constructor throws.
            char[] output = new char[keys.length * 2];
            int[] schedule = sessionKeys;
            Throwable error;
            failed: {
                // The first pass maps each sessionKeys value through a cached reflective
                // int-to-int method; only the size of its result is used below, where it sets the
                // length of roundKeys.
                if (schedule != null) {
                    int count = schedule.length;
                    int[] mapped = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = schedule[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Object method = ClassLookup.cache.get(-2104313412);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char key = (char) (36165 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                int size = 23 - (ViewConfiguration.getTouchSlop() >> 8);
                                float minVolume = AudioTrack.getMinVolume();
                                Class mapperClass = (Class) ClassLookup.lookup(key, size,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 955);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = mapperClass.getMethod(decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), int.class);
                                ClassLookup.cache.put(-2104313412, method);
                            }
                            // A failure in the mapping call breaks out of the failed block and is
                            // rethrown after it, after being unwrapped to its cause.
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        mapped[index] = result;
                    }
                    schedule = mapped;
                }
                // roundKeys has one slot per sessionKeys entry; the rounds read slots 0 to 15 and
                // the final whitening reads slots 16 and 17.
                int count = schedule.length;
                int[] roundKeys = new int[count];
                // The second pass maps sessionKeys again through the same cached method; the
                // mapped values, and not those of the first pass, are the ones copied into
                // roundKeys.
                int[] source = sessionKeys;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int step = slotCursorB + 83;
                        slotCursorA = step % 128;
                        if (step % 2 != 0) {
                            int value = source[index];
                            int result;
                            try {
                                Object[] args = {value};
                                Object method = ClassLookup.cache.get(-2104313412);
                                if (method == null) {
                                    Class mapperClass = (Class) ClassLookup.lookup((char) (Color.red(0)
                                            + 36164), 22 - android.os.Process.getGidForName(""),
                                            MotionEvent.axisFromString("") + 956);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = mapperClass.getMethod(decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), int.class);
                                    ClassLookup.cache.put(-2104313412, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break failed;
                            }
                            mapped[index] = result;
                            index = 0;
                            continue;
                        }
                        int value = source[index];
                        int result;
                        try {
                            Object[] args = {value};
                            Object method = ClassLookup.cache.get(-2104313412);
                            if (method == null) {
                                Class mapperClass = (Class) ClassLookup.lookup((char) (36164
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        23 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0') + 956);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = mapperClass.getMethod(decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), int.class);
                                ClassLookup.cache.put(-2104313412, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // In this branch a failed mapping is unwrapped and thrown at once
                            // instead of breaking out of the failed block.
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        mapped[index] = result;
                        index++;
                    }
                    source = mapped;
                }
                // Both passes start from sessionKeys, so source holds exactly count values and the
                // copy fills roundKeys completely.
                System.arraycopy(source, 0, roundKeys, 0, count);
                state.position = 0;
                rounds: while (true) {
                    // Each block uses keys[position] and keys[position + 1], so keys must hold an
                    // even number of ints; the loop ends once position reaches keys.length.
                    if (state.position < keys.length) {
                        block[0] = (char) (keys[state.position] >> 16);
                        block[1] = (char) keys[state.position];
                        block[2] = (char) (keys[state.position + 1] >> 16);
                        block[3] = (char) keys[state.position + 1];
                        // Splitting each int into two chars and joining them again gives back the
                        // original int, so left and right are just the two input words.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // expandKeys is called on roundKeys before the rounds of every block and
                        // again after each block's output is written.
                        BlockState.expandKeys(roundKeys);
                        // Sixteen Feistel rounds: left is mixed with the round key, passed through
                        // substitute, and combined by the cached reflective method into a new
                        // value, after which the halves rotate so that the old right becomes left.
                        for (int round = 0; round < 16; round++) {
                            int step = slotCursorA + 105;
                            slotCursorB = step % 128;
                            int parity = step % 2;
                            state.left ^= roundKeys[round];
                            int substituted = BlockState.substitute(state.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = substituted;
                                args[0] = state;
                                Object method = ClassLookup.cache.get(28378140);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class roundClass = (Class) ClassLookup.lookup((char) ((packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29571),
                                            30 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", "", 0) + 1417);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = roundClass.getMethod(decodeText(zero, zeroCopy, (byte) zeroCopy), Object.class, int.class, Object.class,
                                            Object.class);
                                    ClassLookup.cache.put(28378140, method);
                                }
                                // The round method receives the state three times along with the
                                // substituted value, and its int result becomes the next right
                                // half.
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // The swap undoes the rotation from the last round, and slots 16 and 17
                        // then whiten the two halves, so five key slots per block besides the 16
                        // round keys are never needed.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int left = state.left;
                        int right = state.right;
                        // Unsigned shifts split each half into high and low chars; each block
                        // writes four chars starting at twice the block position.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.expandKeys(roundKeys);
                        output[state.position * 2] = block[0];
                        output[state.position * 2 + 1] = block[1];
                        output[state.position * 2 + 2] = block[2];
                        output[state.position * 2 + 3] = block[3];
                        try {
                            // The advance method, found by decodeText and cached, updates
                            // state.position from the state before the loop tests for the next
                            // block.
                            Object[] args = {state, state};
                            Object method = ClassLookup.cache.get(-1812050975);
                            if (method == null) {
                                char key = (char) Drawable.resolveOpacity(0, 0);
                                int size = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class advanceClass = (Class) ClassLookup.lookup(key, size,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 539);
                                byte zero = (byte) 0;
                                method = advanceClass.getMethod(decodeText(zero, (byte) zero, (byte) keyTable.length), Object.class, Object.class);
                                ClassLookup.cache.put(-1812050975, method);
                            }
                            // Advances the block position
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable ex) {
                            error = ex;
                            break;
                        }
                    }
                    // Only the first length chars are kept, which drops the padding from the last
                    // block. For example, 4 input ints give 8 chars, and a length of 5 keeps the
                    // first 5.
                    vars[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reached only after a failure breaks out of the loop; the wrapped cause is preferred
            // so that the original exception surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a lookup name from keyTable
    private static String decodeText(byte offset, short lengthSeed, short base) {
        // The output holds 1 - 4 × lengthSeed bytes, so lengthSeed must be zero or negative. For
        // example, -2 gives 9 bytes and 0 gives a single byte.
        int span = lengthSeed * 4;
        // Table reads start at offset × 4 + 4 and move forward one entry per output byte after the
        // first.
        int index = offset * 4 + 4;
        // The first byte is 111 - base; each later byte is the previous one plus the next keyTable
        // entry, truncated to a byte.
        int value = 111 - base;
        byte[] table = keyTable;
        byte[] out = new byte[1 - span];
        int last = 0 - span;
        int position;
        // keyTable is a final array set at declaration, so in practice the else branch runs and
        // only the position is reset.
        if (table == null) {
            position = 0;
            value += last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The one-argument high-byte String constructor with 0 maps each byte to the char
                // with the same low eight bits, giving chars 0 to 255.
                return new String(out, 0);
            }
            position++;
            value += table[index];
            index++;
        }
    }

    // Builds a lookup name from stringTable and stores it in vars[0]
    private static void decodeLookupString(byte offset, int lengthSeed, short base, Object[] vars) {
        // index is incremented before each write, so the first table entry added to the value is
        // at offset + 5.
        int index = offset + 4;
        // The output holds 4 × lengthSeed + 17 bytes. For example, lengthSeed 0 gives 17 bytes and
        // lengthSeed 1 gives 21.
        int span = lengthSeed * 4;
        // The first byte is base × 2 + 65, truncated to a byte; each later byte adds the next
        // stringTable entry plus 5.
        int value = base * 2 + 65;
        byte[] table = stringTable;
        byte[] out = new byte[span + 17];
        int last = span + 16;
        int position;
        // stringTable is a final array assigned in the static initializer, so in practice only the
        // position is reset.
        if (table == null) {
            position = 0;
            value = last + value + 5;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The result goes out through vars[0] rather than a return value, following the
                // same out-parameter style as decryptBlock.
                vars[0] = new String(out, 0);
                return;
            }
            position++;
            value = value + table[index] + 5;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(x) to end a
        // path.
        throw (T) thrown;
    }
}
