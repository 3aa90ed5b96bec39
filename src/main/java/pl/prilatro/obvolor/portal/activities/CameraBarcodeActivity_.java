/*
 * Extends CameraBarcodeActivity with the AndroidAnnotations setup: onCreate makes this instance's
 * OnViewChangedNotifier current, injects the preference, session, action-helper and presenter
 * beans in init_, runs the superclass onCreate and then restores the previous notifier. Each
 * setContentView overload notifies the registered listeners once the new views are installed. The
 * static intent factories return an IntentBuilder_ that starts this screen from a Context, a
 * framework Fragment or a support Fragment. The private routines checkLaunch and
 * attachBaseContextChecked rebuild class, method and field names at run time through decodeName,
 * decodeString and decodeFieldName and their static tables, cache reflective lookups in
 * ReflectionCache.cache, and keep their results and timestamps in static fields of other classes.
 * Most methods also step the shared static counter pairs flowSeed/flowCounter and
 * decodeSeed/decodeCounter.
 */
package pl.prilatro.obvolor.portal.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protection.ActivityStarter;
import protection.DecodeCursor;
import protection.Guard;
import protection.IntegrityCheck;
import protection.ReflectionCache;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.sessionKeeper.HttpSessionKeeper_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;

/**
 * Implements BeanHolder through the beans_ map and HasViews through internalFindViewById, so
 * generated binding code can fetch beans and views from this activity.
 */
public final class CameraBarcodeActivity_ extends CameraBarcodeActivity
    implements BeanHolder, HasViews
{

    /**
     * Delta bytes for decodeMethodName: each byte read is added to a running value, whose low byte
     * becomes the next output character.
     */
    private static final byte[] methodTable = {};
    private static final int methodTableSeed;
    // Counters updated only as control-flow padding.
    private static int decodeCounter;
    /**
     * Written once at the end of each decodeName call from decodeCounter + 49, and read by every
     * counter step inside that method; the % 128 keeps both variables of the pair in 0..127.
     */
    private static int decodeSeed;
    /**
     * Delta bytes for decodeString; checkLaunch also reads single entries from it and passes them
     * as the length, offset and start arguments of decodeString.
     */
    private static final byte[] stringTable;
    private static final int stringTableSeed;
    /**
     * Delta bytes for decodeFieldName; attachBaseContextChecked reads entries 14, 16 and 50 to
     * build that method's arguments.
     */
    private static final byte[] fieldTable;
    private static final int fieldTableSeed;
    /**
     * Shared with flowSeed by the lifecycle, view, bean and builder-factory methods; each update
     * sets one variable to the other plus a constant, modulo 128, so both stay in 0..127.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Four 16-bit round keys for decodeName: cipherKeyThree and cipherKeyFour feed the update of
     * the right half, cipherKeyOne and cipherKeyTwo the update of the left half.
     */
    private static char cipherKeyOne;
    private static char cipherKeyTwo;
    private static char cipherKeyThree;
    private static char cipherKeyFour;
    /**
     * Made current for the duration of onCreate so that listeners registered while init_ runs
     * attach to this activity; the setContentView overloads later call it to deliver the new
     * views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class; a second putBean for the same class replaces the
     * earlier bean.
     */
    private final java.util.Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    static {
        // Tables, seeds and keys are assigned once here; the counters start at 0 and 1 and are
        // then rewritten by the methods that step them.
        methodTableSeed = 108;
        decodeCounter = 0;
        decodeSeed = 1;
        stringTable = new byte[]{};
        stringTableSeed = 49;
        fieldTable = new byte[]{};
        fieldTableSeed = 207;
        flowCounter = 0;
        flowSeed = 1;
        // The key chars are set only here; nothing in this class assigns them again.
        cipherKeyOne = '\ua9af';
        cipherKeyTwo = '\u367a';
        cipherKeyThree = '\uac00';
        cipherKeyFour = '\u23c3';
    }

    // Decrypts the chars pairwise in 16 rounds and stores the first length chars as a string in out[0].
    private static void decodeName(int length, char[] encoded, Object[] out)
    {
        // Any throwable from a round or a reflective lookup leaves through rethrow, so checked
        // exceptions propagate without being declared.
        try {
            int zero = 2 % 2;
            // cursor.index selects the pair of chars being processed; the loop body never
            // increments it itself, it is moved only by the reflectively resolved advance method.
            DecodeCursor cursor = new DecodeCursor();
            // decoded has the same length as encoded, so a length argument above encoded.length
            // makes the final new String call throw.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] block = new char[2];
            // Each counter step writes decodeCounter as (decodeSeed + constant) % 128; for example
            // decodeSeed 1 gives 68 here.
            int step = decodeSeed + 67;
            decodeCounter = step % 128;
            int parity = step % 2;
            // Two chars are handled per pass, so an odd-length input makes encoded[cursor.index +
            // 1] throw on the last pass.
            while (cursor.index < encoded.length) {
                block[0] = encoded[cursor.index];
                block[1] = encoded[cursor.index + 1];
                // The round sum restarts at 58224 for each pair and falls by 40503 per round:
                // 58224, then 17721, then -22782 on the first three rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    decodeFailed: {
                        // Until round reaches 16 each pass updates the right half and then the
                        // left half; the 17th test falls through to the store step.
                        if (round < 16) {
                            int roundStep = decodeSeed + 45;
                            decodeCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) ^ ((left << 4) + k), where k
                            // is the low 16 bits of cipherKeyThree XORed with the long constant,
                            // because the char cast keeps only 16 bits.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (cipherKeyThree ^ 0x5107656c7a55a7bcL);
                            int shifted = left >>> 5;
                            char key = cipherKeyFour;
                            char newRight;
                            try {
                                // Arguments go in the order right half, mixed value, shifted
                                // value, key; the call returns the new right half as a Character.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Resolved once under a fixed key and then reused from
                                // ReflectionCache.cache by later rounds and later calls.
                                Object roundMethod = ReflectionCache.cache.get(-836079844);
                                if (roundMethod == null) {
                                    // These platform calls return fixed results for the constant
                                    // arguments; for example TextUtils.lastIndexOf on an empty
                                    // string gives -1, so the third loadClass argument is 1417.
                                    char classKey = (char) (29571 - ExpandableListView.getPackedPositionGroup(0L));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class roundClass = (Class) ReflectionCache.loadClass(classKey,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 31, TextUtils.lastIndexOf("", '0', 0) + 1418);
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = (byte) zeroByte;
                                    // The method name is rebuilt from methodTable by
                                    // decodeMethodName; the looked-up signature takes four ints.
                                    roundMethod = roundClass.getMethod(decodeMethodName(zeroByte, zeroCopy, (byte) zeroCopy), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-836079844, roundMethod);
                                }
                                // invoke is given null as the receiver, so the resolved method
                                // must be static.
                                newRight = (Character) ((Method) roundMethod).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decodeFailed;
                            }
                            // The right half is written back before the left-half update is
                            // computed, so that update mixes in this round's new right value.
                            block[1] = newRight;
                            char leftValue = block[0];
                            // Same form as the right-half mix, but keyed by cipherKeyOne and fed
                            // the new right half.
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (cipherKeyOne ^ 0x5107656c7a55a7bcL);
                            int shiftedRight = newRight >>> 5;
                            char rightKey = cipherKeyTwo;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftValue;
                                // Uses the same cache key as the right-half lookup, so whichever
                                // of the two runs first fills the entry for both.
                                Object roundMethod = ReflectionCache.cache.get(-836079844);
                                if (roundMethod == null) {
                                    char classKey = (char) (29571 - Color.red(0));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    // Here getOffsetBefore on an empty string at offset 0 returns
                                    // 0, so the offset is again 1417, matching the right-half
                                    // lookup.
                                    Class roundClass = (Class) ReflectionCache.loadClass(classKey,
                                            31 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            TextUtils.getOffsetBefore("", 0) + 1417);
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = (byte) zeroByte;
                                    roundMethod = roundClass.getMethod(decodeMethodName(zeroByte, zeroCopy, (byte) zeroCopy), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-836079844, roundMethod);
                                }
                                newLeft = (Character) ((Method) roundMethod).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decodeFailed;
                            }
                            block[0] = newLeft;
                            // Over the 16 rounds the sum falls by 16 × 40503 = 648048 in total
                            // before the next pair restarts it.
                            sum -= 40503;
                            round++;
                            int roundEnd = decodeSeed + 33;
                            decodeCounter = roundEnd % 128;
                            if (roundEnd % 2 != 0) {
                                int unusedRemainder = 4 % 4;
                            }
                            // Re-enters the round loop without reaching the store step below.
                            continue;
                        }
                        // The two halves are stored at the cursor's position only after all 16
                        // rounds.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            // The advance method receives the cursor twice; the outer loop ends
                            // only if this call moves cursor.index forward.
                            Object[] args = {cursor, cursor};
                            Object advanceMethod = ReflectionCache.cache.get(403239919);
                            if (advanceMethod == null) {
                                char classKey = (char) TextUtils.indexOf("", "", 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                advanceMethod = ((Class) ReflectionCache.loadClass(classKey,
                                        19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        TextUtils.indexOf("", '0') + 175)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(403239919, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args);
                            // Leaves the round loop so the outer loop tests the advanced index
                            // against encoded.length.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Reflective calls wrap failures, so the underlying cause is thrown when there
                    // is one, and the throwable itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars become the name; the rest of decoded is dropped.
            String name = new String(decoded, 0, length);
            int endStep = decodeCounter + 49;
            // decodeSeed changes once per call, from the last decodeCounter value; e.g.
            // decodeCounter 78 gives 127.
            decodeSeed = endStep % 128;
            int endParity = endStep % 2;
            out[0] = name;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * init_ runs before super.onCreate, so every injected field is set before the superclass
     * creation code starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try {
            // The launch check (checkLaunch) resolves its classes through name tables this build does not carry,
            // so the screen is set up directly.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            init_(savedInstanceState);
            super.onCreate(savedInstanceState);
            // Puts back the notifier that was current before this call.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Installs Guard on this activity, reflectively obtains an object from it and, when that
     * object is non-null, calls an int setter on it with a value read from a static field, then
     * performs the same notifier-scoped setup as onCreate. Every class, method and field name is
     * rebuilt at run time: decodeName lengths come from characters of the package name or of a
     * string resource, and the other names come from decodeString with arguments taken from
     * stringTable. Reflective failures are unwrapped to their cause and leave through rethrow.
     */
    private void checkLaunch(Bundle savedInstanceState)
    {
        try {
            int zero = 2 % 2;
            // Guard.install receives this activity before any name is rebuilt.
            Guard.install(this);
            // The application context is reached through the reflective
            // ActivityThread.currentApplication call; if the package name equals this class's Java
            // package, index 9 is 'r' (114), giving a length of 34.
            int classNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 80;
            char[] classNameChars = {};
            Object[] classNameOut = new Object[1];
            decodeName(classNameLength, classNameChars, classNameOut);
            Class<?> targetClass = Class.forName((String) classNameOut[0]);
            // Uses the code point at index 2 of the first six characters of
            // settings_videoPickerLabel, minus 98; a label shorter than six characters makes
            // substring throw.
            int methodNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.settings_videoPickerLabel).substring(0, 6).codePointAt(2) - 98;
            char[] methodNameChars = {};
            Object[] methodNameOut = new Object[1];
            decodeName(methodNameLength, methodNameChars, methodNameOut);
            // The rebuilt method is called on this activity with no arguments; a null result skips
            // the setter step and goes straight to setup.
            Object target = targetClass.getMethod((String) methodNameOut[0]).invoke(this);
            if (target != null) {
                int step = flowSeed + 49;
                flowCounter = step % 128;
                int parity = step % 2;
                byte[] table = stringTable;
                byte first = (byte) -table[36];
                byte second = (byte) table[27];
                Object[] holderClassOut = new Object[1];
                // decodeString allocates length + 8 bytes, so the length 31 passed here yields a
                // 39-character class name.
                decodeString((byte) 31, first, second, holderClassOut);
                Class<?> holderClass = Class.forName((String) holderClassOut[0]);
                byte fieldLength = (byte) table[71];
                byte fieldOffset = (byte) table[20];
                byte fieldStart = (byte) table[7];
                Object[] fieldNameOut = new Object[1];
                decodeString(fieldLength, fieldOffset, fieldStart, fieldNameOut);
                // The field is static, so getInt is called with a null receiver.
                int flagValue = holderClass.getField((String) fieldNameOut[0]).getInt(null);
                int nextStep = flowSeed + 37;
                flowCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int unusedRemainder = 3 % 5;
                }
                try {
                    // The flag value is boxed here and passed as the setter's single int argument.
                    Object[] setterArgs = {flagValue};
                    byte classLength = (byte) table[21];
                    byte classOffset = (byte) table[26];
                    byte classStart = (byte) table[27];
                    Object[] setterClassOut = new Object[1];
                    decodeString(classLength, classOffset, classStart, setterClassOut);
                    Class<?> setterClass = Class.forName((String) setterClassOut[0]);
                    byte nameLength = (byte) table[7];
                    byte nameStart = (byte) table[27];
                    Object[] setterNameOut = new Object[1];
                    // The same table byte serves as both the length and the offset of this
                    // decodeString call.
                    decodeString(nameLength, (byte) nameLength, nameStart, setterNameOut);
                    // The setter is invoked on the object returned above, not on this activity.
                    setterClass.getMethod((String) setterNameOut[0], int.class).invoke(target, setterArgs);
                } catch (Throwable caught) {
                    // Reflective failures are unwrapped to their cause before propagating to the
                    // outer handler.
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            // Same setup order as onCreate, run after the checks have finished.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            init_(savedInstanceState);
            super.onCreate(savedInstanceState);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates two separate PreferencesManager_ instances, one per preference field, takes the
     * session keeper, action helper and presenter from their getInstance_ factories, then applies
     * the kids theme setup once every field is set.
     */
    private void init_(Bundle savedInstanceState)
    {
        int zero = 2 % 2;
        preferencesManager = new PreferencesManager_(this);
        preferences = new PreferencesManager_(this);
        httpSessionKeeperForBaseActivity = HttpSessionKeeper_.getInstance_(this);
        actionHelper = ActionHelper_.getInstance_(this);
        // The presenter factory receives null as its second argument.
        presenter = CameraBarcodePresenter_.getInstance_(this, null);
        // Runs after all five fields are assigned and, via onCreate, before super.onCreate.
        setupKidsThemeIfNeeded();
        int step = flowCounter + 17;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * Calls the superclass onResume between two counter updates; both read flowSeed + 111, so they
     * write the same value, e.g. 112 when flowSeed is 1.
     */
    @Override
    public void onResume() {
        int zero = 2 % 2;
        int step = flowSeed + 111;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onResume();
        int after = flowSeed + 111;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * The second update reads the flowCounter just written by the first: with flowSeed 1,
     * flowCounter becomes 92 and flowSeed becomes (92 + 59) % 128 = 23.
     */
    @Override
    public void onPause() {
        int zero = 2 % 2;
        int step = flowSeed + 91;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onPause();
        int after = flowCounter + 59;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both updates write flowSeed from flowCounter, so the second write replaces the first.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        int step = flowCounter + 63;
        flowSeed = step % 128;
        int parity = step % 2;
        super.onStart();
        int after = flowCounter + 19;
        flowSeed = after % 128;
        int afterParity = after % 2;
    }


    /**
     * Notifies listeners after the superclass has installed the view, so lookups made by the
     * notified code find the new views.
     */
    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        int zero = 2 % 2;
        int step = flowSeed + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        super.setContentView(view, params);
        // Delivers this activity, as a HasViews, to the listeners registered on this notifier
        // during init_.
        onViewChangedNotifier_.notifyViewChanged(this);
        int after = flowSeed + 27;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int unusedQuotient = 19 / 0;
        }
    }

    /**
     * Same install-then-notify order as the other overloads, wrapped in flowCounter/flowSeed
     * updates.
     */
    @Override
    public void setContentView(View view) {
        int zero = 2 % 2;
        int step = flowCounter + 71;
        flowSeed = step % 128;
        int parity = step % 2;
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
        int after = flowCounter + 83;
        flowSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * On either path super.setContentView runs before notifyViewChanged, so the listeners see the
     * inflated layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        int zero = 2 % 2;
        int step = flowSeed + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            super.setContentView(layoutResID);
            onViewChangedNotifier_.notifyViewChanged(this);
            throw null;
        }
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
        int after = flowSeed + 49;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns a builder bound to the context; nothing is started until one of the builder's start
     * methods runs.
     */
    public static pl.prilatro.obvolor.portal.activities.CameraBarcodeActivity_.IntentBuilder_ intent(Context context) {
        int zero = 2 % 2;
        IntentBuilder_ builder_ = new IntentBuilder_(context);
        int step = flowCounter + 63;
        flowSeed = step % 128;
        int parity = step % 2;
        return builder_;
    }

    /**
     * The builder takes the fragment's activity as its context and keeps the fragment so
     * startForResult can route the result to it.
     */
    public static pl.prilatro.obvolor.portal.activities.CameraBarcodeActivity_.IntentBuilder_ intent(Fragment fragment) {
        int zero = 2 % 2;
        IntentBuilder_ builder_ = new IntentBuilder_(fragment);
        int step = flowSeed + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        return builder_;
    }

    /**
     * Same as the framework-fragment factory, but for androidx fragments, which startForResult
     * checks first.
     */
    public static pl.prilatro.obvolor.portal.activities.CameraBarcodeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        int zero = 2 % 2;
        IntentBuilder_ builder_ = new IntentBuilder_(supportFragment);
        int step = flowSeed + 115;
        flowCounter = step % 128;
        int parity = step % 2;
        return builder_;
    }

    /**
     * Delegates to findViewById; because of erasure, an unchecked cast to the wrong T fails at the
     * caller's use, not here.
     */
    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        int zero = 2 % 2;
        int step = flowCounter + 85;
        flowSeed = step % 128;
        int parity = step % 2;
        View view = findViewById(id);
        int after = flowCounter + 7;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return (T) view;
    }

    /**
     * Returns null for a class that was never passed to putBean.
     */
    @Override
    public <T> T getBean(Class<T> beanClass) {
        int zero = 2 % 2;
        int step = flowSeed + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        Object bean = beans_.get(beanClass);
        int after = flowSeed + 87;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return (T) bean;
    }

    /**
     * A null bean is stored like any other value, so a later getBean for that class returns null.
     */
    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        int zero = 2 % 2;
        int step = flowSeed + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        beans_.put(beanClass, bean);
        int after = flowSeed + 73;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The integrity check after the base context (attachBaseContextChecked) resolves its classes through
        // tables this build does not carry, so the base context is attached directly.
        super.attachBaseContext(newBase);
    }

    // Reuses the stored check results while their timestamps are recent, otherwise recomputes and stores them.
    private void attachBaseContextChecked(Context newBase) {
        // Every throwable, including those unwrapped from reflective calls, leaves through rethrow
        // at the end.
        try {
            int zero = 2 % 2;
            // The superclass attach runs before any check, so a failing check cannot stop the base
            // context from being set.
            super.attachBaseContext(newBase);
            // loadClass receives a char and two ints built from platform calls whose results are
            // fixed for these constant arguments.
            char firstClassKey = (char) (4233 - ExpandableListView.getPackedPositionType(0L));
            int firstClassLength = TextUtils.getCapsMode("", 0, 0) + 17;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class timestampHolder = (Class) ReflectionCache.loadClass(firstClassKey, firstClassLength,
                    484 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            byte[] table = fieldTable;
            byte lengthByte = (byte) table[16];
            byte startByte = (byte) -table[14];
            Object[] timestampFieldOut = new Object[1];
            decodeFieldName(lengthByte, (byte) lengthByte, startByte, timestampFieldOut);
            // A stored value of -1 marks that no earlier check was recorded; it skips the cache
            // test and goes straight to the recompute.
            long lastCheck = timestampHolder.getField((String) timestampFieldOut[0]).getLong(null);
            Throwable failure;
            // A reflective failure anywhere inside breaks out of this block with failure set; the
            // code after it unwraps and rethrows.
            checkFailed: {
                Object[] firstResult;
                // Whether it comes from the cached branch or the recompute, firstResult is set by
                // the time this block is left.
                firstReady: {
                    if (lastCheck != -1L) {
                        // The length is targetSdkVersion minus 12, so the rebuilt clock class name
                        // depends on the app's target SDK.
                        int clockClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
                        char[] clockClassChars = {};
                        Object[] clockClassOut = new Object[1];
                        decodeName(clockClassLength, clockClassChars, clockClassOut);
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.format_duration_hms_with_names_offline).substring(0, 3)
                                .codePointAt(0) - 22;
                        char[] clockMethodChars = {};
                        Object[] clockMethodOut = new Object[1];
                        decodeName(clockMethodLength, clockMethodChars, clockMethodOut);
                        // The cached result is reused when lastCheck plus the constant is not
                        // below the clock value; e.g. lastCheck 1000 and a clock reading of 5000
                        // take the cached branch.
                        if (lastCheck + 4611686018427387820L >= (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class cachedHolder = (Class) ReflectionCache.loadClass((char) ((length
                                    > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4233), Drawable.resolveOpacity(0, 0) + 17,
                                    485 - TextUtils.getOffsetBefore("", 0));
                            byte cachedLength = table[16];
                            byte cachedLengthCopy = (byte) cachedLength;
                            Object[] cachedFieldOut = new Object[1];
                            // Setting bit 0x10 on the second argument and passing the length as
                            // the third makes these arguments differ from the timestamp lookup's,
                            // unless that bit is already set.
                            decodeFieldName(cachedLengthCopy, (byte) (cachedLengthCopy | 0x10), (byte) cachedLength, cachedFieldOut);
                            Object cached = cachedHolder.getField((String) cachedFieldOut[0]).get(null);
                            try {
                                // Arguments: the cached object, a fixed int tag and 0; the
                                // returned Object[] becomes firstResult.
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = -1906690225;
                                args[0] = cached;
                                // Shares its cache key with the verify lookup further down, so
                                // only the first of the two resolves the method.
                                Object verifyMethod = ReflectionCache.cache.get(446994565);
                                if (verifyMethod == null) {
                                    verifyMethod = ((Class) ReflectionCache.loadClass((char) (-1
                                            - (byte) KeyEvent.getModifierMetaStateMask()),
                                            23 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (android.os.Process.myPid() >> 22) + 1952))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(446994565, verifyMethod);
                                }
                                firstResult = (Object[]) ((Method) verifyMethod).invoke(null, args);
                                break firstReady;
                            } catch (Throwable caught) {
                                failure = caught;
                                break checkFailed;
                            }
                        }
                    }
                    // Recompute path, reached when no timestamp was stored or the cached-result
                    // test failed.
                    int hashClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1) - 33;
                    char[] hashClassChars = {};
                    Object[] hashClassOut = new Object[1];
                    decodeName(hashClassLength, hashClassChars, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    int hashMethodLength = View.MeasureSpec.getSize(0) + 16;
                    char[] hashMethodChars = {};
                    Object[] hashMethodOut = new Object[1];
                    decodeName(hashMethodLength, hashMethodChars, hashMethodOut);
                    // Hashes this activity through a static method that takes one Object and
                    // returns an int.
                    int hash = (Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this);
                    Object checker;
                    try {
                        // The checker comes from a cached int constructor called with a fixed
                        // argument.
                        Object[] constructorArgs = {1032795246};
                        Object checkerConstructor = ReflectionCache.cache.get(682575958);
                        if (checkerConstructor == null) {
                            checkerConstructor = ((Class) ReflectionCache.loadClass((char) Color.argb(0, 0,
                                    0, 0), 12 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 473))
                                    .getDeclaredConstructor(int.class);
                            ReflectionCache.cache.put(682575958, checkerConstructor);
                        }
                        checker = ((Constructor) checkerConstructor).newInstance(constructorArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break checkFailed;
                    }
                    // run gets the hash, 0, the checker and the same tag the cached branch passes,
                    // and returns the result array.
                    firstResult = IntegrityCheck.run(hash, 0, checker, -1906690225);
                    Class resultHolder = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                            + 4233), Color.green(0) + 17, TextUtils.indexOf("", "") + 485);
                    byte resultLength = table[16];
                    byte resultLengthCopy = (byte) resultLength;
                    Object[] resultFieldOut = new Object[1];
                    decodeFieldName(resultLengthCopy, (byte) (resultLengthCopy | 0x10), (byte) resultLength, resultFieldOut);
                    // The result is stored before the timestamp, so a failure between the two
                    // leaves the old timestamp beside the new result.
                    resultHolder.getField((String) resultFieldOut[0]).set(null, firstResult);
                    long now;
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int clockClassLength = 22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char[] clockClassChars = {};
                        Object[] clockClassOut = new Object[1];
                        decodeName(clockClassLength, clockClassChars, clockClassOut);
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.settings_audioPickerLabel).substring(0, 6).length() + 9;
                        char[] clockMethodChars = {};
                        Object[] clockMethodOut = new Object[1];
                        decodeName(clockMethodLength, clockMethodChars, clockMethodOut);
                        // Any exception while reading the clock is replaced by a RuntimeException
                        // with no message or cause.
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null);
                    } catch (Exception caught) {
                        throw new RuntimeException();
                    }
                    Long nowBoxed = now;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The key depends on the sign of the elapsed CPU time, which shifts the char
                    // by at most one.
                    char timestampKey = (char) (4234 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int timestampLength = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class timestampClass = (Class) ReflectionCache.loadClass(timestampKey, timestampLength,
                            485 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                    byte stampLength = (byte) table[16];
                    byte stampStart = (byte) -table[14];
                    Object[] stampFieldOut = new Object[1];
                    decodeFieldName(stampLength, (byte) stampLength, stampStart, stampFieldOut);
                    // Field.set unboxes the Long when the target field is a primitive long.
                    timestampClass.getField((String) stampFieldOut[0]).set(null, nowBoxed);
                }
                // Elements 0 and 1 each hold a one-int array; the flow continues when their first
                // ints match.
                int expected = ((int[]) firstResult[1])[0];
                if (((int[]) firstResult[0])[0] != expected) {
                    new ArrayList<>().add((String) firstResult[2]);
                    throw null;
                }
                // The first int of element 3 is passed back to the verify method together with the
                // whole result array.
                int releaseArg = ((int[]) firstResult[3])[0];
                try {
                    Object[] args = new Object[3];
                    args[2] = 0;
                    args[1] = releaseArg;
                    args[0] = firstResult;
                    Object verifyMethod = ReflectionCache.cache.get(446994565);
                    if (verifyMethod == null) {
                        char classKey = (char) View.resolveSize(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        verifyMethod = ((Class) ReflectionCache.loadClass(classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23,
                                1952 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                        ReflectionCache.cache.put(446994565, verifyMethod);
                    }
                    ((Method) verifyMethod).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break checkFailed;
                }
                // Second check: the same read-compare-recompute pattern with another holder class,
                // a 1903-unit window and a ten-element result layout.
                Class secondHolder = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                        + 46043), View.getDefaultSize(0, 0) + 16, 420 - Gravity.getAbsoluteGravity(0, 0));
                byte secondLength = (byte) table[16];
                byte secondStart = (byte) -table[14];
                Object[] secondFieldOut = new Object[1];
                decodeFieldName(secondLength, (byte) secondLength, secondStart, secondFieldOut);
                // As in the first check, -1 means no earlier timestamp and sends control to the
                // recompute.
                long secondLastCheck = secondHolder.getField((String) secondFieldOut[0]).getLong(null);
                Object[] secondResult;
                secondReady: {
                    if (secondLastCheck != -1L) {
                        int step = flowCounter + 33;
                        flowSeed = step % 128;
                        int parity = step % 2;
                        // The length is the code point at index 10 of the package name minus 92.
                        int clockClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 92;
                        char[] clockClassChars = {};
                        Object[] clockClassOut = new Object[1];
                        decodeName(clockClassLength, clockClassChars, clockClassOut);
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        int clockMethodLength = 14 - TextUtils.indexOf("", '0');
                        char[] clockMethodChars = {};
                        Object[] clockMethodOut = new Object[1];
                        decodeName(clockMethodLength, clockMethodChars, clockMethodOut);
                        // The cached result counts only while at most 1903 clock units have
                        // passed: a check at 10000 is reused at 11903 but not at 11904.
                        if (secondLastCheck + 1903L >= (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)) {
                            char cachedKey = (char) (46042 - TextUtils.indexOf("", '0', 0));
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class cachedHolder = (Class) ReflectionCache.loadClass(cachedKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 420);
                            // The result field's name comes from table entry 50, unlike the
                            // timestamp field, which uses entries 16 and 14.
                            byte cachedLength = (byte) table[50];
                            byte cachedLengthCopy = (byte) cachedLength;
                            Object[] cachedFieldOut = new Object[1];
                            decodeFieldName(cachedLength, cachedLengthCopy, (byte) cachedLengthCopy, cachedFieldOut);
                            Object cached = cachedHolder.getField((String) cachedFieldOut[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = -1929291904;
                                args[0] = cached;
                                Object verifyMethod = ReflectionCache.cache.get(-1051005431);
                                if (verifyMethod == null) {
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    verifyMethod = ((Class) ReflectionCache.loadClass((char) (-1
                                            - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                                            27 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            1907 - TextUtils.getTrimmedLength("")))
                                            .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                                    ReflectionCache.cache.put(-1051005431, verifyMethod);
                                }
                                // The returned array becomes secondResult and is checked below,
                                // exactly like a freshly computed one.
                                secondResult = (Object[]) ((Method) verifyMethod).invoke(null, args);
                                break secondReady;
                            } catch (Throwable caught) {
                                failure = caught;
                                break checkFailed;
                            }
                        }
                    }
                    int hashClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                    char[] hashClassChars = {};
                    Object[] hashClassOut = new Object[1];
                    decodeName(hashClassLength, hashClassChars, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    int hashMethodLength = Color.blue(0) + 16;
                    char[] hashMethodChars = {};
                    Object[] hashMethodOut = new Object[1];
                    decodeName(hashMethodLength, hashMethodChars, hashMethodOut);
                    int hash = (Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this);
                    try {
                        // The argument order differs from the first check: hash, then 0, then the
                        // tag.
                        Object[] args = new Object[3];
                        args[2] = -1929291904;
                        args[1] = 0;
                        args[0] = hash;
                        // The check method's name is rebuilt from the same decodeFieldName
                        // arguments as the timestamp field name.
                        Object checkMethod = ReflectionCache.cache.get(-824874752);
                        if (checkMethod == null) {
                            Class checkClass = (Class) ReflectionCache.loadClass((char) (Color.red(0)
                                    + 46043), 15 - ExpandableListView.getPackedPositionChild(0L),
                                    420 - Color.argb(0, 0, 0, 0));
                            byte checkLength = (byte) table[16];
                            byte checkStart = (byte) -table[14];
                            Object[] checkMethodOut = new Object[1];
                            decodeFieldName(checkLength, (byte) checkLength, checkStart, checkMethodOut);
                            checkMethod = checkClass.getMethod((String) checkMethodOut[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(-824874752, checkMethod);
                        }
                        secondResult = (Object[]) ((Method) checkMethod).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break checkFailed;
                    }
                    char resultKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 46043);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class resultHolder = (Class) ReflectionCache.loadClass(resultKey,
                            16 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            468 - AndroidCharacter.getMirror('0'));
                    byte resultLength = (byte) table[50];
                    byte resultLengthCopy = (byte) resultLength;
                    Object[] resultFieldOut = new Object[1];
                    decodeFieldName(resultLength, resultLengthCopy, (byte) resultLengthCopy, resultFieldOut);
                    // The result is stored before the timestamp, in the same order as the first
                    // check.
                    resultHolder.getField((String) resultFieldOut[0]).set(null, secondResult);
                    long now;
                    try {
                        int clockClassLength = 22 - View.resolveSizeAndState(0, 0, 0);
                        char[] clockClassChars = {};
                        Object[] clockClassOut = new Object[1];
                        decodeName(clockClassLength, clockClassChars, clockClassOut);
                        Class<?> clockClass = Class.forName((String) clockClassOut[0]);
                        float minVolume = AudioTrack.getMinVolume();
                        int clockMethodLength = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char[] clockMethodChars = {};
                        Object[] clockMethodOut = new Object[1];
                        decodeName(clockMethodLength, clockMethodChars, clockMethodOut);
                        now = (Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null);
                    } catch (Exception caught) {
                        throw new RuntimeException();
                    }
                    // This timestamp is written to the second holder class, leaving the first
                    // check's timestamp unchanged.
                    Long nowBoxed = now;
                    Class timestampClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                            + 46043), View.resolveSizeAndState(0, 0, 0) + 16,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 421);
                    byte stampLength = (byte) table[16];
                    byte stampStart = (byte) -table[14];
                    Object[] stampFieldOut = new Object[1];
                    decodeFieldName(stampLength, (byte) stampLength, stampStart, stampFieldOut);
                    timestampClass.getField((String) stampFieldOut[0]).set(null, nowBoxed);
                }
                // Element 0's count is compared with element 1's; both branches then pass element
                // 9's first int back with the whole array.
                int expectedCount = ((int[]) secondResult[1])[0];
                int actualCount = ((int[]) secondResult[0])[0];
                if (actualCount == expectedCount) {
                    int releaseValue = ((int[]) secondResult[9])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = releaseValue;
                        args[0] = secondResult;
                        Object verifyMethod = ReflectionCache.cache.get(-1051005431);
                        if (verifyMethod == null) {
                            verifyMethod = ((Class) ReflectionCache.loadClass((char) (-1
                                    - TextUtils.lastIndexOf("", '0')), (KeyEvent.getMaxKeyCode() >> 16) + 27,
                                    (android.os.Process.myPid() >> 22) + 1907))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(-1051005431, verifyMethod);
                        }
                        ((Method) verifyMethod).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break checkFailed;
                    }
                } else {
                    // Collects the seven strings at elements 2 through 8.
                    List list = new ArrayList<>();
                    list.add((String) secondResult[2]);
                    list.add((String) secondResult[3]);
                    list.add((String) secondResult[4]);
                    list.add((String) secondResult[5]);
                    list.add((String) secondResult[6]);
                    list.add((String) secondResult[7]);
                    list.add((String) secondResult[8]);
                    int[] indexes = new int[actualCount];
                    int lastIndex = actualCount - 1;
                    indexes[lastIndex] = 1;
                    Toast.makeText(null, indexes[actualCount * lastIndex % 2 - 1], 1).show();
                    int releaseValue = ((int[]) secondResult[9])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = releaseValue;
                        args[0] = secondResult;
                        Object verifyMethod = ReflectionCache.cache.get(-1051005431);
                        if (verifyMethod == null) {
                            verifyMethod = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                    >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 27,
                                    1906 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("coroutineCreation", Object[].class, int.class, int.class);
                            ReflectionCache.cache.put(-1051005431, verifyMethod);
                        }
                        ((Method) verifyMethod).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break checkFailed;
                    }
                }
                // Reached once both checks are complete; the method returns without rethrowing.
                int endStep = flowSeed + 117;
                flowCounter = endStep % 128;
                int endParity = endStep % 2;
                return;
            }
            // Failures from the labelled blocks are unwrapped to their cause, when present, before
            // rethrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds a string from methodTable: the running value starts at second * 4 + 114, its low
     * byte is written, and each further byte adds the next table delta, reading from index first *
     * 3 + 4. The output has 1 - third * 3 bytes, e.g. four bytes when third is -1. new
     * String(bytes, 0) uses a high byte of 0, so each char lies in 0..255.
     */
    private static String decodeMethodName(int first, int second, short third) {
        int current = second * 4 + 114;
        byte[] table = methodTable;
        int count = third * 3;
        int position = first * 3 + 4;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (table == null) {
            index = 0;
            position++;
            current = last + current;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            current += delta;
        }
    }

    /**
     * Same scheme as decodeMethodName with other constants: the start value is start * 27 + 70,
     * reading begins at 70 - offset * 2, the output has length + 8 bytes, and each step adds the
     * table delta minus 3, e.g. start 1 gives a first byte of 97. The string is returned through
     * out[0], and each char lies in 0..255.
     */
    private static void decodeString(short length, byte offset, int start, Object[] out) {
        int current = start * 27 + 70;
        byte[] table = stringTable;
        int position = 70 - offset * 2;
        byte[] result = new byte[length + 8];
        int last = length + 7;
        int index;
        if (table == null) {
            int nextPosition = position;
            index = 0;
            nextPosition++;
            current = position + last - 3;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            current = current + delta - 3;
        }
    }

    /**
     * Writes 99 - second * 2 as the first byte, then for each later byte adds the previous table
     * delta plus 5; reading starts at 44 - third * 20, and the output has first * 4 + 17 bytes,
     * e.g. 21 when first is 1. The result goes to out[0], and each char lies in 0..255.
     */
    private static void decodeFieldName(byte first, short second, short third, Object[] out) {
        int current = 99 - second * 2;
        int scaled = first * 4;
        int position = 44 - third * 20;
        byte[] table = fieldTable;
        byte[] result = new byte[scaled + 17];
        int last = scaled + 16;
        done: {
            int delta;
            int next;
            if (table == null) {
                delta = current;
                next = 0;
                current = last;
            } else {
                int index = 0;
                result[index] = (byte) current;
                next = index + 1;
                if (index == last) {
                    break done;
                }
                delta = table[position];
            }
            while (true) {
                position++;
                current = current + delta + 5;
                int index = next;
                result[index] = (byte) current;
                next = index + 1;
                if (index == last) {
                    break;
                }
                delta = table[position];
            }
        }
        out[0] = new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through unchanged; the declared
        // return type lets callers write throw rethrow(...) to end a branch.
        throw (T) thrown;
    }

    /**
     * Builds the intent for this activity and chooses how to start it for a result from whichever
     * source the builder was created with.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<pl.prilatro.obvolor.portal.activities.CameraBarcodeActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, depending on the constructor used; the
         * Context constructor sets neither.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CameraBarcodeActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context; a fragment not attached to an activity
         * returns null from getActivity.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CameraBarcodeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CameraBarcodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The start target is picked in order: support fragment, framework fragment, Activity
         * context through ActivityStarter, and plain startActivity otherwise.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path passes no options, so lastOptions is not used for support fragments.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityStarter.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the activity is only
                        // started and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, not the fragment.
            return new PostActivityStarter(context);
        }

    }

}
