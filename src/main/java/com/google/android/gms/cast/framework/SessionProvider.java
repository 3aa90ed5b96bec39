/*
 * Abstract base for providers that keep an application context and a category string and hand out
 * one binder object. zza() builds names at run time with three private decoders, then uses
 * reflection to read a cached array and a stored timestamp from a resolved class. It reuses the
 * cached array while the timestamp is fresh, and otherwise rebuilds it and stores it with a new
 * timestamp. It checks and passes on that array before returning the binder held in zzc. Each
 * non-abstract public method also advances the shared static counters flagIndex and flagNext, and
 * decryptString advances loopCounterA and loopCounterB. Subclasses supply createSession and
 * isSessionRecoverable.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.Checks;
import support.DecoderState;
import support.ReflectionCache;

public abstract class SessionProvider {
    /**
     * Application context taken from the constructor argument, returned by getContext and never
     * reassigned.
     */
    private final Context zza;
    /**
     * Category string from the constructor, returned by getCategory.
     */
    private final String zzb;
    /**
     * Object that zza() returns on success; it is built with this provider and a null second
     * argument, and every call to zza() returns the same instance.
     */
    private final zzbb zzc = new zzbb(this, null);
    /**
     * flagIndex and flagNext are shared by all instances: each method reads one of them, adds a
     * constant and stores the result modulo 128 in the other, so they stay in 0..127.
     */
    private static int flagIndex = 0;
    private static int flagNext = 1;
    /**
     * Written and read only by decryptString, modulo 128, in the same pairwise way as flagIndex
     * and flagNext.
     */
    private static int loopCounterA = 0;
    private static int loopCounterB = 1;
    private static final int keyOffset = 65;
    private static final int byteOffset = 141;
    private static final int seedValue = 52;
    /**
     * Byte table read by decodeAsciiName; each entry is a step between consecutive output bytes.
     */
    private static final byte[] stringTable = {};
    /**
     * Byte table read by decodeKeyString, where each entry is subtracted as a step.
     */
    private static final byte[] keyTable = {};
    /**
     * Byte table read by decodeByteString, where each entry is added as a step; zza() also takes
     * the entries at index 5 and 20 as decoder arguments.
     */
    private static final byte[] byteTable = {};
    /**
     * Grid of characters used by decryptString; it is mapped through a reflective method on each
     * call and the static array itself is never modified.
     */
    private static char[] charTable = {};
    /**
     * Mapped through the same reflective method as charTable, and the result serves as the grid
     * width in decryptString.
     */
    private static char separatorChar = '\u6977';

    /**
     * Requires a non-null context and category and keeps only the application context.
     */
    public SessionProvider(Context context, String category) {
        // Storing the application context rather than the given one means the provider does not
        // hold on to a short-lived context such as an activity.
        this.zza = Checks.checkNotNull(context).getApplicationContext();
        this.zzb = Checks.checkNotNull(category);
    }

    /**
     * Returns the binder in zzc after making sure a current result array is available, and any
     * failure on the way is thrown unchanged through rethrow.
     */
    public final IBinder zza() {
        try {
            int parity = 2 % 2;
            char classKey = (char) (TextUtils.indexOf("", '0') + 1);
            int classLength = 17 - Color.green(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Class declaredClassA = (Class) ReflectionCache.resolveClass(classKey, classLength,
                    386 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            byte[] bytes = byteTable;
            byte b = bytes[5];
            byte negatedByte = (byte) -bytes[20];
            Object[] decodedByteArray = new Object[1];
            decodeByteString((byte) b, negatedByte, (byte) b, decodedByteArray);
            long longA = declaredClassA.getField((String) decodedByteArray[0]).getLong(null);
            Throwable failure;
            failed: {
                Object[] resultA;
                resolved: {
                    if (longA != -1L) {
                        byte classKeyB = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19);
                        char[] classChars = {};
                        int classLengthB = 22 - View.combineMeasuredStates(0, 0);
                        Object[] decryptedString = new Object[1];
                        decryptString(classKeyB, classChars, classLengthB, decryptedString);
                        Class<?> declaredClassB = Class.forName((String) decryptedString[0]);
                        byte methodKey = (byte) (TextUtils.indexOf("", "", 0) + 96);
                        char[] methodChars = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int methodLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                        Object[] decryptedMethod = new Object[1];
                        decryptString(methodKey, methodChars, methodLength, decryptedMethod);
                        // The cached value is only reused while it is recent enough
                        if (longA + 1892L >= (Long) declaredClassB.getDeclaredMethod((String) decryptedMethod[0]).invoke(null)) {
                            int flagNextLocal = flagIndex + 89;
                            flagNext = flagNextLocal % 128;
                            Object invokeResult;
                            if (flagNextLocal % 2 == 0) {
                                Class declaredClassC = (Class) ReflectionCache.resolveClass((char) (-1
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        17 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        TextUtils.indexOf("", '0', 0, 0) + 386);
                                byte BYTE_TABLEA = bytes[20];
                                byte BYTE_TABLEB = (byte) bytes[5];
                                Object[] decodedByteArray2 = new Object[1];
                                decodeByteString((byte) -BYTE_TABLEA, BYTE_TABLEB, (byte) -BYTE_TABLEA, decodedByteArray2);
                                Object fieldA = declaredClassC.getField((String) decodedByteArray2[0]).get(null);
                                try {
                                    Object[] params = {fieldA, 590474872, 1};
                                    // The Method is looked up under a fixed int key and resolved
                                    // only on a miss, then stored, so later calls and the other
                                    // branches reuse one lookup; every call site with this key
                                    // asks for the same name and signature.
                                    Object invokeMethod = ReflectionCache.methodCache.get(1519073954);
                                    if (invokeMethod == null) {
                                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        invokeMethod = ((Class) ReflectionCache.resolveClass(c,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 17, 1934 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                        ReflectionCache.methodCache.put(1519073954, invokeMethod);
                                    }
                                    invokeResult = ((Method) invokeMethod).invoke(null, params);
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                            } else {
                                Class declaredClassC = (Class) ReflectionCache.resolveClass((char) View.combineMeasuredStates(0,
                                        0), 17 - (android.os.Process.myTid() >> 22),
                                        385 - KeyEvent.keyCodeFromString(""));
                                byte BYTE_TABLEA = bytes[20];
                                byte BYTE_TABLEB = (byte) bytes[5];
                                Object[] decodedByteArray2 = new Object[1];
                                decodeByteString((byte) -BYTE_TABLEA, BYTE_TABLEB, (byte) -BYTE_TABLEA, decodedByteArray2);
                                Object fieldA = declaredClassC.getField((String) decodedByteArray2[0]).get(null);
                                try {
                                    Object[] params = {fieldA, 590474872, 0};
                                    Object invokeMethod = ReflectionCache.methodCache.get(1519073954);
                                    if (invokeMethod == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char c = (char) (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1);
                                        int i = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                                        invokeMethod = ((Class) ReflectionCache.resolveClass(c, i,
                                                (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 1933))
                                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                                        ReflectionCache.methodCache.put(1519073954, invokeMethod);
                                    }
                                    invokeResult = ((Method) invokeMethod).invoke(null, params);
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                            }
                            try {
                                // A result that is not an Object[] fails the cast here and goes to
                                // the same failure path.
                                resultA = (Object[]) invokeResult;
                                break resolved;
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                        }
                    }
                    // Rebuild path, reached when there is no timestamp, when the stored one is
                    // stale, or when the cached array could not be used; it decodes a class and a
                    // no-argument static method that yields a Context.
                    byte methodBytesB = (byte) (97 - TextUtils.lastIndexOf("", '0', 0));
                    char[] charsB = {};
                    int lengthB = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] decryptedStringC = new Object[1];
                    decryptString(methodBytesB, charsB, lengthB, decryptedStringC);
                    Class<?> declaredClassD = Class.forName((String) decryptedStringC[0]);
                    byte methodBytesC = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 26);
                    char[] chars = {};
                    long uptime = SystemClock.elapsedRealtimeNanos();
                    int lengthC = 19 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    Object[] decryptedMethodC = new Object[1];
                    decryptString(methodBytesC, chars, lengthC, decryptedMethodC);
                    Context contextResultA = (Context) declaredClassD.getMethod((String) decryptedMethodC[0]).invoke(null, null);
                    // A ContextWrapper whose base context is null would throw when asked for its
                    // application context, so it is treated as no context at all.
                    if (contextResultA != null) {
                        if (contextResultA instanceof ContextWrapper && ((ContextWrapper) contextResultA).getBaseContext() == null) {
                            contextResultA = null;
                        } else {
                            contextResultA = contextResultA.getApplicationContext();
                        }
                    }
                    byte methodBytesD = (byte) (TextUtils.indexOf("", "", 0, 0) + 124);
                    char[] charsD = {};
                    int lengthD = 16 - Drawable.resolveOpacity(0, 0);
                    Object[] decryptedStringD = new Object[1];
                    decryptString(methodBytesD, charsD, lengthD, decryptedStringD);
                    Class<?> declaredClassF = Class.forName((String) decryptedStringD[0]);
                    // A group position of 0 packs to a non-negative value, which gives the method
                    // key 110 or 109 depending on its sign.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte methodBytesE = (byte) (110 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    char[] charsE = {};
                    int lengthE = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16;
                    Object[] decryptedStringE = new Object[1];
                    decryptString(methodBytesE, charsE, lengthE, decryptedStringE);
                    // A static method on another decoded class turns this provider into an int,
                    // which is passed on as the second argument below.
                    int identity = (Integer) declaredClassF.getMethod((String) decryptedStringE[0], Object.class).invoke(null, this);
                    try {
                        // Arguments for the static (Context, int, int) method that builds the new
                        // result array, with the context possibly null.
                        Object[] params = {contextResultA, identity, 590474872};
                        byte[] keyBytes = keyTable;
                        // Class and method names come from decodeKeyString, both keyed on
                        // keyTable[24]: the class uses (k, k - 1, k - 1) and the method uses (1 -
                        // k, k, k), with k = -keyTable[24].
                        byte keyA = (byte) -keyBytes[24];
                        byte keyB = (byte) (keyA - 1);
                        Object[] decodedClass = new Object[1];
                        decodeKeyString(keyA, keyB, (byte) keyB, decodedClass);
                        Class<?> declaredClassG = Class.forName((String) decodedClass[0]);
                        byte keyC = keyBytes[24];
                        byte keyD = (byte) -keyC;
                        Object[] decodedMethod = new Object[1];
                        decodeKeyString((byte) (keyC + 1), keyD, (byte) keyD, decodedMethod);
                        resultA = (Object[]) declaredClassG.getMethod((String) decodedMethod[0], Context.class, int.class, int.class)
                                .invoke(null, params);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The new array and its timestamp are stored only when a context was found;
                    // otherwise the array is used for this call alone and the next call rebuilds
                    // it.
                    if (contextResultA != null) {
                        char fieldKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class fieldClass = (Class) ReflectionCache.resolveClass(fieldKey,
                                18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                385 - View.combineMeasuredStates(0, 0));
                        byte fieldBytesA = bytes[20];
                        byte fieldBytes = (byte) bytes[5];
                        Object[] decodedField = new Object[1];
                        decodeByteString((byte) -fieldBytesA, fieldBytes, (byte) -fieldBytesA, decodedField);
                        fieldClass.getField((String) decodedField[0]).set(null, resultA);
                        long longA2;
                        try {
                            byte classBytes = (byte) (TextUtils.getOffsetBefore("", 0) + 19);
                            char[] classChars = {};
                            int classLengthH = 22 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            Object[] decryptedClass = new Object[1];
                            decryptString(classBytes, classChars, classLengthH, decryptedClass);
                            Class<?> declaredClassH = Class.forName((String) decryptedClass[0]);
                            byte methodBytes = (byte) (96 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            char[] methodChars = {};
                            int methodLength = Color.rgb(0, 0, 0) + 16777231;
                            Object[] decryptedMethod = new Object[1];
                            decryptString(methodBytes, methodChars, methodLength, decryptedMethod);
                            longA2 = (Long) declaredClassH.getDeclaredMethod((String) decryptedMethod[0]).invoke(null);
                        } catch (Exception r8) {
                            throw new RuntimeException();
                        }
                        Long timestamp = longA2;
                        char fieldKey2 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        float minVolume = AudioTrack.getMinVolume();
                        Class fieldClass2 = (Class) ReflectionCache.resolveClass(fieldKey2,
                                17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.red(0) + 385);
                        byte fieldBytes2 = bytes[5];
                        byte fieldBytesB = (byte) -bytes[20];
                        Object[] decodedByteArray2 = new Object[1];
                        decodeByteString((byte) fieldBytes2, fieldBytesB, (byte) fieldBytes2, decodedByteArray2);
                        fieldClass2.getField((String) decodedByteArray2[0]).set(null, timestamp);
                    }
                }
                // The first int in slot 1 must equal the first int in slot 0; a mismatch throws a
                // NullPointerException through throw null.
                int expected = ((int[]) resultA[1])[0];
                if (((int[]) resultA[0])[0] != expected) {
                    throw null;
                }
                // The first int of slot 3 is passed with the whole array to the cached method, and
                // its return value is ignored.
                int arrayIndex = ((int[]) resultA[3])[0];
                try {
                    Object[] params3 = {resultA, arrayIndex, 0};
                    Object invokeMethod3 = ReflectionCache.methodCache.get(1519073954);
                    if (invokeMethod3 == null) {
                        invokeMethod3 = ((Class) ReflectionCache.resolveClass((char) (android.os.Process.myPid()
                                >> 22), ImageFormat.getBitsPerPixel(0) + 19, 1934 - View.MeasureSpec.getMode(0)))
                                .getMethod("CoroutineDebuggingKt", Object[].class, int.class, int.class);
                        ReflectionCache.methodCache.put(1519073954, invokeMethod3);
                    }
                    ((Method) invokeMethod3).invoke(null, params3);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                zzbb binderLocal = this.zzc;
                // Advances the shared counters: flagIndex becomes (flagNext + 3) % 128.
                int nextFlag = flagNext + 3;
                flagIndex = nextFlag % 128;
                if (nextFlag % 2 != 0) {
                    throw null;
                }
                return binderLocal;
            }
            // Reached only through a break failed, with failure always set.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Rethrows the original throwable as it is, so checked exceptions pass out of a method
            // that declares none.
            throw rethrow(th);
        }
    }

    // Decodes a string with a character-pair table cipher whose table is mapped through reflection first
    private static void decryptString(byte keyByte, char[] encryptedChars, int length, Object[] result) {
        // Decodes length characters of encryptedChars with a key grid and stores the string in
        // result[0]. Odd-length input leaves its last character to a simple shift, characters go
        // in pairs, and at the end every character is XORed.
        try {
            int parity = 2 % 2;
            // Holds the current pair, its position and the row and column values, and is passed by
            // reference to the reflective helpers.
            DecoderState decryptionKeys = new DecoderState();
            char[] keyChars = charTable;
            Throwable failure;
            failed: {
                // Each grid character is mapped through a static int-to-Character method, cached
                // under one key; only a local copy is changed, so charTable stays as declared.
                if (keyChars != null) {
                    int tableLength = keyChars.length;
                    char[] mappedChars = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = keyChars[index];
                        char mappedChar;
                        try {
                            Object[] params1 = {(int) tableChar};
                            Object result1 = ReflectionCache.methodCache.get(468751734);
                            if (result1 == null) {
                                Class mapperClass = (Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                        37 - View.resolveSize(0, 0), 723 - TextUtils.indexOf("", "", 0, 0));
                                byte method_bytes = (byte) 0;
                                byte method_bytes2 = (byte) (method_bytes - 1);
                                result1 = mapperClass.getMethod(decodeAsciiName(method_bytes, method_bytes2, (byte) (method_bytes2 + 1)), int.class);
                                ReflectionCache.methodCache.put(468751734, result1);
                            }
                            mappedChar = (Character) ((Method) result1).invoke(null, params1);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        mappedChars[index] = mappedChar;
                    }
                    keyChars = mappedChars;
                }
                // The separator is mapped the same way, and the mapped value is the grid width
                // used to turn rows and columns into indexes.
                char separator = separatorChar;
                char separatorC;
                try {
                    Object[] params1 = {(int) separator};
                    Object result1 = ReflectionCache.methodCache.get(468751734);
                    if (result1 == null) {
                        long groupPos = ExpandableListView.getPackedPositionForGroup(0);
                        long childPos = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class mapperClass = (Class) ReflectionCache.resolveClass((char) (groupPos
                                < 0L ? -1 : groupPos == 0L ? 0 : 1),
                                36 - (childPos < 0L ? -1 : childPos == 0L ? 0 : 1),
                                AndroidCharacter.getMirror('0') + 675);
                        byte method_bytes = (byte) 0;
                        byte method_bytes2 = (byte) (method_bytes - 1);
                        result1 = mapperClass.getMethod(decodeAsciiName(method_bytes, method_bytes2, (byte) (method_bytes2 + 1)), int.class);
                        ReflectionCache.methodCache.put(468751734, result1);
                    }
                    separatorC = (Character) ((Method) result1).invoke(null, params1);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                char[] decodedChars = new char[length];
                int decryptedLength;
                // The pair loop needs an even count, so an odd trailing character is shifted by
                // keyByte alone: with length 5, decryptedLength is 4 and index 4 becomes
                // encryptedChars[4] - keyByte.
                if (length % 2 != 0) {
                    decryptedLength = length - 1;
                    decodedChars[decryptedLength] = (char) (encryptedChars[decryptedLength] - keyByte);
                } else {
                    decryptedLength = length;
                }
                // A length below 2 skips the pair loop, leaving at most the single shifted
                // character.
                if (decryptedLength > 1) {
                    decryptionKeys.position = 0;
                    while (decryptionKeys.position < decryptedLength) {
                        // The counter update picks between two branches that read the same pair in
                        // the same way.
                        int i5 = loopCounterA + 25;
                        loopCounterB = i5 % 128;
                        pairDone: {
                            substitute: {
                                if (i5 % 2 == 0) {
                                    decryptionKeys.firstChar = encryptedChars[decryptionKeys.position];
                                    decryptionKeys.secondChar = encryptedChars[decryptionKeys.position + 1];
                                    if (decryptionKeys.firstChar != decryptionKeys.secondChar) {
                                        break substitute;
                                    }
                                } else {
                                    decryptionKeys.firstChar = encryptedChars[decryptionKeys.position];
                                    decryptionKeys.secondChar = encryptedChars[decryptionKeys.position + 1];
                                    if (decryptionKeys.firstChar != decryptionKeys.secondChar) {
                                        break substitute;
                                    }
                                }
                                // Equal characters are only shifted by the key
                                int i6 = loopCounterA + 53;
                                loopCounterB = i6 % 128;
                                int i7 = i6 % 2;
                                decodedChars[decryptionKeys.position] = (char) (decryptionKeys.firstChar - keyByte);
                                decodedChars[decryptionKeys.position + 1] = (char) (decryptionKeys.secondChar - keyByte);
                                break pairDone;
                            }
                            int decrypted1;
                            try {
                                // The helper gets the shared state object and the grid width
                                // several times, and its int result is compared below with
                                // secondColumn to choose how the pair is decoded.
                                Object[] params2 = {decryptionKeys, decryptionKeys, (int) separatorC, decryptionKeys, decryptionKeys, (int) separatorC, decryptionKeys, decryptionKeys, (int) separatorC, decryptionKeys, decryptionKeys, (int) separatorC, decryptionKeys};
                                Object result2 = ReflectionCache.methodCache.get(-293008441);
                                if (result2 == null) {
                                    Class positionClass = (Class) ReflectionCache.resolveClass((char) (android.os.Process.getThreadPriority(0)
                                            + 20 >> 6), TextUtils.indexOf("", '0', 0, 0) + 18,
                                            890 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte method_bytes2_a = (byte) 2;
                                    byte method_bytes2_b = (byte) (method_bytes2_a - 3);
                                    result2 = positionClass.getMethod(decodeAsciiName(method_bytes2_a, method_bytes2_b, (byte) (method_bytes2_b + 1)), Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(-293008441, result2);
                                }
                                decrypted1 = (Integer) ((Method) result2).invoke(null, params2);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                            // In this case a second helper returns the grid index of the first
                            // character, and the second character's index is secondRow * width +
                            // secondColumn; with width 10, row 2 and column 3 this is 23.
                            if (decrypted1 == decryptionKeys.secondColumn) {
                                int decrypted2;
                                try {
                                    Object[] params3 = {decryptionKeys, decryptionKeys, (int) separatorC, (int) separatorC, decryptionKeys, decryptionKeys, (int) separatorC, (int) separatorC, decryptionKeys, (int) separatorC, decryptionKeys};
                                    Object result3 = ReflectionCache.methodCache.get(-2118757404);
                                    if (result3 == null) {
                                        char a = (char) (42217 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class columnClass = (Class) ReflectionCache.resolveClass(a,
                                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11,
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 870);
                                        byte method_bytes3_a = (byte) 1;
                                        byte method_bytes3_b = (byte) -method_bytes3_a;
                                        result3 = columnClass.getMethod(decodeAsciiName(method_bytes3_a, method_bytes3_b, (byte) (method_bytes3_b + 1)), Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(-2118757404, result3);
                                    }
                                    decrypted2 = (Integer) ((Method) result3).invoke(null, params3);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                int charIndex1 = decryptionKeys.secondRow * separatorC + decryptionKeys.secondColumn;
                                decodedChars[decryptionKeys.position] = keyChars[decrypted2];
                                decodedChars[decryptionKeys.position + 1] = keyChars[charIndex1];
                                int i9 = loopCounterB + 59;
                                loopCounterA = i9 % 128;
                                int i10 = i9 % 2;
                            } else if (decryptionKeys.firstRow == decryptionKeys.secondRow) {
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative, whereas subtracting 1 from column 0 would give -1.
                                decryptionKeys.firstColumn = (decryptionKeys.firstColumn + separatorC - 1) % separatorC;
                                decryptionKeys.secondColumn = (decryptionKeys.secondColumn + separatorC - 1) % separatorC;
                                int charCode1 = decryptionKeys.firstRow * separatorC + decryptionKeys.firstColumn;
                                int charCode2 = decryptionKeys.secondRow * separatorC + decryptionKeys.secondColumn;
                                decodedChars[decryptionKeys.position] = keyChars[charCode1];
                                decodedChars[decryptionKeys.position + 1] = keyChars[charCode2];
                            } else {
                                int charCode3 = decryptionKeys.firstRow * separatorC + decryptionKeys.secondColumn;
                                int charCode4 = decryptionKeys.secondRow * separatorC + decryptionKeys.firstColumn;
                                decodedChars[decryptionKeys.position] = keyChars[charCode3];
                                decodedChars[decryptionKeys.position + 1] = keyChars[charCode4];
                            }
                        }
                        // Moves to the next pair; this stays within bounds because decryptedLength
                        // is even.
                        decryptionKeys.position += 2;
                    }
                }
                int i20 = loopCounterB + 75;
                loopCounterA = i20 % 128;
                if (i20 % 2 != 0) {
                    int i21 = 3 % 4;
                }
                // The XOR covers all length characters, including the odd trailing one shifted
                // earlier.
                for (int index1 = 0; index1 < length; index1++) {
                    decodedChars[index1] ^= 0x359a;
                }
                // The string is returned through slot 0 of the caller's array, and callers cast it
                // to String.
                result[0] = new String(decodedChars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public abstract Session createSession(String str);

    /**
     * Returns the category given to the constructor; along the way it advances flagIndex from
     * flagNext.
     */
    public final String getCategory() {
        int parity = 2 % 2;
        int flagIndexLocal = flagNext;
        int i = flagIndexLocal + 107;
        flagIndex = i % 128;
        String category;
        if (i % 2 != 0) {
            category = this.zzb;
            int i2 = 40 / 0;
        } else {
            category = this.zzb;
        }
        flagIndexLocal += 87;
        flagIndex = flagIndexLocal % 128;
        if (flagIndexLocal % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return category;
    }

    public abstract boolean isSessionRecoverable();

    // Builds a method name from running sums over the string table
    private static String decodeAsciiName(int key, byte indexAdjust, short length) {
        // Produces 2 * length + 1 bytes: the first is 104 - key, and each next one adds
        // stringTable[++byteIndex], reading from index indexAdjust + 5 onward.
        int currentIndex = 104 - key;
        int lastIndex = length * 2;
        int byteIndex = indexAdjust + 4;
        byte[] stringBytes = stringTable;
        // One more byte than lastIndex, because the loop writes before it checks whether index has
        // reached lastIndex.
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (stringBytes == null) {
            index = 0;
            currentIndex += lastIndex;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) currentIndex;
            if (index == lastIndex) {
                // String(byte[], int hibyte) turns each byte into a char whose high byte is 0, so
                // the chars fall in 0..255 and any overflow in currentIndex is cut off by the byte
                // cast.
                return new String(result, 0);
            }
            byteIndex++;
            index++;
            // The step is added after the write, so the last table entry read affects no byte that
            // is stored.
            currentIndex += stringBytes[byteIndex];
        }
    }

    /**
     * Produces keyByte * 4 + 17 bytes: the first is 99 - offset * 2, and each next one adds
     * byteTable[byteIndex] + 3, with byteIndex starting at 20 - table * 16.
     */
    private static void decodeByteString(int keyByte, short table, byte offset, Object[] result) {
        byte[] byteBytes = byteTable;
        int currentIndex = 99 - offset * 2;
        int byteCount = keyByte * 4 + 17;
        int byteIndex = 20 - table * 16;
        byte[] decodedBytes = new byte[byteCount];
        int currentIndexA;
        if (byteBytes == null) {
            int nextIndex = byteIndex;
            currentIndexA = 0;
            nextIndex++;
            currentIndex = byteIndex + byteCount + 3;
            byteIndex = nextIndex;
        } else {
            currentIndexA = 0;
        }
        while (true) {
            decodedBytes[currentIndexA] = (byte) currentIndex;
            // The check comes after the write and increment, so exactly byteCount bytes are stored
            // and byteCount - 1 table entries are read.
            if (++currentIndexA == byteCount) {
                result[0] = new String(decodedBytes, 0);
                return;
            }
            byte byteValue = byteBytes[byteIndex];
            byteIndex++;
            // The sum can exceed the byte range; only its low 8 bits are kept when it is stored.
            currentIndex = currentIndex + byteValue + 3;
        }
    }

    private static void decodeKeyString(short keyByte, short offset, byte seed, Object[] result) {
        // Produces offset * 3 + 18 bytes: the first is 111 - seed * 46, and each next one
        // subtracts keyTable[byteA] + 4, with byteA starting at 21 - keyByte * 17.
        int byteA = 21 - keyByte * 17;
        int byteB = offset * 3 + 18;
        byte[] keyBytes = keyTable;
        int currentIndexA = 111 - seed * 46;
        byte[] decodedBytes = new byte[byteB];
        decoding: {
            int step;
            int currentIndexB;
            if (keyBytes == null) {
                step = byteA;
                currentIndexA = byteB;
                currentIndexB = 0;
            } else {
                // The first byte is written before any table read, so a one-byte result leaves the
                // table untouched.
                int first = 0;
                currentIndexB = first + 1;
                decodedBytes[first] = (byte) currentIndexA;
                if (currentIndexB == byteB) {
                    break decoding;
                }
                step = keyBytes[byteA];
            }
            while (true) {
                byteA++;
                // Subtracting the step plus 4 is the reverse of the add-plus-3 rule in
                // decodeByteString; values wrap when they are cast to byte.
                currentIndexA = currentIndexA + -step - 4;
                int currentIndexC = currentIndexB;
                currentIndexB = currentIndexC + 1;
                decodedBytes[currentIndexC] = (byte) currentIndexA;
                if (currentIndexB == byteB) {
                    break;
                }
                step = keyBytes[byteA];
            }
        }
        // Written with hibyte 0, as in the other decoders, so each byte becomes one char in
        // 0..255.
        result[0] = new String(decodedBytes, 0);
    }

    /**
     * Returns the application context stored by the constructor; it also sets flagIndex to
     * (flagNext + 47) % 128 and then flagNext to (flagIndex + 53) % 128.
     */
    public final Context getContext() {
        int parity = 2 % 2;
        int i = flagNext + 47;
        int flagIndexLocal = flagIndex = i % 128;
        int i2 = i % 2;
        Context context = this.zza;
        int i3 = flagIndexLocal + 53;
        flagNext = i3 % 128;
        int i4 = i3 % 2;
        return context;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the given throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(th) so
        // the compiler sees that the path ends, and the method never returns.
        throw (T) thrown;
    }
}
