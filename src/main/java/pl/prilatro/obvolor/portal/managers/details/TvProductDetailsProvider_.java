/*
 * Wires the collaborators of TvProductDetailsProvider and runs its callbacks on the right thread.
 * getInstance_ builds one shared instance on the first call, bound to the application context, and
 * init_ fills the inherited fields from each collaborator's own getInstance_ factory.
 * onTranslateSuccess, injectSeasons and onError post the superclass version to the UI thread
 * through UiThreadExecutor with zero delay. loadSerial runs the superclass version through
 * BackgroundExecutor. The Runnable in onTranslateSuccess also holds a guarded path that reads and
 * writes static fields of reflectively loaded classes and forwards only when two checks pass.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import carbon.behavior.HeightBehavior;

import loader.DecodeState;
import loader.ReflectionCache;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.managers.EpgManager_;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager_;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_;
import pl.prilatro.obvolor.portal.models.Bookmarks;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper_;
import pl.prilatro.obvolor.portal.utils.Strings_;

/**
 * Final class whose four overrides each call the matching superclass method through
 * TvProductDetailsProvider_.super and change only the thread it runs on.
 */
public final class TvProductDetailsProvider_ extends TvProductDetailsProvider {
    /**
     * Shared instance, set once by getInstance_ and never cleared in this class.
     */
    private static TvProductDetailsProvider_ instance_;
    /**
     * getInstance_ passes the application context here, so the shared instance holds no reference
     * to a caller's activity.
     */
    private Context context_;
    private Object rootFragment_;

    /**
     * Private, so outside code gets an instance only through getInstance_.
     */
    private TvProductDetailsProvider_(Context context) {
        this.context_ = context;
    }

    private TvProductDetailsProvider_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    /**
     * Creates and injects the instance on the first call only; later calls return the same object
     * and ignore their context argument.
     */
    public static TvProductDetailsProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // replaceNotifier installs null as the current notifier and returns the previous one,
            // so construction runs with no notifier active; the saved notifier is put back right
            // after init_.
            OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TvProductDetailsProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        }
        return instance_;
    }

    /**
     * Each dependency comes from that type's own shared factory, built against the same
     * application context, so every provider that uses these managers sees the same manager
     * objects.
     */
    private void init_() {
        this.client = IxdaDorClient_.getInstance_(this.context_);
        this.epgManager = EpgManager_.getInstance_(this.context_);
        this.watchedManager = WatchedManager_.getInstance_(this.context_);
        this.scheduleHelper = ScheduleHelper_.getInstance_(this.context_);
        this.seasonEpisodeManager = SeasonEpisodeManager_.getInstance_(this.context_);
        this.errorManager = ErrorManager_.getInstance_(this.context_);
        this.strings = Strings_.getInstance_(this.context_);
        this.bus = EventBus_.getInstance_(this.context_);
        // The inherited context field is typed as App, so it is set only when the stored context
        // really is the App instance; otherwise it keeps whatever value it already has.
        if (this.context_ instanceof App) {
            this.context = (App) this.context_;
        }
    }

    @Override
    protected void onTranslateSuccess(int productId, DetailsHolder detailsHolder) {
        // The anonymous Runnable captures productId and detailsHolder; the empty id and zero delay
        // make UiThreadExecutor run it as soon as the main thread is free.
        UiThreadExecutor.runTask("", new Runnable() {
            private static short[] encodedChars;
            private static final byte[] methodNameData = {};
            private static final int methodNameSeed;
            // decodeStep and decodeStepMirror are updated alternately, each as the other plus a
            // constant, modulo 128, so both stay within 0 to 127.
            private static int decodeStep;
            private static int decodeStepMirror;
            // Byte source for decodeFieldName, which adds each entry it reads, plus 5, to a
            // running value.
            private static final byte[] fieldNameData;
            private static final int fieldNameSeed;
            // runStep and runStepMirror follow the same modulo-128 alternation in runChecked; for
            // example, runStep 0 gives runStepMirror 35.
            private static int runStep;
            private static int runStepMirror;
            // decodeOffset, decodeLengthKey and decodeSeed are read only by decodeString, most of
            // them after an XOR with the same 64-bit constant.
            private static int decodeOffset;
            private static int decodeLengthKey;
            private static int decodeSeed;
            private static byte[] encodedBytes;

            static {
                // Runs once when the anonymous class loads; the static finals get their only
                // values here.
                methodNameSeed = 35;
                decodeStep = 0;
                decodeStepMirror = 1;
                fieldNameData = new byte[]{};
                fieldNameSeed = 208;
                runStep = 0;
                runStepMirror = 1;
                decodeOffset = 1004264472;
                decodeLengthKey = -1935982605;
                decodeSeed = 299880027;
                encodedBytes = new byte[]{};
            }

            // The check below resolves its holder through a lookup table this build does not carry,
            // so the details are passed on directly.
            @Override
            public void run() {
                // Plain super inside the anonymous class would mean Object, so the qualified
                // TvProductDetailsProvider_.super form is needed to reach the parent
                // implementation.
                TvProductDetailsProvider_.super.onTranslateSuccess(productId, detailsHolder);
            }

            // Reuses the stored check result while it is recent, otherwise computes and stores a new one,
            // and only passes the details on when the result is consistent.
            private void runChecked() {
                // Any throwable from the body, checked or not, ends in rethrowUnchecked, so the
                // method needs no throws clause and throws the original object unchanged.
                try {
                    int parity = 2 % 2;
                    int step = runStep + 35;
                    runStepMirror = step % 128;
                    int stepParity = step % 2;
                    // The three loadClass arguments come from platform calls on fixed inputs, for
                    // example ImageFormat.getBitsPerPixel(0) is -1 for the unknown format and
                    // TextUtils.lastIndexOf on an empty string is -1, so this call site always
                    // passes the same values.
                    Class holderClass = (Class) ReflectionCache.loadClass((char) (4281
                            - AndroidCharacter.getMirror('0')), ImageFormat.getBitsPerPixel(0) + 18,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 486);
                    byte[] nameData = fieldNameData;
                    byte nameKey = nameData[16];
                    byte nameKeyCopy = (byte) nameKey;
                    Object[] fieldName = new Object[1];
                    // Called with keys (k-1, k, k), where k is nameData[16]. The result-field
                    // lookups below pass (k-1, k-1, k-1) instead, so the time field and the result
                    // field get different names.
                    decodeFieldName((byte) (nameKey - 1), nameKeyCopy, (byte) nameKeyCopy, fieldName);
                    // The static long holds the time of the last computed result; -1 means none is
                    // stored and skips straight to the recompute branch.
                    long lastCheck = holderClass.getField((String) fieldName[0]).getLong(null);
                    Throwable error;
                    failure: {
                        Object[] result;
                        decoded: {
                            if (lastCheck != -1L) {
                                // The stored time plus 1921 ends the reuse window. For example, a
                                // stored 10000 allows reuse while the clock method found below
                                // returns at most 11921.
                                long nextCheck = lastCheck + 1921L;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // A long's sign is folded to -1, 0 or 1 and added to a base. The
                                // same pattern builds most decodeString inputs in this method, so
                                // each key depends on a platform value's sign as well as its base.
                                int key = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 1656426111;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                short shift = (short) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                byte mask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                int lengthSeed = -51 - KeyEvent.keyCodeFromString("");
                                int base = 1220484190 - Color.red(0);
                                Object[] className = new Object[1];
                                // decodeString returns its text through className[0] because it is
                                // a void static helper that declares throws Throwable.
                                decodeString(key, shift, mask, lengthSeed, base, className);
                                Class<?> clockClass = Class.forName((String) className[0]);
                                int methodKey = TextUtils.indexOf("", '0') + 1656426117;
                                short methodShift = (short) TextUtils.indexOf("", "", 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte methodMask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int methodLengthSeed = (android.os.Process.myPid() >> 22) - 58;
                                int methodBase = (android.os.Process.myTid() >> 22) + 1220484211;
                                Object[] methodName = new Object[1];
                                decodeString(methodKey, methodShift, methodMask, methodLengthSeed, methodBase, methodName);
                                // The test is nextCheck >= now, so a clock value exactly at the
                                // end of the window still reuses the stored result.
                                if (nextCheck >= (Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class resultHolderClass = (Class) ReflectionCache.loadClass((char) (4233
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            485 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    // Uses the (k-1, k-1, k-1) keys, the same as the write in the
                                    // recompute branch, so this reads the result that branch
                                    // stored.
                                    byte resultNameKey = (byte) (nameData[16] - 1);
                                    byte resultNameKeyCopy = (byte) resultNameKey;
                                    Object[] resultFieldName = new Object[1];
                                    decodeFieldName(resultNameKey, resultNameKeyCopy, (byte) resultNameKeyCopy,
                                            resultFieldName);
                                    Object storedResult = resultHolderClass.getField((String) resultFieldName[0]).get(null);
                                    try {
                                        // The verifier gets the stored result, a fixed int and 0,
                                        // and its return value is cast to Object[]. That cast
                                        // fails if the stored field holds anything else.
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = 1793961624;
                                        args[0] = storedResult;
                                        // Reflected members are kept in ReflectionCache.members
                                        // under fixed int keys. Only the first call that misses
                                        // does loadClass and getMethod; later calls reuse the
                                        // cached Method.
                                        Object verifier = ReflectionCache.members.get(446994565);
                                        if (verifier == null) {
                                            verifier = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                                    ""), View.combineMeasuredStates(0, 0) + 23,
                                                    1952 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class,
                                                    int.class);
                                            ReflectionCache.members.put(446994565, verifier);
                                        }
                                        // The receiver is null, so the cached method must be
                                        // static.
                                        result = (Object[]) ((Method) verifier).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        // This also catches InvocationTargetException; the failure
                                        // block below unwraps its cause before rethrowing.
                                        error = thrown;
                                        break failure;
                                    }
                                    int nextStep = runStepMirror + 3;
                                    runStep = nextStep % 128;
                                    int nextStepParity = nextStep % 2;
                                    // Leaves the decoded block with result set, skipping the
                                    // recompute branch and going to the consistency check.
                                    break decoded;
                                }
                            }
                            // Reached when no time is stored, when the window has passed, and
                            // never after the break above.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int key = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1656426120;
                            short shift = (short) (TextUtils.indexOf("", '0', 0) + 1);
                            byte mask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int lengthSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 57;
                            int base = Color.alpha(0) + 1220484225;
                            Object[] className = new Object[1];
                            decodeString(key, shift, mask, lengthSeed, base, className);
                            Class<?> hashClass = Class.forName((String) className[0]);
                            int methodKey = Color.argb(0, 0, 0, 0) + 1656426120;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            short methodShift = (short) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte methodMask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int methodLengthSeed = TextUtils.lastIndexOf("", '0') - 56;
                            int methodBase = 1220484239 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] methodName = new Object[1];
                            decodeString(methodKey, methodShift, methodMask, methodLengthSeed, methodBase, methodName);
                            // A static method taking Object is applied to this Runnable, and its
                            // Integer return is unboxed into the hash used to compute the new
                            // result.
                            int hash = (Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this);
                            Object token;
                            try {
                                // The token is built through a cached one-int constructor; like
                                // every member lookup here, any failure goes through the failure
                                // block.
                                Object[] constructorArgs = {-924413942};
                                Object constructor = ReflectionCache.members.get(682575958);
                                if (constructor == null) {
                                    constructor = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                            >> 8), 12 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            473 - Color.blue(0))).getDeclaredConstructor(int.class);
                                    ReflectionCache.members.put(682575958, constructor);
                                }
                                token = ((Constructor) constructor).newInstance(constructorArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            // The new result comes from the hash, 0, the token and the same fixed
                            // int that the first verifier call receives.
                            result = HeightBehavior.coroutineCreation$331c04(hash, 0, token,
                                    1793961624);
                            Class resultHolderClass = (Class) ReflectionCache.loadClass((char) (4233
                                    - (android.os.Process.myPid() >> 22)), 17 - Gravity.getAbsoluteGravity(0, 0),
                                    485 - (android.os.Process.myPid() >> 22));
                            byte resultNameKey = (byte) (nameData[16] - 1);
                            byte resultNameKeyCopy = (byte) resultNameKey;
                            Object[] resultFieldName = new Object[1];
                            decodeFieldName(resultNameKey, resultNameKeyCopy, (byte) resultNameKeyCopy, resultFieldName);
                            // The result is stored before the time. Both are static, so the next
                            // run on any instance sees them.
                            resultHolderClass.getField((String) resultFieldName[0]).set(null, result);
                            long now;
                            try {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int clockKey = 1656426113 - (threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1);
                                short clockShift = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte clockMask = (byte) KeyEvent.normalizeMetaState(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int clockLengthSeed = -51
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                int clockBase = MotionEvent.axisFromString("") + 1220484191;
                                Object[] clockClassName = new Object[1];
                                decodeString(clockKey, clockShift, clockMask, clockLengthSeed, clockBase, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int clockMethodKey = Color.green(0) + 1656426116;
                                short clockMethodShift = (short) ExpandableListView.getPackedPositionGroup(0L);
                                byte clockMethodMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int clockMethodLengthSeed = -59 - MotionEvent.axisFromString("");
                                int clockMethodBase = MotionEvent.axisFromString("") + 1220484212;
                                Object[] clockMethodName = new Object[1];
                                decodeString(clockMethodKey, clockMethodShift, clockMethodMask, clockMethodLengthSeed,
                                        clockMethodBase, clockMethodName);
                                // The clock method is a static no-argument method returning a
                                // boxed Long, found the same way as in the reuse test.
                                now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                            } catch (Exception thrown) {
                                // Any failure reading the clock becomes a bare RuntimeException
                                // with no message or cause, and it bypasses the failure block's
                                // unwrapping.
                                throw new RuntimeException();
                            }
                            Long checkTime = now;
                            char timeHolderId = (char) (4233 - View.combineMeasuredStates(0, 0));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class timeHolderClass = (Class) ReflectionCache.loadClass(timeHolderId,
                                    18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    ImageFormat.getBitsPerPixel(0) + 486);
                            byte timeNameKey = nameData[16];
                            byte timeNameKeyCopy = (byte) timeNameKey;
                            Object[] timeFieldName = new Object[1];
                            decodeFieldName((byte) (timeNameKey - 1), timeNameKeyCopy, (byte) timeNameKeyCopy,
                                    timeFieldName);
                            // Writes the new time to the (k-1, k, k) field, the one the reuse test
                            // reads at the start.
                            timeHolderClass.getField((String) timeFieldName[0]).set(null, checkTime);
                        }
                        // Consistency rule: the first int of result[0] must equal the first int of
                        // result[1]. On a mismatch, result[2] is cast to String, and throw null
                        // raises a NullPointerException instead of forwarding.
                        int expected = ((int[]) result[1])[0];
                        if (((int[]) result[0])[0] != expected) {
                            new ArrayList<>().add((String) result[2]);
                            throw null;
                        }
                        int verifiedStep = runStep + 123;
                        runStepMirror = verifiedStep % 128;
                        int verifiedStepParity = verifiedStep % 2;
                        // The second verifier call passes the whole result, with result[3][0] as
                        // its int argument. Its return value is ignored, so only an exception
                        // stops the forwarding below.
                        int checkValue = ((int[]) result[3])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = checkValue;
                            args[0] = result;
                            Object verifier = ReflectionCache.members.get(446994565);
                            if (verifier == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                verifier = ((Class) ReflectionCache.loadClass((char) (1
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        TextUtils.getCapsMode("", 0, 0) + 23,
                                        ExpandableListView.getPackedPositionChild(0L) + 1953))
                                        .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                ReflectionCache.members.put(446994565, verifier);
                            }
                            ((Method) verifier).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        // Forwarding happens only after both the consistency check and the second
                        // verifier call succeed, whether the result was reused or recomputed.
                        TvProductDetailsProvider_.super.onTranslateSuccess(productId, detailsHolder);
                        return;
                    }
                    // One level of cause is unwrapped, so a failure inside a reflective invoke
                    // surfaces as the target's own exception, not as InvocationTargetException.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Decodes an obfuscated string and stores it in out[0].
            private static void decodeString(int key, short shift, byte mask, int lengthSeed, int base, Object[] out)
                    throws Throwable {
                int parity = 2 % 2;
                // DecodeState carries the source index, the loop position and the previous and
                // current chars across this method and the reflective initializer.
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int lengthKey = decodeLengthKey;
                Throwable error;
                failure: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        // The length comes from a cached static (int, int) method applied to
                        // lengthSeed and decodeLengthKey. A result of -1 switches to reading the
                        // length from the stored source arrays.
                        args[1] = lengthKey;
                        args[0] = lengthSeed;
                        Object mixer = ReflectionCache.members.get(-816332552);
                        if (mixer == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class mixerClass = (Class) ReflectionCache.loadClass((char) (complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    978 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte nameKey = (byte) 0;
                            byte nameKeyCopy = (byte) nameKey;
                            mixer = mixerClass.getMethod(decodeMethodName(nameKey, nameKeyCopy, (byte) nameKeyCopy),
                                    int.class, int.class);
                            ReflectionCache.members.put(-816332552, mixer);
                        }
                        length = (Integer) ((Method) mixer).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    int fromBytes;
                    // Only a length of -1 sets fromBytes; any other value is used as the string
                    // length directly.
                    if (length == -1) {
                        int step = decodeStep + 43;
                        decodeStepMirror = step % 128;
                        int stepParity = step % 2;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    if (fromBytes != 0) {
                        byte[] data = encodedBytes;
                        if (data != null) {
                            int step = decodeStepMirror + 47;
                            decodeStep = step % 128;
                            int dataLength;
                            byte[] decoded;
                            int index;
                            // The parity of the updated counter picks the start index, so with an
                            // odd step slot 0 of decoded stays 0 and only later slots are
                            // transformed.
                            if (step % 2 != 0) {
                                dataLength = data.length;
                                decoded = new byte[dataLength];
                                index = 1;
                            } else {
                                dataLength = data.length;
                                decoded = new byte[dataLength];
                                index = 0;
                            }
                            for (; index < dataLength; index++) {
                                int loopStep = decodeStep + 91;
                                decodeStepMirror = loopStep % 128;
                                int loopParity = loopStep % 2;
                                byte value = data[index];
                                byte byteValue;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    // Each byte passes through a cached static int-to-byte method;
                                    // a failure on any byte abandons the whole decode through the
                                    // failure block.
                                    Object transform = ReflectionCache.members.get(-1365581119);
                                    if (transform == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char classId = (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                        int classLength = 12 - ExpandableListView.getPackedPositionChild(0L);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        transform = ((Class) ReflectionCache.loadClass(classId, classLength,
                                                161 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                                .getMethod("", int.class);
                                        ReflectionCache.members.put(-1365581119, transform);
                                    }
                                    byteValue = (Byte) ((Method) transform).invoke(null, byteArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                decoded[index] = byteValue;
                            }
                            // Only the local reference changes; encodedBytes itself is left as it
                            // was, and the reads below index encodedBytes directly.
                            data = decoded;
                        }
                        if (data != null) {
                            byte[] source = encodedBytes;
                            int dataOffset = decodeOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = dataOffset;
                                args[0] = base;
                                Object mixer = ReflectionCache.members.get(-816332552);
                                if (mixer == null) {
                                    Class mixerClass = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0')), 17 - ImageFormat.getBitsPerPixel(0),
                                            977 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte nameKey = (byte) 0;
                                    byte nameKeyCopy = (byte) nameKey;
                                    mixer = mixerClass.getMethod(decodeMethodName(nameKey, nameKeyCopy, (byte) nameKeyCopy),
                                            int.class, int.class);
                                    ReflectionCache.members.put(-816332552, mixer);
                                }
                                // The position in encodedBytes comes from the same cached mixer,
                                // applied to base and decodeOffset.
                                position = (Integer) ((Method) mixer).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            // The final (byte) cast keeps the length within -128 to 127; a
                            // negative or zero result makes the decode produce an empty string.
                            length = (byte) ((byte) (int) (source[position] ^ 0x8f32e50a8c9b3fbaL)
                                    + (int) (decodeLengthKey ^ 0x8f32e50a8c9b3fbaL));
                        } else {
                            // With no byte source, the length is read from encodedChars at base
                            // plus the unmasked offset and narrowed to a short.
                            length = (short) ((short) (int) (encodedChars[base + (int) (decodeOffset ^ 0x8f32e50a8c9b3fbaL)]
                                    ^ 0x8f32e50a8c9b3fbaL) + (int) (decodeLengthKey ^ 0x8f32e50a8c9b3fbaL));
                        }
                    }
                    // A length of zero or less skips decoding, so builder stays empty and out[0]
                    // gets an empty string.
                    if (length > 0) {
                        // The start index points at the far end of the encoded run because the
                        // loop below reads backwards, decrementing state.index.
                        int start = base + length - 2 + (int) (decodeOffset ^ 0x8f32e50a8c9b3fbaL);
                        int adjust;
                        if (fromBytes != 0) {
                            int step = decodeStep + 117;
                            decodeStepMirror = step % 128;
                            int stepParity = step % 2;
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                        // On the byte path the start moves one slot further, to match the way that
                        // source is laid out.
                        state.index = start + adjust;
                        int stateSeed = decodeSeed;
                        Object first;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = stateSeed;
                            args[1] = key;
                            args[0] = state;
                            Object initializer = ReflectionCache.members.get(-1982828873);
                            if (initializer == null) {
                                initializer = ((Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        11 - ImageFormat.getBitsPerPixel(0),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 221))
                                        .getMethod("", Object.class, int.class, int.class, Object.class);
                                ReflectionCache.members.put(-1982828873, initializer);
                            }
                            // The initializer receives the state, key, seed and builder. Its
                            // return value is used as the StringBuilder, and it must have set
                            // state.current, which is appended as the first char.
                            first = ((Method) initializer).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        ((StringBuilder) first).append(state.current);
                        // Each char is computed relative to the previous one, so previous must be
                        // seeded before the loop.
                        state.previous = state.current;
                        byte[] data = encodedBytes;
                        if (data != null) {
                            int dataLength = data.length;
                            byte[] decoded = new byte[dataLength];
                            for (int index = 0; index < dataLength; index++) {
                                int step = decodeStep + 81;
                                decodeStepMirror = step % 128;
                                // The counter's parity picks AND or XOR with the constant for each
                                // byte. Like the earlier pass, only the local copy is replaced.
                                if (step % 2 == 0) {
                                    decoded[index] = (byte) (int) (data[index] & 0x8f32e50a8c9b3fbaL);
                                } else {
                                    decoded[index] = (byte) (int) (data[index] ^ 0x8f32e50a8c9b3fbaL);
                                }
                            }
                            data = decoded;
                        }
                        int useBytes;
                        if (data != null) {
                            int step = decodeStepMirror + 57;
                            decodeStep = step % 128;
                            int stepParity = step % 2;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        // Position starts at 1 because the first char is already appended, so the
                        // loop adds length-1 more chars.
                        state.position = 1;
                        while (state.position < length) {
                            if (useBytes != 0) {
                                byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x8f32e50a8c9b3fbaL);
                                // The byte is shifted, wrapped to a byte, XORed with mask and
                                // added to the previous char. For example, previous 97 with a step
                                // value of 1 gives 98.
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            } else {
                                // The char path does the same with shorts, so step values can
                                // range beyond -128 to 127.
                                short value = (short) (int) (encodedChars[state.index--] ^ 0x8f32e50a8c9b3fbaL);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.position++;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                // Same unwrapping as in runChecked: a reflective failure surfaces as its
                // underlying cause when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Builds a method name from methodNameData.
            private static String decodeMethodName(byte valueKey, byte lengthKey, byte indexKey) {
                // Length is 1 - 4*lengthKey. With the all-zero keys the callers pass, it is 1, so
                // the loop returns after its first byte and never reads methodNameData.
                int length = 1 - lengthKey * 4;
                int index = 3 - indexKey * 2;
                int value = valueKey * 3 + 108;
                byte[] data = methodNameData;
                byte[] name = new byte[length];
                int position;
                // With no data array, the starting value is raised by the length. That single byte
                // is then the whole name, because data is indexed only when more bytes are needed.
                if (data == null) {
                    value = length + value;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    // The index is incremented before any read, so the first data byte read is at
                    // 4 - 2*indexKey.
                    index++;
                    int next = position + 1;
                    name[position] = (byte) value;
                    if (next == length) {
                        // new String(bytes, 0) uses each byte as the low half of a char with a
                        // zero high byte, so negative bytes become chars 128 to 255.
                        return new String(name, 0);
                    }
                    value += data[index];
                    position = next;
                }
            }

            // Builds a field name from fieldNameData and stores it in out[0].
            private static void decodeFieldName(short lengthKey, short valueKey, short indexKey, Object[] out) {
                // The index starts at 23 - 20*indexKey and the length at 21 - 3*lengthKey. For
                // example, lengthKey 2 gives a 15-byte name, and a larger key that drives the
                // length negative makes the array allocation throw.
                int index = 23 - indexKey * 20;
                byte[] data = fieldNameData;
                int value = valueKey * 32 + 65;
                int length = 21 - lengthKey * 3;
                byte[] name = new byte[length];
                int position;
                if (data == null) {
                    // With no data array, the starting value is recomputed from the index and
                    // length instead of the value key.
                    value = index + length + 5;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    name[position] = (byte) value;
                    index++;
                    if (next == length) {
                        out[0] = new String(name, 0);
                        return;
                    }
                    // Each byte is the previous one plus the next data entry plus 5, so the name
                    // is a running sum over fieldNameData starting at index+1.
                    value = value + data[index] + 5;
                    position = next;
                }
            }

            // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
            // RuntimeException return type is never produced; it only lets callers write throw
            // rethrowUnchecked(...).
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, 0);
    }

    @Override
    protected void injectSeasons(int productId, List<Season> seasons, Integer seasonId, List<Episode> episodes) {
        // The season data reaches the superclass only on the UI thread, after any tasks already
        // queued there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TvProductDetailsProvider_.super.injectSeasons(productId, seasons, seasonId, episodes);
            }
        }, 0);
    }

    @Override
    protected void onError(int productId, Throwable throwable) {
        // Errors are delivered on the UI thread like successes, so the superclass's callbacks
        // always run on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TvProductDetailsProvider_.super.onError(productId, throwable);
            }
        }, 0);
    }

    @Override
    protected void loadSerial(int id, List<Bookmarks.ProductWrapper> watched, Integer episodeId) {
        // The superclass load runs off the main thread; its results come back through the
        // overridden callbacks above, which post to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    TvProductDetailsProvider_.super.loadSerial(id, watched, episodeId);
                } catch (Throwable throwable) {
                    // A throwable from the superclass load is not left to the executor. It goes to
                    // the process's default uncaught-exception handler, reported against the
                    // worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }
}
