/*
 * Keeps a list of profile avatars that is loaded from a network client, tracks whether a load is
 * running, and tells listeners on an event bus when that state or the data changes. load() sets
 * the loading flag, calls notifyChanged() and then loadInBkg(), which subscribes to the client and
 * delivers the result on the Android main thread to onSuccess() or onFailed(). Both callbacks
 * clear the flag and call notifyChanged() again. notifyChanged() runs a reflective check, with
 * names built by three byte-table decoders and a pair-substitution string decoder, before it posts
 * Changed. Two static counters, guardState and nextGuardState, advance by fixed steps modulo 128
 * in nearly every method and are shared by every instance.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.List;

import guard.CipherState;
import guard.ListFactory;
import guard.ReflectionCache;

import pl.draribex.foapp.domain.model.ProfileAvatar;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

/**
 * Instances share all static decoder tables and counters, but each has its own loading flag and
 * avatar list; the three protected collaborators are never assigned here and must be set before
 * load() runs.
 */
public class AvatarsManager {
    /**
     * Byte table read by decodeMethodName(); METHOD_NAME_SEED is masked with & 3 in decodeString()
     * to choose that decoder's start value.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    private static final int METHOD_NAME_SEED;
    /**
     * decodeCounter and decodeState are stepped only inside decodeString(), each as the other plus
     * a constant, modulo 128, so each holds a value from 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * CHECKER_NAME_DATA feeds decodeCheckerName(), and FIELD_NAME_DATA feeds decodeFieldName();
     * the paired SEED constants are set in the static block.
     */
    private static final byte[] CHECKER_NAME_DATA;
    private static final int CHECKER_NAME_SEED;
    private static final byte[] FIELD_NAME_DATA;
    private static final int FIELD_NAME_SEED;
    /**
     * Shared modulo-128 counters; each step writes (other counter + constant) % 128. For example,
     * with guardState 0, load() sets nextGuardState to 45.
     */
    private static int guardState;
    private static int nextGuardState;
    /**
     * cipherTable holds the encoded cells of the grid that decodeString() uses, and cipherKey is
     * turned into the grid width through a reflected handler.
     */
    private static char[] cipherTable;
    private static char cipherKey;

    /**
     * Receives Changed from notifyChanged() and DataUpdated from onSuccess().
     */
    protected EventBus bus;
    /**
     * load() reaches client.getAvatars() through loadInBkg(), so this must be non-null before the
     * first load() call.
     */
    protected IxdaDorClient client;
    /**
     * onFailed() passes this manager and the failure here.
     */
    protected ErrorManager errorManager;

    /**
     * Set by load() and cleared by both onSuccess() and onFailed(). A second load() call made
     * while it is true returns at once, so requests never overlap.
     */
    private boolean loading;
    /**
     * One list instance for the whole life of the manager. onSuccess() empties and refills it in
     * place, and getAvatars() hands out this same reference.
     */
    private final List<ProfileAvatar> avatars = ListFactory.newList();

    static {
        METHOD_NAME_SEED = 62;
        decodeCounter = 0;
        decodeState = 1;
        CHECKER_NAME_DATA = new byte[]{};
        CHECKER_NAME_SEED = 70;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_SEED = 70;
        guardState = 0;
        nextGuardState = 1;
        cipherTable = new char[]{};
        cipherKey = '\u6977';
    }

    /**
     * Starts a fetch unless one is already running. Listeners get one Changed when the flag turns
     * on and a second one when either callback turns it off.
     */
    public void load() {
        int i = 2 % 2;
        // The parity of guardState + 45 chooses the path; the sum modulo 128 becomes
        // nextGuardState.
        int step = guardState + 45;
        nextGuardState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (loading) {
            return;
        }
        // The flag is set before notifyChanged() so listeners handling Changed already see
        // isLoading() return true, and before loadInBkg() so a load() call made during
        // notification returns early.
        loading = true;
        notifyChanged();
        loadInBkg();
        // Runs as soon as the request is subscribed, not when it finishes; only guardState changes
        // here.
        int nextStep = nextGuardState + 7;
        guardState = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Subscribes to the avatar request and switches delivery to the Android main thread, so the
     * list and the flag are only changed there by these callbacks.
     */
    protected void loadInBkg() {
        int i = 2 % 2;
        // The error lambda calls onFailed() through this captured reference.
        AvatarsManager manager = this;
        client.getAvatars()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSuccess,
                        t -> {
                            int remainder = 2 % 2;
                            // Advances guardState from nextGuardState before the failure is handed
                            // on; the parity taken here is checked only after onFailed() has
                            // returned.
                            int failStep = nextGuardState + 23;
                            guardState = failStep % 128;
                            int failParity = failStep % 2;
                            manager.onFailed(t);
                            if (failParity != 0) {
                                throw null;
                            }
                        });
        // Runs right after subscribe() returns, usually before either callback has run.
        int step = nextGuardState + 69;
        guardState = step % 128;
        int parity = step % 2;
    }

    /**
     * Replaces the stored avatars with the delivered list, clears the loading flag, and tells
     * listeners.
     */
    protected void onSuccess(List<ProfileAvatar> list) {
        int i = 2 % 2;
        // guardState + 109 modulo 128 goes to nextGuardState, and its parity picks the branch.
        int step = guardState + 109;
        nextGuardState = step % 128;
        if (step % 2 == 0) {
            avatars.clear();
            throw null;
        }
        // The list is emptied first, so a null result leaves the manager with no avatars instead
        // of the old ones.
        avatars.clear();
        if (list != null) {
            // The step that guards the copy is taken from guardState, not from the value just
            // written to nextGuardState.
            int addStep = guardState + 57;
            nextGuardState = addStep % 128;
            if (addStep % 2 == 0) {
                avatars.addAll(list);
                throw null;
            }
            avatars.addAll(list);
        }
        // The flag is cleared before notifyChanged(), so Changed handlers see isLoading() return
        // false and the new list; DataUpdated is posted only from this success path, after
        // Changed.
        loading = false;
        notifyChanged();
        bus.post(new DataUpdated());
        int doneStep = guardState + 61;
        nextGuardState = doneStep % 128;
        int parity = doneStep % 2;
    }

    /**
     * Clears the loading flag and reports the error, leaving the previous avatar list untouched,
     * so listeners still see the last good data.
     */
    private void onFailed(Throwable t) {
        int i = 2 % 2;
        int step = guardState + 117;
        nextGuardState = step % 128;
        int parity = step % 2;
        loading = false;
        notifyChanged();
        // The manager is passed as the source so the error handler can tell which component
        // failed.
        errorManager.onError(this, t);
        // The closing step reads nextGuardState, which was just written from guardState + 117.
        int doneStep = nextGuardState + 91;
        guardState = doneStep % 128;
        int doneParity = doneStep % 2;
    }

    // Runs the reflective runtime check, then posts Changed.
    private void notifyChanged() {
        try {
            int i = 2 % 2;
            // Loads a holder class through ReflectionCache.loadClass with a char and two ints
            // built from system values, and reads a static long field named by decodeFieldName().
            Class stateHolder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                    >> 16), 17 - Color.red(0), 385 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            // Byte 5 and the negation of byte 20 of FIELD_NAME_DATA are the seed and offset for
            // the name; swapping them gives the other field name used below.
            byte[] fieldData = FIELD_NAME_DATA;
            byte fieldSeed = (byte) fieldData[5];
            byte fieldOffset = (byte) -fieldData[20];
            Object[] stampName = new Object[1];
            decodeFieldName(fieldSeed, fieldOffset, (byte) fieldOffset, stampName);
            // getLong(null) reads a static field, so the stamp is shared by all instances. A value
            // of -1 makes the code skip the reuse test below.
            long stamp = stateHolder.getField((String) stampName[0]).getLong(null);
            Throwable failure;
            // Two labelled blocks steer control: "break checked" jumps to the result comparison
            // with checkResult already set, and "break failed" jumps to the unwrap-and-rethrow
            // code with failure set.
            failed: {
                Object[] checkResult;
                checked: {
                    if (stamp != -1L) {
                        int step = nextGuardState + 61;
                        guardState = step % 128;
                        int parity = step % 2;
                        byte sourceKey = (byte) (23 - TextUtils.getOffsetBefore("", 0));
                        char[] sourceChars = {};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int sourceLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
                        Object[] sourceClassName = new Object[1];
                        decodeString(sourceKey, sourceChars, sourceLength, sourceClassName);
                        Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                        // A second reflected no-arg static method is looked up by decoded name on
                        // the class just loaded; its long result is the value the stamp is
                        // compared against.
                        byte sourceMethodKey = (byte) (80 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        char[] sourceMethodChars = {};
                        int sourceMethodLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
                        Object[] sourceMethodName = new Object[1];
                        decodeString(sourceMethodKey, sourceMethodChars, sourceMethodLength, sourceMethodName);
                        // If stamp + 1911 is at least the current value, the earlier result is
                        // reused. For example, with stamp 1000 and a current value of 2500, 2911
                        // >= 2500, so the cached array is passed to the handler and the checker is
                        // not called again.
                        if (stamp + 1911L >= (Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)) {
                            Class cacheHolder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), Color.red(0) + 17, 384 - TextUtils.indexOf("", '0'));
                            byte cacheSeed = (byte) -fieldData[20];
                            byte cacheOffset = (byte) fieldData[5];
                            Object[] cacheName = new Object[1];
                            decodeFieldName(cacheSeed, cacheOffset, (byte) cacheOffset, cacheName);
                            // Reads the previously stored result array from a static field on the
                            // holder class.
                            Object cached = cacheHolder.getField((String) cacheName[0]).get(null);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = 202294540;
                                args[0] = cached;
                                // The handler Method is looked up once under this int key and
                                // cached in ReflectionCache.methodCache; later calls skip the
                                // class load and getMethod.
                                Object handler = ReflectionCache.methodCache.get(1519073954);
                                if (handler == null) {
                                    handler = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16), 18 - TextUtils.indexOf("", "", 0, 0),
                                            1934 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                    ReflectionCache.methodCache.put(1519073954, handler);
                                }
                                // The handler's return value becomes checkResult, and "break
                                // checked" skips the fresh check.
                                checkResult = (Object[]) ((Method) handler).invoke(null, args);
                                break checked;
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                    }
                    // Fresh path: a Context is obtained from a reflected static no-arg method
                    // whose class and method names come from decodeString().
                    byte contextKey = (byte) (105 - Drawable.resolveOpacity(0, 0));
                    char[] contextChars = {};
                    int contextLength = (android.os.Process.myTid() >> 22) + 26;
                    Object[] contextClassName = new Object[1];
                    decodeString(contextKey, contextChars, contextLength, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    byte contextMethodKey = (byte) (View.getDefaultSize(0, 0) + 59);
                    char[] contextMethodChars = {};
                    int contextMethodLength = View.getDefaultSize(0, 0) + 18;
                    Object[] contextMethodName = new Object[1];
                    decodeString(contextMethodKey, contextMethodChars, contextMethodLength, contextMethodName);
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                    // A null Context is passed on as is, and then the result and stamp are not
                    // stored.
                    if (context != null) {
                        int contextStep = guardState + 15;
                        nextGuardState = contextStep % 128;
                        if (contextStep % 2 == 0) {
                            boolean isWrapper = context instanceof ContextWrapper;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // A ContextWrapper whose base context is null is dropped to null, because
                        // getApplicationContext() on it would need that base; any other Context is
                        // replaced by its application context.
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    }
                    byte valueKey = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 70);
                    char[] valueChars = {};
                    int valueLength = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] valueClassName = new Object[1];
                    decodeString(valueKey, valueChars, valueLength, valueClassName);
                    Class<?> valueClass = Class.forName((String) valueClassName[0]);
                    byte valueMethodKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 94);
                    char[] valueMethodChars = {};
                    int valueMethodLength = 15 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] valueMethodName = new Object[1];
                    decodeString(valueMethodKey, valueMethodChars, valueMethodLength, valueMethodName);
                    // A reflected static method taking Object is called with this manager, and its
                    // Integer result becomes the checker's second argument.
                    int objectValue = (Integer) valueClass.getMethod((String) valueMethodName[0], Object.class).invoke(null, this);
                    int valueStep = nextGuardState + 9;
                    guardState = valueStep % 128;
                    int valueParity = valueStep % 2;
                    try {
                        Object[] checkArgs = new Object[3];
                        checkArgs[2] = 202294540;
                        checkArgs[1] = objectValue;
                        checkArgs[0] = context;
                        // Bytes 48 and 21 of CHECKER_NAME_DATA serve as seed and count for the
                        // class name, and in swapped order for the method name.
                        byte[] checkerData = CHECKER_NAME_DATA;
                        byte classSeed = (byte) checkerData[48];
                        byte classCount = (byte) checkerData[21];
                        Object[] checkerClassName = new Object[1];
                        decodeCheckerName(classSeed, (byte) classSeed, classCount, checkerClassName);
                        Class<?> checkerClass = Class.forName((String) checkerClassName[0]);
                        byte methodSeed = (byte) checkerData[21];
                        byte methodCount = (byte) checkerData[48];
                        Object[] checkerMethodName = new Object[1];
                        decodeCheckerName(methodSeed, (byte) methodSeed, methodCount, checkerMethodName);
                        // Calls the checker as a static method with the signature (Context, int,
                        // int); the third argument is a fixed constant.
                        checkResult = (Object[]) checkerClass.getMethod((String) checkerMethodName[0], Context.class, int.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable error) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Storing happens only when a usable Context was found, so a null-context run
                    // is never cached for reuse.
                    if (context != null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class resultHolder = (Class) ReflectionCache.loadClass((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                384 - ImageFormat.getBitsPerPixel(0));
                        byte resultSeed = (byte) -fieldData[20];
                        byte resultOffset = (byte) fieldData[5];
                        Object[] resultName = new Object[1];
                        decodeFieldName(resultSeed, resultOffset, (byte) resultOffset, resultName);
                        // The fresh result is written to the same static field that the reuse path
                        // reads.
                        resultHolder.getField((String) resultName[0]).set(null, checkResult);
                        long longValue;
                        try {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            byte currentKey = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23);
                            char[] currentChars = {};
                            int currentLength = (ViewConfiguration.getTapTimeout() >> 16) + 22;
                            Object[] currentClassName = new Object[1];
                            decodeString(currentKey, currentChars, currentLength, currentClassName);
                            Class<?> currentClass = Class.forName((String) currentClassName[0]);
                            byte currentMethodKey = (byte) (79 - TextUtils.indexOf("", '0'));
                            char[] currentMethodChars = {};
                            int currentMethodLength = 15 - TextUtils.indexOf("", "", 0);
                            Object[] currentMethodName = new Object[1];
                            decodeString(currentMethodKey, currentMethodChars, currentMethodLength, currentMethodName);
                            // Reads the current long value from the same kind of reflected no-arg
                            // method used for the reuse test, so the stamp and the comparison use
                            // the same clock.
                            longValue = (Long) currentClass.getDeclaredMethod((String) currentMethodName[0]).invoke(null);
                        } catch (Exception error) {
                            // Any failure here becomes a RuntimeException with no message or
                            // cause, so the original exception is lost.
                            throw new RuntimeException();
                        }
                        Long boxedValue = longValue;
                        Class stampHolder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24), 17 - (ViewConfiguration.getScrollBarSize() >> 8),
                                MotionEvent.axisFromString("") + 386);
                        byte stampSeed = (byte) fieldData[5];
                        byte stampOffset = (byte) -fieldData[20];
                        Object[] newStampName = new Object[1];
                        decodeFieldName(stampSeed, stampOffset, (byte) stampOffset, newStampName);
                        // Writes the new stamp so that later calls within the 1911 window take the
                        // reuse path.
                        stampHolder.getField((String) newStampName[0]).set(null, boxedValue);
                    }
                }
                // The result array is read by position: element 0 and element 1 each hold an int[]
                // whose first value is compared, and element 3 holds the token passed to the
                // handler.
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual == expected) {
                    int token = ((int[]) checkResult[3])[0];
                    // On a match, the handler gets the whole result array and its token; the third
                    // argument is 0 as in the reuse path.
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = checkResult;
                        Object handler = ReflectionCache.methodCache.get(1519073954);
                        if (handler == null) {
                            handler = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                    >> 16), 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1934))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionCache.methodCache.put(1519073954, handler);
                        }
                        ((Method) handler).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    // Advances nextGuardState only on the matching branch, after the handler has
                    // returned.
                    int step = guardState + 5;
                    nextGuardState = step % 128;
                    int parity = step % 2;
                } else {
                    int[] trap = new int[actual];
                    int lastSlot = actual - 1;
                    trap[lastSlot] = 1;
                    Toast.makeText(null, trap[actual * lastSlot % 2 - 1], 1).show();
                    // The token is read from element 3 the same way as in the matching branch.
                    int token = ((int[]) checkResult[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = token;
                        args[0] = checkResult;
                        // Uses the same cache key, so the handler is resolved at most once,
                        // whichever branch reaches it first.
                        Object handler = ReflectionCache.methodCache.get(1519073954);
                        if (handler == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char loaderKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            int loaderLength = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            handler = ((Class) ReflectionCache.loadClass(loaderKey, loaderLength,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1933))
                                    .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                            ReflectionCache.methodCache.put(1519073954, handler);
                        }
                        ((Method) handler).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                }
                // Changed is posted only when the check and the handler call finish without
                // throwing; on failure, listeners get no event.
                bus.post(new Changed());
                return;
            }
            // Prefers the cause, so an exception wrapped by Method.invoke is rethrown in its
            // original type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow() lets checked throwables leave this method, which declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes a pair-substitution encoded string into out[0].
    private static void decodeString(byte key, char[] input, int length, Object[] out) {
        try {
            int i = 2 % 2;
            // Working state for the pair loop: the current index, the two input chars, and their
            // grid rows and columns.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            failed: {
                // Each encoded table cell is first mapped through a cached reflected handler that
                // takes an int and returns a Character; the mapped copy replaces the table for
                // this call only.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char raw = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) raw};
                            Object handler = ReflectionCache.methodCache.get(468751734);
                            if (handler == null) {
                                char loaderKey = (char) TextUtils.getTrimmedLength("");
                                int loaderLength = Color.red(0) + 37;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class loaderClass = (Class) ReflectionCache.loadClass(loaderKey, loaderLength,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 723);
                                // The handler's method name is decoded with seed METHOD_NAME_SEED
                                // & 3 and offset two less than that.
                                byte nameSeed = (byte) (METHOD_NAME_SEED & 3);
                                byte nameOffset = (byte) (nameSeed - 2);
                                handler = loaderClass.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), int.class);
                                ReflectionCache.methodCache.put(468751734, handler);
                            }
                            decoded = (Character) ((Method) handler).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                // The cipher key goes through the same handler to give the grid width; a cell's
                // flat index is row * width + column.
                char rawKey = cipherKey;
                char width;
                try {
                    Object[] args = {(int) rawKey};
                    Object handler = ReflectionCache.methodCache.get(468751734);
                    if (handler == null) {
                        Class loaderClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24), MotionEvent.axisFromString("") + 38, TextUtils.indexOf("", "") + 723);
                        byte nameSeed = (byte) (METHOD_NAME_SEED & 3);
                        byte nameOffset = (byte) (nameSeed - 2);
                        handler = loaderClass.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), int.class);
                        ReflectionCache.methodCache.put(468751734, handler);
                    }
                    width = (Character) ((Method) handler).invoke(null, args);
                } catch (Throwable error) {
                    // A failure while mapping the key is rethrown at once, unwrapped, rather than
                    // routed through the failed block.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // For an odd length, the last char has no partner and is decoded alone by
                // subtracting the key; for a length of 1, pairEnd is 0 and the pair loop is
                // skipped.
                char[] result = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.index = 0;
                    // Walks the input two chars at a time up to pairEnd, which is always even.
                    while (state.index < pairEnd) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // Two equal chars are not looked up in the grid; each is shifted down by
                        // the key on its own.
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - key);
                            result[state.index + 1] = (char) (state.second - key);
                            int step = decodeCounter + 43;
                            decodeState = step % 128;
                            int parity = step % 2;
                        } else {
                            // The handler receives the state object and the width in several
                            // argument positions; its Integer result, compared with
                            // state.secondColumn, picks one of three cases.
                            int columnCheck;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object handler = ReflectionCache.methodCache.get(-293008441);
                                if (handler == null) {
                                    Class loaderClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                            >> 8), View.getDefaultSize(0, 0) + 17,
                                            890 - TextUtils.getOffsetAfter("", 0));
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    handler = loaderClass.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-293008441, handler);
                                }
                                columnCheck = (Integer) ((Method) handler).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            // In this case a second handler supplies the flat index for the first
                            // char, and the second char's index is computed directly from its row
                            // and column.
                            if (columnCheck == state.secondColumn) {
                                int step = decodeState + 7;
                                decodeCounter = step % 128;
                                int parity = step % 2;
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object handler = ReflectionCache.methodCache.get(-2118757404);
                                    if (handler == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class loaderClass = (Class) ReflectionCache.loadClass((char) (42218
                                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 11,
                                                918 - AndroidCharacter.getMirror('0'));
                                        byte nameSeed = (byte) 1;
                                        byte nameOffset = (byte) (nameSeed - 1);
                                        handler = loaderClass.getMethod(decodeMethodName(nameSeed, nameOffset, (byte) nameOffset), Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(-2118757404, handler);
                                    }
                                    shiftedIndex = (Integer) ((Method) handler).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[shiftedIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int step = decodeCounter + 49;
                                decodeState = step % 128;
                                int parity = step % 2;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output char, paired or not, is finally XORed with 0x359a, so the grid and
                // key steps act on masked values.
                for (int index = 0; index < length; index++) {
                    int step = decodeCounter + 125;
                    decodeState = step % 128;
                    int parity = step % 2;
                    result[index] ^= 0x359a;
                }
                // Hands the result back through the one-element array because the method returns
                // nothing.
                out[0] = new String(result);
                return;
            }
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
     * Returns the in-flight flag; both counter steps start from the same guardState snapshot, so
     * only the second write to nextGuardState remains.
     */
    public boolean isLoading() {
        int i = 2 % 2;
        int state = guardState;
        int step = state + 53;
        nextGuardState = step % 128;
        int parity = step % 2;
        boolean loading = this.loading;
        int doneStep = state + 61;
        nextGuardState = doneStep % 128;
        int doneParity = doneStep % 2;
        return loading;
    }

    /**
     * Returns the live list rather than a copy; a later onSuccess() clears and refills this same
     * object, so callers holding it see the change.
     */
    public List<ProfileAvatar> getAvatars() {
        int i = 2 % 2;
        int state = nextGuardState;
        int step = state + 1;
        guardState = step % 128;
        int parity = step % 2;
        List<ProfileAvatar> avatars = this.avatars;
        int doneStep = state + 21;
        guardState = doneStep % 128;
        int doneParity = doneStep % 2;
        return avatars;
    }

    // Builds a method name from METHOD_NAME_DATA.
    private static String decodeMethodName(short seed, short offset, int count) {
        // The first byte is seed + 102 and the output length is count * 3 + 1; for example, count
        // 2 gives 7 bytes.
        int value = seed + 102;
        int length = count * 3 + 1;
        // position is pre-incremented before each read, so the first table byte used is data[4 -
        // offset * 4].
        int position = 3 - offset * 4;
        byte[] data = METHOD_NAME_DATA;
        byte[] bytes = new byte[length];
        int written;
        // With no table, only the start value changes, by minus the length.
        if (data == null) {
            value += -length;
            written = 0;
        } else {
            written = 0;
        }
        // Each pass writes the current value as a byte and then subtracts the next table byte, so
        // each char is the previous one minus a table entry.
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to a char from 0 to 255
                // without a charset.
                return new String(bytes, 0);
            }
            value += -data[position];
            written = next;
        }
    }

    // Builds a field name from FIELD_NAME_DATA into out[0].
    private static void decodeFieldName(byte seed, byte offset, short count, Object[] out) {
        // Output length is 21 - count * 4, so count 1 gives 17 bytes and count 5 or more gives a
        // length of 1 or less. The start value is 99 - seed * 2.
        int value = 99 - seed * 2;
        byte[] data = FIELD_NAME_DATA;
        // Table reads begin at data[20 - offset * 16] because position is incremented before use.
        int position = 19 - offset * 16;
        int scaled = count * 4;
        byte[] bytes = new byte[21 - scaled];
        int last = 20 - scaled;
        int index = -1;
        if (data == null) {
            value = value + last + 3;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Each following char is the previous value plus the table byte plus 3.
            value = value + data[position] + 3;
        }
    }

    // Builds a class or method name from CHECKER_NAME_DATA into out[0].
    private static void decodeCheckerName(short seed, byte offset, int count, Object[] out) {
        byte[] data = CHECKER_NAME_DATA;
        // Start value is 112 - seed * 47; reads begin at data[offset * 45 + 4], and the length is
        // count * 25 + 21, so count 0 gives 21 bytes.
        int value = 112 - seed * 47;
        int position = offset * 45 + 4;
        int length = count * 25 + 21;
        byte[] bytes = new byte[length];
        int written;
        // With no table, the position advances one slot and the start value is lowered by the old
        // position plus 1.
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            value = value + -position - 1;
            position = nextPosition;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The table byte is read before the position advances, and each next char is the
            // previous value minus that byte minus 1.
            byte current = data[position];
            position++;
            value = value + -current - 1;
            written = next;
        }
    }

    /**
     * Casting to the type variable T is unchecked, so the original Throwable is thrown unchanged
     * even when it is checked. The RuntimeException return type only lets callers write "throw
     * rethrow(x)"; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner, non-static class, so each event holds a reference to the manager that posted it;
     * notifyChanged() posts it after the flag or the list changes.
     */
    public class Changed {}

    /**
     * Posted by onSuccess() only, after Changed, when a new avatar list has been stored.
     */
    public class DataUpdated {}
}
