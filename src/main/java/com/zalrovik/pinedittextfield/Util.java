/*
 * Converts density-independent units to pixels and runs checkContext, which reads a collection of
 * entries through a Context by reflection, parses each entry's bytes through a factory, compares a
 * value taken from the parsed object with two expected objects, and packs resId plus the result of
 * a reflectively called static check method into an Object array. Most class and member names that
 * checkContext needs are produced at run time by private decoders: decodeStringTable reads
 * charTableA, decodeCharsViaReflection reads charTableB, and decodeBytesToString and decodeString
 * build names from byte tables. The decoders call static helpers that are looked up once and
 * cached in ReflectionCache.methods under int keys. Static counters frameState, frameCursor,
 * frameIndexA and frameIndexB are stepped modulo 128 as the code runs, and the parity of each step
 * selects between branches. Exceptions raised through reflection are unwrapped to their cause and
 * rethrown unchecked through sneakyThrow.
 */
package com.zalrovik.pinedittextfield;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import support.DecodeIndex;
import support.ReflectionCache;
import support.ShiftIndex;

/**
 * Util has only static members, so its methods are called without an instance, and every method
 * shares the static counters and tables declared further down.
 */
public class Util {
    /**
     * Scales dp by the system display density from Resources.getSystem(), so any density override
     * on a particular Context is ignored. The counter step only moves the shared frameCursor and
     * picks a branch by parity; with frameState at its starting value 0 the sum is 71, which is
     * odd, so the multiplying branch runs, and for example 8 dp at density 2.0 gives 16 px.
     */
    public static float dpToPx(float dp) {
        int zero = 2 % 2;
        int counter = frameState + 71;
        // frameCursor keeps the sum modulo 128, which stays in 0..127 as long as frameState is
        // non-negative, while the parity of the unreduced sum is what chooses the return
        // expression.
        frameCursor = counter % 128;
        int parity = counter % 2;
        // density is the scale factor of the default display, for example 2.0 on a screen with
        // twice the baseline density, and it is read fresh on every call rather than cached.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return parity == 0 ? dp - density : dp * density;
    }

    /**
     * Returns an Object array whose slots hold int[1] holders: resId goes into the first one or
     * two holders, slot 2 is set to null, and slot 3 receives the int returned by a static method
     * looked up by reflection and called with (headerType, mode, checkValue). The mode argument is
     * 0 when context is null, 16 when a value read through the context equals one of the two
     * expected objects, and modeFlag when the default result is built. Every throwable is rethrown
     * unchecked through sneakyThrow, so callers see the original exception type.
     */
    public static Object[] checkContext(Context context, int resId, int headerType) {
        try {
            int zero = 2 % 2;
            Throwable error;
            // The labelled blocks here (failed, rejected, lookup, created, factoryLookup, parse)
            // stand in for nested try/catch: a catch stores the throwable in a local and breaks
            // out to the label, and the code right after that block decides what to do with it.
            // Leaving failed leads to the unwrap-and-rethrow at the end of the method.
            failed: {
                Object[] result;
                // A null context skips every reflective read: the result is built directly from
                // resId and the check method is called with mode 0.
                if (context == null) {
                    result = new Object[4];
                    int counter = frameCursor + 119;
                    int state = counter % 128;
                    frameState = state;
                    int parity = counter % 2;
                    // result[0] and result[1] each get a fresh one-element int array, and the
                    // local aliases first and second let the code write resId into them without
                    // casting the slots again.
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int step = state + 97;
                    frameCursor = step % 128;
                    int stepParity = step % 2;
                    first[0] = resId;
                    // (state & 0x79) + (state | 0x79) equals state + 0x79, because the AND part
                    // adds back the shared bits that the OR counts only once. For state 72, 72 &
                    // 121 is 72 and 72 | 121 is 121, so the sum is 193 and frameCursor becomes 193
                    // % 128 = 65.
                    int round = (state & 0x79) + (state | 0x79);
                    frameCursor = round % 128;
                    int roundParity = round % 2;
                    second[0] = resId;
                    result[2] = null;
                    // notResId and the constants below produce checkValue from resId alone, so the
                    // same resId always yields the same third argument for the check method on
                    // this path.
                    int notResId = ~resId;
                    int checkValue = 1636082565 + (~(0xeb5f8d52 | resId) | 0x1420602d | ~(0x2df97d2 | resId)) * -754
                            + (~(0xebdf9fd2 | resId) | ~(0x16fff7ff | notResId)) * -754 + (notResId | 0xeb5f8d52) * 754;
                    int checkResult;
                    try {
                        Object[] args = new Object[3];
                        args[2] = checkValue;
                        args[1] = 0;
                        args[0] = headerType;
                        // The check method is cached under the key -840782592 in
                        // ReflectionCache.methods. The same key is used by the two other call
                        // sites in this method, so whichever site runs first decides the Method
                        // that all three reuse, and each must expect a static method taking three
                        // ints and returning an Integer.
                        Object method = ReflectionCache.methods.get(-840782592);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // On the first call the class holding the check method is loaded
                            // through ReflectionCache.loadClass with a char key, a length and an
                            // offset, each built from a library call plus a constant.
                            Class checkClass = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                    > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), 37 - TextUtils.indexOf("", ""),
                                    TextUtils.indexOf("", "", 0, 0) + 1500);
                            // The method name comes from decodeBytesToString, fed three copies of
                            // byteTable[14], so byteTable must hold at least fifteen entries for
                            // this lookup to proceed.
                            byte tableByte = (byte) byteTable[14];
                            byte tableByteCopy = (byte) tableByte;
                            Object[] nameHolder = new Object[1];
                            decodeBytesToString(tableByte, tableByteCopy, (byte) tableByteCopy, nameHolder);
                            // getMethod asks for a public method with exactly three int
                            // parameters; a method with a different signature would raise
                            // NoSuchMethodException, which lands in the catch below.
                            method = checkClass.getMethod((String) nameHolder[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(-840782592, method);
                        }
                        // invoke gets a null receiver because the method is static; an exception
                        // thrown inside it arrives wrapped, is stored in error, and is unwrapped
                        // after the failed block.
                        checkResult = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        // Breaking out of failed skips the return, so a failing check never hands
                        // back a partly built result.
                        break failed;
                    }
                    ((int[]) result[3])[0] = checkResult;
                    return result;
                }
                // Everything inside rejected reads data through the context. Any failure here
                // breaks out of the block and falls through to the default result built after it,
                // rather than to a rethrow, so the method still returns an array when a lookup
                // fails.
                rejected: {
                    Object[] expected;
                    int complementId;
                    Object firstEntry;
                    int invertedId;
                    Throwable failure;
                    try {
                        int[] noIndices = {};
                        byte[] flags = {0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1,
                                0, 0, 0, 1, 1, 1, 0, 1, 1, 1};
                        Object[] nameHolder = new Object[1];
                        // decodeStringTable yields the element class name for the two expected
                        // values; passing false means its reversal step is skipped.
                        decodeStringTable(false, noIndices, flags, nameHolder);
                        // Array.newInstance creates a two-element array of that runtime type, so
                        // storing an object of any other class into it would raise
                        // ArrayStoreException; both values stored later are built from the same
                        // decoded class name.
                        expected = (Object[]) Array.newInstance(Class.forName((String) nameHolder[0]), 2);
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        int scaledOffset = offsetBefore * 303;
                        int notOffset = ~offsetBefore;
                        // invertedId and, further down, complementId both hold ~resId; the bit
                        // terms below use them alongside resId so the decoded lengths and offsets
                        // follow resId.
                        invertedId = ~resId;
                        int offsetOrId = notOffset ^ invertedId | notOffset & invertedId;
                        int maskedLow = ~(offsetOrId ^ 0x1f | offsetOrId & 0x1f);
                        int offsetLow = offsetBefore ^ 0x1f | offsetBefore & 0x1f;
                        int maskedId = ~(offsetLow ^ resId | offsetLow & resId);
                        int partialSum = (scaledOffset & ~0x2472) + (scaledOffset | 0xffffdb8d)
                                + (maskedLow ^ maskedId | maskedLow & maskedId) * -302;
                        int notOffsetLow = notOffset | 0x1f;
                        int idTerm = -(-(~(notOffsetLow & resId | notOffsetLow ^ resId) * -604));
                        // nameLength combines offsetBefore and resId through bit terms. Patterns
                        // such as ((a | b) << 1) - (a ^ b) are simply a + b, since a | b is a ^ b
                        // plus a & b; for a = 5 and b = 3, 5 | 3 is 7 and 5 ^ 3 is 6, so 14 - 6 =
                        // 8.
                        int nameLength = ((partialSum | idTerm) << 1) - (idTerm ^ partialSum) - ~((~(~0x1f & offsetBefore
                                | 0xffffffe0 ^ offsetBefore) | ~(resId ^ 0x1f | resId & 0x1f)) * 302) - 1;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // zoomSign is the negated sign of the zoom-controls timeout, so it is -1,
                        // 0 or 1, and keyBase moves by 765 for each unit of it.
                        int zoomSign = -(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int keyBase = zoomSign * 765 - 89888382;
                        int notZoomOrId = ~(invertedId ^ zoomSign | invertedId & zoomSign);
                        int keyTerm = (notZoomOrId ^ 0xe5f2 | notZoomOrId & 0xe5f2) * 764;
                        int notZoom = ~zoomSign;
                        int notZoomMask = ~(notZoom & 0xe5f2 | notZoom ^ 0xe5f2);
                        complementId = ~resId;
                        int notIdMask = ~(complementId | 0xe5f2);
                        // (keyBase & keyTerm) + (keyBase | keyTerm) is keyBase + keyTerm, and
                        // subtracting ~x and then 1 adds x, because ~x equals -x - 1; keySum is
                        // therefore keyBase + keyTerm + the -1528 product.
                        int keySum = (keyBase & keyTerm) + (keyBase | keyTerm)
                                - ~((notZoomMask ^ notIdMask | notZoomMask & notIdMask) * -1528) - 1;
                        int notZoomAgain = ~zoomSign;
                        int zoomMaskLow = ~(notZoomAgain & 0xe5f2 | notZoomAgain ^ 0xe5f2);
                        int zoomMaskHigh = ~(~0xe5f2 & zoomSign | 0xffff1a0d ^ zoomSign);
                        int zoomMask = zoomMaskLow & zoomMaskHigh | zoomMaskLow ^ zoomMaskHigh;
                        int notZoomId = ~(zoomSign & complementId | complementId ^ zoomSign);
                        int keyExtra = (notZoomId & zoomMask | zoomMask ^ notZoomId) * 764;
                        // Thread priorities from android.os.Process lie between -20 and 19, so
                        // priority + 20 falls in 0..39 and shifting right by 6 leaves 0; the first
                        // text therefore starts at the beginning of charTableB.
                        int tableOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        Object[] textHolder = new Object[1];
                        // ((keySum | keyExtra) << 1) - (keySum ^ keyExtra) is keySum + keyExtra;
                        // the cast to char keeps only its low 16 bits, which become the key handed
                        // to the per-character helper.
                        decodeCharsViaReflection(nameLength, (char) (((keySum | keyExtra) << 1) - (keySum ^ keyExtra)),
                                tableOffset, textHolder);
                        String text = (String) textHolder[0];
                        // Reflective construction wraps any constructor exception in
                        // InvocationTargetException; the inner catch rethrows its cause so the
                        // outer catch records the real exception, and a throwable without a cause
                        // is rethrown unchanged.
                        try {
                            Object[] ctorArgs = {text};
                            int[] noIndicesAgain = {};
                            byte[] flagsAgain = {0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0,
                                    1, 1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1};
                            Object[] classHolder = new Object[1];
                            decodeStringTable(false, noIndicesAgain, flagsAgain, classHolder);
                            // The class name is decoded with the same arguments as the array's
                            // element type, so firstEntry is an instance of that class and can be
                            // stored into expected; its constructor takes the decoded text as its
                            // only argument.
                            firstEntry = Class.forName((String) classHolder[0]).getDeclaredConstructor(String.class)
                                    .newInstance(ctorArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break rejected;
                    }
                    int cursorSnapshot = frameCursor;
                    // (c ^ 9) + ((c & 9) << 1) is c + 9: XOR adds without carries and the shifted
                    // AND supplies the carries. For c = 1, 1 ^ 9 is 8 and (1 & 9) << 1 is 2, so
                    // the step is 10 and frameState becomes 10.
                    int firstStep = (cursorSnapshot ^ 9) + ((cursorSnapshot & 9) << 1);
                    frameState = firstStep % 128;
                    int firstParity = firstStep % 2;
                    String secondText;
                    try {
                        float minVolume;
                        int baseLength;
                        // Both branches store firstEntry into expected[0]; they differ only in
                        // baseLength, 81 or 31, which sets how many characters the second text
                        // decodes to.
                        if (firstParity != 0) {
                            expected[0] = firstEntry;
                            minVolume = AudioTrack.getMinVolume();
                            baseLength = 81;
                        } else {
                            expected[0] = firstEntry;
                            minVolume = AudioTrack.getMinVolume();
                            baseLength = 31;
                        }
                        int volumeSign = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        // textLength is baseLength + volumeSign, written as (x & y) + (y | x);
                        // volumeSign is the negated sign of AudioTrack's minimum volume, so the
                        // length stays within one of baseLength.
                        int textLength = (baseLength & volumeSign) + (volumeSign | baseLength);
                        float minVolumeAgain = AudioTrack.getMinVolume();
                        // The key is the sign of the minimum volume cast to char, so a sign of -1
                        // becomes 0xFFFF and 1 stays 1.
                        char textKey = (char) (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1);
                        int textOffset = 31 - TextUtils.indexOf("", "", 0, 0);
                        Object[] textHolder = new Object[1];
                        // The second text is read from charTableB starting at textOffset and
                        // becomes the constructor argument for the second expected value.
                        decodeCharsViaReflection(textLength, textKey, textOffset, textHolder);
                        secondText = (String) textHolder[0];
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break rejected;
                    }
                    // secondStep only moves frameCursor; the value is the previous frameState plus
                    // 9, reduced modulo 128.
                    int secondStep = frameState + 9;
                    frameCursor = secondStep % 128;
                    int secondParity = secondStep % 2;
                    Throwable lookupError;
                    // Failures inside lookup break to the end of this block, where the cause is
                    // unwrapped and rethrown into a handler that records it in failure, so they
                    // too end in the default result.
                    lookup: {
                        Object[] ctorArgs;
                        Class entryClass;
                        Class[] paramTypes;
                        try {
                            // ctorArgs wraps secondText as the single constructor argument,
                            // matching the one-String parameter list built below.
                            ctorArgs = new Object[]{secondText};
                            int[] noIndices = {};
                            byte[] flags = {0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0,
                                    1, 1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1};
                            Object[] classHolder = new Object[1];
                            decodeStringTable(false, noIndices, flags, classHolder);
                            // The class name is decoded with the same arguments a third time, so
                            // entryClass is the element type of expected and its instance can be
                            // stored there.
                            entryClass = Class.forName((String) classHolder[0]);
                            paramTypes = new Class[1];
                        } catch (Throwable thrown) {
                            lookupError = thrown;
                            break lookup;
                        }
                        int cursorCopy = frameCursor;
                        // thirdStep is frameCursor + 0x51 by the (x & y) + (x | y) identity; for a
                        // cursor of 10 it is 91, so frameState becomes 91 and thirdParity is 1.
                        int thirdStep = (cursorCopy & 0x51) + (cursorCopy | 0x51);
                        frameState = thirdStep % 128;
                        int thirdParity = thirdStep % 2;
                        Object secondEntry;
                        created: {
                            Object strayEntry;
                            try {
                                // When thirdParity is 0 the second expected value is constructed
                                // from secondText and control jumps past the created block to
                                // store it.
                                if (thirdParity == 0) {
                                    paramTypes[0] = String.class;
                                    secondEntry = entryClass.getDeclaredConstructor(paramTypes).newInstance(ctorArgs);
                                    break created;
                                }
                                paramTypes[0] = String.class;
                                strayEntry = entryClass.getDeclaredConstructor(paramTypes).newInstance(ctorArgs);
                            } catch (Throwable thrown) {
                                lookupError = thrown;
                                break lookup;
                            }
                            try {
                                expected[1] = strayEntry;
                                ((Object) null).hashCode();
                                throw null;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rejected;
                            }
                        }
                        // provider and providerKey are the results of two public no-argument
                        // methods, found on classes whose names are decoded at run time and
                        // invoked on context; providerKey later becomes the String argument of the
                        // lookup made on provider.
                        Object provider;
                        Object providerKey;
                        try {
                            expected[1] = secondEntry;
                            try {
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                // getterLength is normalizeMetaState(0) + 0x17, written with the
                                // (a & b) + (a | b) sum identity.
                                int getterLength = (normalizeMetaState & 0x17) + (normalizeMetaState | 0x17);
                                float minVolume = AudioTrack.getMinVolume();
                                int volumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                // getterKey is volumeSign + 0xf0f6 narrowed to char, using ((a |
                                // b) << 1) - (a ^ b) for the addition.
                                char getterKey = (char) (((volumeSign | 0xf0f6) << 1) - (volumeSign ^ 0xf0f6));
                                int touchShift = ViewConfiguration.getTouchSlop() >> 8;
                                int touchScaled = touchShift * -496;
                                int touchBase = (touchScaled ^ 0xffff87e0) + ((touchScaled & ~0x781f) << 1);
                                int notTouch = ~touchShift;
                                int touchTerm = ~(notTouch ^ 0xffffffc1 | notTouch & ~0x3e) * 497;
                                int touchSum = (touchBase & touchTerm) + (touchTerm | touchBase);
                                int notTouchAgain = ~touchShift;
                                int touchMask = notTouchAgain ^ 0xffffffc1 | notTouchAgain & ~0x3e;
                                int touchIdMask = ~(touchMask ^ resId | touchMask & resId);
                                int complementMask = ~(0xffffffc1 ^ complementId | ~0x3e & complementId | touchShift);
                                int maskTerm = (touchIdMask ^ complementMask | complementMask & touchIdMask) * 497;
                                int invertedMask = ~(notTouchAgain ^ invertedId | notTouchAgain & invertedId);
                                int lowMask = ~(notTouchAgain | 0x3e);
                                int combinedMask = invertedMask ^ lowMask | invertedMask & lowMask;
                                int touchLow = ~0x3e & touchShift | 0xffffffc1 ^ touchShift;
                                int touchLowId = ~(touchLow & resId | touchLow ^ resId);
                                Object[] classHolder = new Object[1];
                                // The start offset passed here folds touchSum, maskTerm and the
                                // final 497 product into one sum: ((touchSum | maskTerm) << 1) -
                                // (touchSum ^ maskTerm) is touchSum + maskTerm, and - ~x - 1 adds
                                // x.
                                decodeCharsViaReflection(getterLength, getterKey, ((touchSum | maskTerm) << 1)
                                        - (touchSum ^ maskTerm)
                                        - ~-(-((combinedMask & touchLowId | combinedMask ^ touchLowId) * 497)) - 1,
                                        classHolder);
                                // contextClass must be a class that context is an instance of, or
                                // the invoke below fails with IllegalArgumentException.
                                Class<?> contextClass = Class.forName((String) classHolder[0]);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                                char nameKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                int metaOffset = -KeyEvent.normalizeMetaState(0);
                                Object[] nameHolder = new Object[1];
                                // The name length is frictionSign + 0x10 and the start offset is
                                // metaOffset + 0x55, both via the XOR-plus-shifted-AND addition.
                                decodeCharsViaReflection((frictionSign ^ 0x10) + ((frictionSign & 0x10) << 1), nameKey,
                                        (metaOffset ^ 0x55) + ((metaOffset & 0x55) << 1), nameHolder);
                                // A null parameter list makes getMethod find a public no-argument
                                // method, and a null argument array makes invoke call it with no
                                // arguments, on context as the receiver.
                                provider = contextClass.getMethod((String) nameHolder[0], null).invoke(context, null);
                            } catch (Throwable thrown) {
                                // Unwrapping here turns an InvocationTargetException into the
                                // exception raised by the called method before the enclosing catch
                                // records it.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            try {
                                int tidSign = -(android.os.Process.myTid() >> 22);
                                int tidScaled = tidSign * 450;
                                int tidBase = (tidScaled & ~0x283f) + (tidScaled | 0xffffd7c0);
                                int notTid = ~tidSign;
                                int notTidMask = ~(notTid & 0x17 | notTid ^ 0x17);
                                int tidIdMask = ~(~0x17 & tidSign | 0xffffffe8 ^ tidSign | resId);
                                int tidTerm = -(-((notTidMask & tidIdMask | notTidMask ^ tidIdMask) * 449));
                                int notTidLow = ~tidSign | 0x17;
                                int tidSum = (tidBase ^ tidTerm) + ((tidTerm & tidBase) << 1) - ~-(-(~notTidLow * -1347)) - 1;
                                int tidLowMask = ~notTidLow;
                                int invertedHigh = 0xffffffe8 | invertedId;
                                int tidInvertedMask = ~(tidSign & invertedHigh | invertedHigh ^ tidSign);
                                int tidExtra = (tidInvertedMask & tidLowMask | tidLowMask ^ tidInvertedMask) * 449;
                                // keyLength is tidSum + tidExtra through the (a & b) + (b | a)
                                // identity; tidSum itself already adds tidBase, tidTerm and the
                                // -1347 product.
                                int keyLength = (tidSum & tidExtra) + (tidExtra | tidSum);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int zoomSign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                                // zoomBase starts from 6847035 and moves by -109 for each unit of
                                // zoomSign; zoomSum and zoomTotal then add the masked 220
                                // products.
                                int zoomBase = zoomSign * -109 + 6847035;
                                int notZoom = ~zoomSign;
                                int idHigh = resId ^ 0xf0f5 | resId & 0xf0f5;
                                int notIdHigh = ~idHigh;
                                int zoomTerm = -(-((notZoom ^ notIdHigh | notIdHigh & notZoom) * -220));
                                int zoomSum = (zoomBase & zoomTerm) + (zoomTerm | zoomBase);
                                int zoomExtra = -(-((~idHigh | ~(zoomSign ^ 0xf0f5 | zoomSign & 0xf0f5)) * 220));
                                int zoomTotal = ((zoomSum | zoomExtra) << 1) - (zoomSum ^ zoomExtra);
                                int notZoomMask = ~(notZoom ^ 0xf0f5 | notZoom & 0xf0f5);
                                int zoomMask = ~(zoomSign & ~0xf0f5 | 0xffff0f0a ^ zoomSign);
                                int maskTerm = -(-((zoomMask & notZoomMask | notZoomMask ^ zoomMask) * 110));
                                // keyChar narrows zoomTotal + maskTerm to char; as elsewhere, ((a
                                // | b) << 1) - (b ^ a) is the sum of a and b.
                                char keyChar = (char) (((zoomTotal | maskTerm) << 1) - (maskTerm ^ zoomTotal));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                                int frictionScaled = frictionSign * 471;
                                int frictionBase = ((frictionScaled | 0x703b) << 1) - (frictionScaled ^ 0x703b);
                                int frictionTerm = -(-((frictionSign ^ 0x3d | frictionSign & 0x3d) * -470));
                                int notFriction = ~frictionSign;
                                int notFrictionMask = ~(notFriction & ~0x3d | notFriction ^ 0xffffffc2);
                                int idLowMask = ~(0xffffffc2 ^ resId | ~0x3d & resId);
                                int frictionIdMask = notFrictionMask ^ idLowMask | notFrictionMask & idLowMask;
                                int complementFriction = complementId ^ frictionSign | complementId & frictionSign;
                                int complementMask = ~(complementFriction ^ 0x3d | complementFriction & 0x3d);
                                int frictionSum = (frictionBase & frictionTerm) + (frictionTerm | frictionBase)
                                        - ~((frictionIdMask ^ complementMask | frictionIdMask & complementMask) * -470) - 1;
                                int frictionLow = frictionSign & ~0x3d | 0xffffffc2 ^ frictionSign;
                                int frictionLowMask = ~(frictionLow & resId | frictionLow ^ resId);
                                int frictionExtra = (frictionLowMask & complementMask | frictionLowMask ^ complementMask) * 470;
                                Object[] classHolder = new Object[1];
                                decodeCharsViaReflection(keyLength, keyChar,
                                        (frictionSum ^ frictionExtra) + ((frictionExtra & frictionSum) << 1), classHolder);
                                Class<?> contextClass = Class.forName((String) classHolder[0]);
                                // opacitySign negates Drawable.resolveOpacity(0, 0); the name
                                // length below sums opacityBase, opacityTerm and notOpacity * 490.
                                int opacitySign = -Drawable.resolveOpacity(0, 0);
                                int opacityScaled = opacitySign * 491;
                                int notOpacity = ~opacitySign;
                                int notOpacityMask = notOpacity | 0xfffffff1;
                                int opacityBase = (opacityScaled ^ 0xffffe542) + ((opacityScaled & ~0x1abd) << 1)
                                        + (notOpacityMask & invertedId | notOpacityMask ^ invertedId) * -490;
                                int opacityTerm = (~(opacitySign | 0xfffffff1) | ~(~0xe & resId | 0xfffffff1 ^ resId)) * 490;
                                // The cast to byte binds before the minus, so metaKey is the
                                // negated low eight bits of the modifier meta-state mask; the key
                                // passed below is metaKey + 0x1660.
                                int metaKey = -(byte) KeyEvent.getModifierMetaStateMask();
                                float frictionAgain = ViewConfiguration.getScrollFriction();
                                int frictionOffset = -(frictionAgain > 0.0F ? 1 : frictionAgain == 0.0F ? 0 : -1);
                                Object[] nameHolder = new Object[1];
                                decodeCharsViaReflection(((opacityBase | opacityTerm) << 1) - (opacityTerm ^ opacityBase)
                                        - ~(notOpacity * 490) - 1,
                                        (char) ((metaKey ^ 0x1660) + ((metaKey & 0x1660) << 1)),
                                        (frictionOffset ^ 0x67) + ((frictionOffset & 0x67) << 1), nameHolder);
                                // providerKey must be a String at run time, because it is passed
                                // where the looked-up method expects a String first parameter;
                                // otherwise invoke throws IllegalArgumentException and the default
                                // result is built.
                                providerKey = contextClass.getMethod((String) nameHolder[0], null).invoke(context, null);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break rejected;
                        }
                        int cursorValue = frameCursor;
                        // infoStep is frameCursor + 0x43 by the same AND-plus-OR identity, reduced
                        // modulo 128 into frameState.
                        int infoStep = (cursorValue & 0x43) + (cursorValue | 0x43);
                        frameState = infoStep % 128;
                        int infoParity = infoStep % 2;
                        Object info;
                        try {
                            Object[] args = new Object[2];
                            // The lookup on provider takes a String and an int; it is invoked with
                            // providerKey and the flag value 64, and its result is the object
                            // whose field holds the entries.
                            args[1] = 64;
                            args[0] = providerKey;
                            int[] noIndices = {};
                            byte[] noFlags = {};
                            Object[] classHolder = new Object[1];
                            decodeStringTable(false, noIndices, noFlags, classHolder);
                            // providerClass must be a class that provider belongs to for the
                            // invoke below to accept it as the receiver.
                            Class<?> providerClass = Class.forName((String) classHolder[0]);
                            int[] moreIndices = {};
                            byte[] moreFlags = {};
                            Object[] nameHolder = new Object[1];
                            // Passing true asks decodeStringTable to reverse the characters before
                            // the final subtraction step.
                            decodeStringTable(true, moreIndices, moreFlags, nameHolder);
                            info = providerClass.getMethod((String) nameHolder[0], String.class, int.class)
                                    .invoke(provider, args);
                        } catch (Throwable thrown) {
                            try {
                                // The cause of a reflective failure is rethrown and caught
                                // straight away so that failure holds the underlying exception
                                // before the break.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break rejected;
                            }
                        }
                        int position;
                        Object[] entries;
                        int entryCount;
                        try {
                            int[] noIndices = {};
                            byte[] noFlags = {};
                            Object[] classHolder = new Object[1];
                            decodeStringTable(true, noIndices, noFlags, classHolder);
                            // infoClass is decoded with true as well, so its characters are
                            // reversed before use.
                            Class<?> infoClass = Class.forName((String) classHolder[0]);
                            int[] moreIndices = {};
                            byte[] fieldFlags = {0, 1, 1, 1, 0, 0, 0, 0, 1, 1};
                            Object[] nameHolder = new Object[1];
                            decodeStringTable(true, moreIndices, fieldFlags, nameHolder);
                            // entries is the value of a public field of info, read with Field.get
                            // and cast to Object[]; entryCount caches its length, and an empty
                            // array skips the loop and leads straight to the default result.
                            entries = (Object[]) infoClass.getField((String) nameHolder[0]).get(info);
                            entryCount = entries.length;
                            position = 0;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break rejected;
                        }
                        // Each pass handles entries[position]: it decodes a type name, gets a
                        // factory object for it, reads a byte array from the entry, parses those
                        // bytes through the factory, and compares a value read from the parsed
                        // object with both expected values. A match returns at once; a mismatch
                        // moves on with continue entryLoop; any failure uses an unlabelled break,
                        // which leaves entryLoop and then the rejected block.
                        entryLoop: while (true) {
                            entryBody: {
                                Object entry;
                                String typeName;
                                try {
                                    // Reaching the end of entries leaves entryBody, after which
                                    // the loop exits and the default result is built.
                                    if (position >= entryCount) {
                                        break entryBody;
                                    }
                                    // entry is read before the type name is decoded, so the catch
                                    // below also covers an index past the end of entries.
                                    entry = entries[position];
                                    int lastIndexOf = TextUtils.lastIndexOf("", '0');
                                    int indexScaled = lastIndexOf * 165;
                                    int complementLow = ~(complementId | 6);
                                    int indexBase = (indexScaled ^ 0xfffffc2e) + ((indexScaled & ~0x3d1) << 1)
                                            - ~-(-((complementLow & lastIndexOf | lastIndexOf ^ complementLow) * -328)) - 1;
                                    int indexTerm = -(-((lastIndexOf | resId) * 164));
                                    int indexSum = (indexBase ^ indexTerm) + ((indexTerm & indexBase) << 1);
                                    int indexMask = ~(~lastIndexOf | 0xfffffff9);
                                    int idMask = ~(0xfffffff9 | resId);
                                    int combinedMask = indexMask & idMask | indexMask ^ idMask;
                                    int indexInverted = lastIndexOf | invertedId;
                                    int invertedMask = ~(indexInverted & 6 | indexInverted ^ 6);
                                    int maskTerm = (invertedMask & combinedMask | combinedMask ^ invertedMask) * 164;
                                    // typeLength is indexSum + maskTerm; none of its inputs depend
                                    // on position, so every entry gets the same type name.
                                    int typeLength = (indexSum & maskTerm) + (maskTerm | indexSum);
                                    char typeKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int packedSign = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int packedScaled = packedSign * -464;
                                    int packedBase = (packedScaled & ~0x1a152) + (packedScaled | 0xfffe5ead);
                                    int notPacked = ~packedSign;
                                    int idHigh = resId ^ 0x73 | resId & 0x73;
                                    int notIdHigh = ~idHigh;
                                    int packedTerm = (notPacked ^ notIdHigh | notIdHigh & notPacked) * -465;
                                    int packedSum = (packedBase & packedTerm) + (packedBase | packedTerm);
                                    int notPackedId = ~(notPacked ^ resId | notPacked & resId);
                                    int packedExtra = (notPackedId ^ 0x73 | notPackedId & 0x73) * 930;
                                    int packedTotal = (packedSum ^ packedExtra) + ((packedSum & packedExtra) << 1);
                                    int packedHigh = (notPacked & idHigh | idHigh ^ notPacked) * 465;
                                    Object[] typeHolder = new Object[1];
                                    // (packedTotal & packedHigh) + (packedTotal | packedHigh) is
                                    // packedTotal + packedHigh, the start offset into charTableB
                                    // for the type name.
                                    decodeCharsViaReflection(typeLength, typeKey, (packedTotal & packedHigh)
                                            + (packedTotal | packedHigh), typeHolder);
                                    typeName = (String) typeHolder[0];
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int stateSnapshot = frameState;
                                int typeStep = ((stateSnapshot | 0x21) << 1) - (stateSnapshot ^ 0x21);
                                frameCursor = typeStep % 128;
                                int typeParity = typeStep % 2;
                                // A failure inside factoryLookup breaks to the end of that block,
                                // where its cause is rethrown, recorded in failure, and the loop
                                // ends.
                                Throwable factoryError;
                                factoryLookup: {
                                    Object[] typeArgs;
                                    int keyRepeatTimeout;
                                    try {
                                        typeArgs = new Object[]{typeName};
                                        keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                                    } catch (Throwable thrown) {
                                        factoryError = thrown;
                                        break factoryLookup;
                                    }
                                    // factoryLength is 37 minus the key-repeat timeout shifted
                                    // right by 16, so only a timeout of 65536 ms or more changes
                                    // it.
                                    int factoryLength = 37 - (keyRepeatTimeout >> 16);
                                    int cursorNow = frameCursor;
                                    int factoryStep = (cursorNow & 9) + (cursorNow | 9);
                                    frameState = factoryStep % 128;
                                    int factoryParity = factoryStep % 2;
                                    char factoryKey;
                                    int indexOf;
                                    try {
                                        float minVolume = AudioTrack.getMinVolume();
                                        // 41699 - ~s equals 41700 + s, because ~s is -s - 1; with
                                        // s = 1 the key is 41701 and with s = 0 it is 41700.
                                        factoryKey = (char) (41699 - ~(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        indexOf = TextUtils.indexOf("", "", 0);
                                    } catch (Throwable thrown) {
                                        factoryError = thrown;
                                        break factoryLookup;
                                    }
                                    int negatedIndex = -indexOf;
                                    int stateNow = frameState;
                                    // offsetStep is frameState + 15 by the ((x | y) << 1) - (x ^
                                    // y) identity; the reduced value is kept in cursorResult to
                                    // drive branchStep.
                                    int offsetStep = ((stateNow | 0xf) << 1) - (stateNow ^ 0xf);
                                    int cursorResult = frameCursor = offsetStep % 128;
                                    int offsetParity = offsetStep % 2;
                                    int indexScaled = negatedIndex * 784;
                                    int branchStep = cursorResult + 123;
                                    frameState = branchStep % 128;
                                    int branchParity = branchStep % 2;
                                    Class factoryClass;
                                    try {
                                        int offsetBase;
                                        // branchParity picks the formula for offsetBase. On an
                                        // even step offsetBase is indexScaled - 94622 + 0x17526;
                                        // 0x17526 is 95526, so the result is indexScaled + 904,
                                        // since (x | y) + (x & y) is x + y.
                                        if (branchParity != 0) {
                                            offsetBase = ((indexScaled & ~0x294) + (indexScaled | 0xfffffd6b)) / -50112;
                                        } else {
                                            int shifted = indexScaled - 94622;
                                            offsetBase = (0x17526 | shifted) + (shifted & 0x17526);
                                        }
                                        int notIndex = ~negatedIndex;
                                        int notIndexId = notIndex & invertedId | notIndex ^ invertedId;
                                        int notIndexAgain = ~negatedIndex;
                                        int invertedLow = ~(invertedId | 0x79);
                                        // factoryOffset adds offsetBase, a -783 multiple of one
                                        // masked term and, through - ~x - 1, the 783 product of
                                        // another.
                                        int factoryOffset = offsetBase + -783 * ~(notIndexId & 0x79 | notIndexId ^ 0x79)
                                                - ~((notIndexAgain & invertedLow | notIndexAgain ^ invertedLow) * 783) - 1;
                                        Object[] classHolder = new Object[1];
                                        decodeCharsViaReflection(factoryLength, factoryKey, factoryOffset, classHolder);
                                        // factoryClass is loaded by name with Class.forName, which
                                        // also runs its static initializer the first time.
                                        factoryClass = Class.forName((String) classHolder[0]);
                                    } catch (Throwable thrown) {
                                        factoryError = thrown;
                                        break factoryLookup;
                                    }
                                    int factoryRound = frameCursor + 5;
                                    frameState = factoryRound % 128;
                                    int factoryRoundParity = factoryRound % 2;
                                    Object factory;
                                    try {
                                        int[] noIndices = {};
                                        // flags has eleven entries, one per character of the
                                        // decoded method name, so the slice it decodes must be
                                        // eleven characters long.
                                        byte[] flags = {1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1};
                                        Object[] nameHolder = new Object[1];
                                        decodeStringTable(false, noIndices, flags, nameHolder);
                                        // The factory method is found by a decoded name with a
                                        // single String parameter and invoked with a null receiver
                                        // because it is static, passing typeName.
                                        factory = factoryClass.getMethod((String) nameHolder[0], String.class)
                                                .invoke(null, typeArgs);
                                    } catch (Throwable thrown) {
                                        factoryError = thrown;
                                        break factoryLookup;
                                    }
                                    Throwable parseError;
                                    // Failures in the parse block break to its end, where the
                                    // cause is rethrown, stored in failure and the loop ends.
                                    parse: {
                                        int pressedStateDuration;
                                        try {
                                            try {
                                                pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                                            } catch (Throwable thrown) {
                                                parseError = thrown;
                                                break parse;
                                            }
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                        // pressedSign is the negated pressed-state duration
                                        // shifted right by 16, which is 0 for any duration below
                                        // 65536 ms; the terms built from it feed bytesLength.
                                        int pressedSign = -(pressedStateDuration >> 16);
                                        int pressedScaled = pressedSign * 503;
                                        int pressedBase = ((pressedScaled | 0x3704) << 1) - (pressedScaled ^ 0x3704);
                                        int pressedLow = pressedSign ^ 0x1c | pressedSign & 0x1c;
                                        int pressedTerm = -(-(pressedLow * -502));
                                        int pressedSum = ((pressedBase | pressedTerm) << 1) - (pressedBase ^ pressedTerm);
                                        int pressedMask = ~(~pressedSign | 0xffffffe3);
                                        int notPressed = ~pressedSign;
                                        int notPressedId = notPressed | complementId;
                                        int cursorLatest = frameCursor;
                                        int pressedStep = ((cursorLatest | 0x45) << 1) - (cursorLatest ^ 0x45);
                                        frameState = pressedStep % 128;
                                        int pressedParity = pressedStep % 2;
                                        int bytesLength;
                                        int resolveOpacity;
                                        try {
                                            int pressedExtra = -(-(-502 * (~notPressedId | pressedMask | ~(pressedLow | resId))));
                                            int notPressedInverted = notPressed ^ invertedId | notPressed & invertedId;
                                            int invertedMask = ~(notPressedInverted & 0x1c | notPressedInverted ^ 0x1c);
                                            int lowIdMask = ~(pressedLow ^ resId | pressedLow & resId);
                                            // bytesLength sums pressedSum, pressedExtra and a 502
                                            // multiple; ((a | b) << 1) - (b ^ a) again stands for
                                            // a + b.
                                            bytesLength = ((pressedSum | pressedExtra) << 1) - (pressedExtra ^ pressedSum)
                                                    + (invertedMask & lowIdMask | invertedMask ^ lowIdMask) * 502;
                                            resolveOpacity = Drawable.resolveOpacity(0, 0);
                                        } catch (Throwable thrown) {
                                            parseError = thrown;
                                            break parse;
                                        }
                                        int opacitySign = -resolveOpacity;
                                        int opacityScaled = opacitySign * -523;
                                        // opacityBase is opacityScaled + 0x700b70 by the
                                        // OR-shift-minus-XOR identity; opacityMask then merges two
                                        // masked forms of opacitySign.
                                        int opacityBase = ((opacityScaled | 0x700b70) << 1) - (opacityScaled ^ 0x700b70);
                                        int notOpacity = ~opacitySign;
                                        int notOpacityMask = ~(notOpacity & 0x6d10 | notOpacity ^ 0x6d10);
                                        int opacityHighMask = ~(0xffff92ef | opacitySign);
                                        int opacityMask = notOpacityMask & opacityHighMask | notOpacityMask ^ opacityHighMask;
                                        int bytesStep = frameState + 103;
                                        frameCursor = bytesStep % 128;
                                        int bytesParity = bytesStep % 2;
                                        byte[] encoded;
                                        try {
                                            int keyBase;
                                            // bytesParity picks one of two formulas for keyBase;
                                            // keyExtra is then added through (a ^ b) + ((a & b) <<
                                            // 1) to form bytesKey.
                                            if (bytesParity == 0) {
                                                int idMask = ~(0xffff92ef ^ resId | ~0x6d10 & resId);
                                                int scaledBase = opacityBase * (261 - ~-(opacityMask ^ idMask | opacityMask & idMask));
                                                int divided = -786 / ~(0xffff92ef ^ opacitySign | ~0x6d10 & opacitySign);
                                                keyBase = (scaledBase & divided) + (divided | scaledBase);
                                            } else {
                                                int idMask = ~(0xffff92ef ^ resId | ~0x6d10 & resId);
                                                int maskTerm = -(-((opacityMask ^ idMask | opacityMask & idMask) * 262));
                                                keyBase = ~(0xffff92ef ^ opacitySign | ~0x6d10 & opacitySign) * -786
                                                        + ((opacityBase & maskTerm) + (maskTerm | opacityBase));
                                            }
                                            int idLowMask = ~(0xffff92ef | ~resId);
                                            int notOpacityAgain = ~opacitySign;
                                            int notOpacityLow = ~(notOpacityAgain & 0x6d10 | notOpacityAgain ^ 0x6d10);
                                            int combinedMask = idLowMask & notOpacityLow | idLowMask ^ notOpacityLow;
                                            int opacityHigh = ~(opacitySign | 0xffff92ef);
                                            int keyExtra = 262 * (opacityHigh & combinedMask | combinedMask ^ opacityHigh);
                                            char bytesKey = (char) ((keyBase ^ keyExtra) + ((keyBase & keyExtra) << 1));
                                            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                                            Object[] classHolder = new Object[1];
                                            // The start offset into charTableB is bitsPerPixel +
                                            // 0x9f, using the XOR-plus-shifted-AND addition.
                                            decodeCharsViaReflection(bytesLength, bytesKey,
                                                    (bitsPerPixel ^ 0x9f) + ((bitsPerPixel & 0x9f) << 1), classHolder);
                                            Class<?> entryType = Class.forName((String) classHolder[0]);
                                            int[] noIndices = {};
                                            byte[] noFlags = {};
                                            Object[] nameHolder = new Object[1];
                                            decodeStringTable(true, noIndices, noFlags, nameHolder);
                                            // The decoded no-argument method on entryType is
                                            // invoked on the current entry and must return a
                                            // byte[], which becomes the input of the parse step.
                                            encoded = (byte[]) entryType.getMethod((String) nameHolder[0], null).invoke(entry, null);
                                        } catch (Throwable thrown) {
                                            parseError = thrown;
                                            break parse;
                                        }
                                        Object parsed;
                                        int candidateIndex;
                                        try {
                                            // The bytes are wrapped in a ByteArrayInputStream,
                                            // which holds no system resource and needs no closing,
                                            // and passed as the single InputStream argument to the
                                            // factory's parse method.
                                            ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                                            try {
                                                Object[] streamArgs = {stream};
                                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                                int capsScaled = capsMode * 367;
                                                int idMask = ~(0xffffffda ^ resId | ~0x25 & resId);
                                                int capsSum = (capsScaled ^ 0x350b) + ((capsScaled & 0x350b) << 1)
                                                        + (capsMode ^ 0x25 | capsMode & 0x25) * -366
                                                        + (idMask & capsMode | capsMode ^ idMask) * -366;
                                                int notCaps = ~capsMode;
                                                int notCapsMask = ~(notCaps & 0x25 | notCaps ^ 0x25);
                                                int capsIdMask = ~(~0x25 & capsMode | 0xffffffda ^ capsMode | resId);
                                                int capsTerm = (capsIdMask & notCapsMask | notCapsMask ^ capsIdMask) * 366;
                                                // parserLength is capsSum + capsTerm through the (a
                                                // & b) + (b | a) identity.
                                                int parserLength = (capsSum & capsTerm) + (capsTerm | capsSum);
                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                int zoomSign = -(zoomControlsTimeout < 0L ? -1
                                                        : zoomControlsTimeout == 0L ? 0 : 1);
                                                // parserKey is zoomSign + 0xa2e5 narrowed to char.
                                                char parserKey = (char) (((zoomSign | 0xa2e5) << 1) - (zoomSign ^ 0xa2e5));
                                                int colorSign = -Color.rgb(0, 0, 0);
                                                // colorSign is the negation of opaque black, so
                                                // colorBase moves by 905 for each unit of it before
                                                // the -2030152399 offset.
                                                int colorBase = colorSign * 905 - 2030152399;
                                                int notColor = ~colorSign;
                                                int notColorId = ~(notColor & resId | notColor ^ resId);
                                                int complementMask = ~(complementId ^ 0xff000079 | complementId & ~0xffff86);
                                                int colorTerm = (notColorId & complementMask | notColorId ^ complementMask) * -1808;
                                                int colorSum = (colorBase & colorTerm) + (colorBase | colorTerm);
                                                int notColorAgain = ~colorSign;
                                                int colorMask = 0xffff86 & notColorAgain | notColorAgain ^ 0xffff86;
                                                int colorIdMask = ~(colorMask & resId | colorMask ^ resId);
                                                int invertedColor = invertedId ^ colorSign | invertedId & colorSign;
                                                int invertedMask = ~(invertedColor ^ 0xff000079 | invertedColor & ~0xffff86);
                                                int colorExtra = (colorIdMask ^ invertedMask | colorIdMask & invertedMask) * 904;
                                                Object[] classHolder = new Object[1];
                                                decodeCharsViaReflection(parserLength, parserKey,
                                                        (colorSum & colorExtra) + (colorExtra | colorSum)
                                                        + (~(colorSign | complementId) | (~(notColorAgain & ~0xffff86
                                                        | notColorAgain ^ 0xff000079) | ~(0xffff86 & resId | 0xffff86 ^ resId))) * 904,
                                                        classHolder);
                                                Class<?> factoryType = Class.forName((String) classHolder[0]);
                                                // ~-(-x) is ~x, which is -x - 1, so methodLength is
                                                // 16777235 plus Color.rgb(0, 0, 0). Opaque black
                                                // packs alpha 0xff into the top byte, giving
                                                // 0xff000000, or -16777216 as an int, so the length
                                                // is 19.
                                                int methodLength = 16777234 - ~-(-Color.rgb(0, 0, 0));
                                                // methodKey is the jump-tap timeout shifted right by
                                                // 16, which is 0 for any timeout below 65536 ms.
                                                char methodKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                int indexSign = -TextUtils.indexOf("", '0');
                                                int indexBase = indexSign * 303 - 55685;
                                                int notIndex = ~indexSign;
                                                int notIndexInverted = notIndex ^ invertedId | notIndex & invertedId;
                                                int notIndexMask = ~(notIndexInverted & 0xb9 | notIndexInverted ^ 0xb9);
                                                int indexHigh = indexSign & 0xb9 | indexSign ^ 0xb9;
                                                int indexIdMask = ~(indexHigh & resId | indexHigh ^ resId);
                                                int indexTerm = (indexIdMask & notIndexMask | notIndexMask ^ indexIdMask) * -302;
                                                int indexSum = (indexBase & indexTerm) + (indexTerm | indexBase);
                                                int notIndexHigh = notIndex ^ 0xb9 | notIndex & 0xb9;
                                                int highTerm = ~(notIndexHigh & resId | notIndexHigh ^ resId) * -604;
                                                int indexMask = ~(~0xb9 & indexSign | 0xffffff46 ^ indexSign);
                                                int idHighMask = ~(resId ^ 0xb9 | resId & 0xb9);
                                                Object[] nameHolder = new Object[1];
                                                decodeCharsViaReflection(methodLength, methodKey,
                                                        ((indexSum | highTerm) << 1) - (highTerm ^ indexSum)
                                                        - ~-(-((indexMask & idHighMask | indexMask ^ idHighMask) * 302)) - 1,
                                                        nameHolder);
                                                // The parse method on factoryType takes one
                                                // InputStream and is invoked on factory; parsed is
                                                // the object whose value is compared with the
                                                // expected entries.
                                                parsed = factoryType.getMethod((String) nameHolder[0], InputStream.class)
                                                        .invoke(factory, streamArgs);
                                            } catch (Throwable thrown) {
                                                // The cause is rethrown so that the catch around
                                                // this block records the exception raised by the
                                                // parse itself.
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            int expectedCount = expected.length;
                                            // candidateIndex walks the two expected values; the
                                            // bound of 2 matches the length given to
                                            // Array.newInstance.
                                            candidateIndex = 0;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                        while (true) {
                                            try {
                                                if (candidateIndex >= 2) {
                                                    // ~0x2f is 0xffffffd0, so (p ^ m) + ((p & m) << 1)
                                                    // is p + m, that is p - 48, and adding 49 gives p +
                                                    // 1. For p = 0, 0 ^ 0xffffffd0 is -48, the shifted
                                                    // AND is 0, and -48 + 49 is 1.
                                                    position = (position ^ 0xffffffd0) + ((position & ~0x2f) << 1) + 49;
                                                    continue entryLoop;
                                                }
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break;
                                            }
                                            // matchStep only moves frameCursor before each
                                            // comparison; its parity selects nothing here.
                                            int matchStep = frameState + 67;
                                            frameCursor = matchStep % 128;
                                            int matchParity = matchStep % 2;
                                            try {
                                                // For each candidate a decoded no-argument method is
                                                // called on parsed, and candidate.equals decides the
                                                // match, so the comparison follows the equals of the
                                                // expected value's class.
                                                Object candidate = expected[candidateIndex];
                                                Object parsedValue;
                                                try {
                                                    int[] noIndices = {};
                                                    byte[] flags = {1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0,
                                                            1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1};
                                                    Object[] classHolder = new Object[1];
                                                    decodeStringTable(true, noIndices, flags, classHolder);
                                                    // parsedType comes from a reversed decode and must
                                                    // be a class that parsed belongs to, or the invoke
                                                    // fails and the default result is built.
                                                    Class<?> parsedType = Class.forName((String) classHolder[0]);
                                                    int[] moreIndices = {};
                                                    byte[] noFlags = {};
                                                    Object[] nameHolder = new Object[1];
                                                    decodeStringTable(false, moreIndices, noFlags, nameHolder);
                                                    parsedValue = parsedType.getMethod((String) nameHolder[0], null)
                                                            .invoke(parsed, null);
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                if (!candidate.equals(parsedValue)) {
                                                    // ((c | 0xb) << 1) - (c ^ 0xb) is c + 11, and the
                                                    // next line adds 0xfffffff6, which is -10, so
                                                    // candidateIndex rises by one; for c = 0 the steps
                                                    // are 11 and then 1.
                                                    int bumped = ((candidateIndex | 0xb) << 1) - (candidateIndex ^ 0xb);
                                                    candidateIndex = ((bumped | 0xfffffff6) << 1) - (bumped ^ 0xfffffff6);
                                                    continue;
                                                }
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break;
                                            }
                                            int stateMatch = frameState;
                                            // resultStep is frameState + 9; resultCursor keeps its
                                            // reduced value and is the base for the later size,
                                            // slot and final steps.
                                            int resultStep = ((stateMatch | 9) << 1) - (stateMatch ^ 9);
                                            int resultCursor = resultStep % 128;
                                            frameCursor = resultCursor;
                                            int resultParity = resultStep % 2;
                                            int storedId;
                                            int[] first;
                                            try {
                                                // storedId is resId on an even step and resId ^ 1 on
                                                // an odd one, since ~(r & 1) & (r | 1) flips only
                                                // the low bit; r = 6 gives 7 and r = 7 gives 6.
                                                if (resultParity == 0) {
                                                    result = new Object[2];
                                                    storedId = resId;
                                                } else {
                                                    result = new Object[4];
                                                    storedId = ~(resId & 1) & (resId | 1);
                                                }
                                                // first is kept as a local so resId can be written
                                                // into it without reading the slot back.
                                                first = new int[1];
                                                result[0] = first;
                                                result[1] = new int[1];
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break;
                                            }
                                            int sizeStep = (resultCursor ^ 0x11) + ((resultCursor & 0x11) << 1);
                                            frameState = sizeStep % 128;
                                            int sizeParity = sizeStep % 2;
                                            try {
                                                result[3] = new int[1];
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break;
                                            }
                                            int slotStep = resultCursor + 29;
                                            frameState = slotStep % 128;
                                            int slotParity = slotStep % 2;
                                            // storeStep is resultCursor + 0x4d; on an even step
                                            // resId goes into first[0] and slot 1 is picked to
                                            // receive storedId.
                                            int storeStep = (resultCursor ^ 0x4d) + ((resultCursor & 0x4d) << 1);
                                            frameState = storeStep % 128;
                                            int storeParity = storeStep % 2;
                                            int slot;
                                            try {
                                                if (storeParity != 0) {
                                                    first[1] = resId;
                                                    slot = 0;
                                                } else {
                                                    first[0] = resId;
                                                    slot = 1;
                                                }
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break;
                                            }
                                            int finalStep = ((resultCursor | 0x61) << 1) - (resultCursor ^ 0x61);
                                            frameState = finalStep % 128;
                                            int finalParity = finalStep % 2;
                                            try {
                                                // Both parity branches do the same work: storedId
                                                // goes into result[slot][0] and result[2] is
                                                // cleared.
                                                if (finalParity != 0) {
                                                    ((int[]) result[slot])[0] = storedId;
                                                    result[2] = null;
                                                } else {
                                                    ((int[]) result[slot])[0] = storedId;
                                                    result[2] = null;
                                                }
                                                // This checkValue is again a pure function of resId,
                                                // built from different constants than the
                                                // null-context and default paths, and the mode
                                                // argument is 16.
                                                int checkValue = 2024132571
                                                        + (~(0x1170bd86 | complementId) | 0xd70f37f9 | ~(0xee8f4279 | resId)) * -564
                                                        + ~(0xff8f77f9 | resId) * 1128
                                                        + (~(0xd70f37f9 | complementId) | 0x11003580) * 564;
                                                int checkResult;
                                                try {
                                                    Object[] args = new Object[3];
                                                    args[2] = checkValue;
                                                    args[1] = 16;
                                                    args[0] = headerType;
                                                    // The Method cached under -840782592 is reused if
                                                    // any earlier call filled it; otherwise this site
                                                    // loads the class with its own argument expressions
                                                    // and caches the result.
                                                    Object method = ReflectionCache.methods.get(-840782592);
                                                    if (method == null) {
                                                        char checkKey = (char) ExpandableListView.getPackedPositionType(0L);
                                                        int checkLength = Color.red(0) + 37;
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        Class checkClass = (Class) ReflectionCache.loadClass(checkKey,
                                                                checkLength,
                                                                1501 - (elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1));
                                                        byte tableByte = (byte) byteTable[14];
                                                        byte tableByteCopy = (byte) tableByte;
                                                        Object[] nameHolder = new Object[1];
                                                        decodeBytesToString(tableByte, tableByteCopy, (byte) tableByteCopy,
                                                                nameHolder);
                                                        method = checkClass.getMethod((String) nameHolder[0], int.class,
                                                                int.class, int.class);
                                                        ReflectionCache.methods.put(-840782592, method);
                                                    }
                                                    // The check result is unboxed from Integer; a null
                                                    // return would throw NullPointerException here and
                                                    // be handled like any other failure.
                                                    checkResult = (Integer) ((Method) method).invoke(null, args);
                                                } catch (Throwable thrown) {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                }
                                                ((int[]) result[3])[0] = checkResult;
                                                // A match returns immediately, so entries after the
                                                // matching one are never parsed.
                                                return result;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                // A failed check call on the match path leaves the
                                                // inner loop and then entryLoop, so the default
                                                // result is built and the check method is called
                                                // once more with modeFlag.
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                    try {
                                        // parseError arrives here only through break parse; its
                                        // cause, when present, is rethrown so failure holds the
                                        // underlying exception, and the loop then ends.
                                        Throwable cause = parseError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw parseError;
                                    } catch (Throwable rethrown) {
                                        failure = rethrown;
                                        break;
                                    }
                                }
                                try {
                                    // factoryError arrives only through break factoryLookup and is
                                    // handled the same way: unwrap, record in failure, leave the
                                    // loop.
                                    Throwable cause = factoryError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw factoryError;
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                    break;
                                }
                            }
                            // Reached once position passes the last entry; the step moves
                            // frameState before the unlabelled break leaves entryLoop.
                            int doneStep = frameCursor + 69;
                            frameState = doneStep % 128;
                            int doneParity = doneStep % 2;
                            break;
                        }
                        // Leaving entryLoop for any reason other than a match ends the rejected
                        // block and leads to the default result.
                        break rejected;
                    }
                    try {
                        // Only failures that broke out of lookup reach here; the unwrapped cause
                        // is caught at once and stored in failure, and control continues to the
                        // default result.
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                    }
                }
                // No match or a failure above: build the default result.
                result = new Object[4];
                // cursorBase holds frameCursor so the fallback steps can be derived from one
                // snapshot; fallbackStep is cursorBase + 0x11.
                int cursorBase = frameCursor;
                int fallbackStep = (cursorBase ^ 0x11) + ((cursorBase & 0x11) << 1);
                frameState = fallbackStep % 128;
                int lastSlot;
                // The parity of fallbackStep decides the holder layout: an even step gives
                // one-element holders in slots 0 and 1 and chooses slot 3 for the last holder, an
                // odd step chooses slot 2 instead.
                if (fallbackStep % 2 != 0) {
                    result[1] = new int[0];
                    result[0] = new int[1];
                    lastSlot = 2;
                } else {
                    result[0] = new int[1];
                    result[1] = new int[1];
                    lastSlot = 3;
                }
                // cursorBase + 35 decides modeFlag: an even sum gives a one-element holder and
                // mode 0, an odd sum an empty holder and mode 1; modeFlag becomes the second
                // argument of the check method.
                cursorBase += 35;
                int fallbackState = cursorBase % 128;
                frameState = fallbackState;
                int modeFlag;
                if (cursorBase % 2 != 0) {
                    result[lastSlot] = new int[0];
                    modeFlag = 1;
                } else {
                    result[lastSlot] = new int[1];
                    modeFlag = 0;
                }
                // storeStep is fallbackState + 0x6f by the (x & y) + (x | y) identity, and its
                // reduced value becomes frameCursor.
                int storeStep = (fallbackState & 0x6f) + (fallbackState | 0x6f);
                frameCursor = storeStep % 128;
                if (storeStep % 2 == 0) {
                    ((int[]) result[1])[1] = resId;
                } else {
                    ((int[]) result[0])[0] = resId;
                }
                ((int[]) result[1])[0] = resId;
                // Slot 2 is always null in the returned array, on this path as on the others.
                result[2] = null;
                int notResId = ~resId;
                // The default checkValue is also derived from resId alone, with its own set of
                // constants.
                int checkValue = -1373399396 + (~(0xc53844b4 | notResId) | ~(0x2347b0cb | notResId)) * -867
                        + (~(0xc53844b4 | resId) | 0x18800b00 | ~(0x2347b0cb | resId)) * -1734
                        + (~(resId | 0x3bc7bbcb) | (~(notResId | 0xe77ff4ff) | ~(0xddb84fb4 | resId))) * 867;
                int checkResult;
                try {
                    Object[] args = new Object[3];
                    args[2] = checkValue;
                    args[1] = modeFlag;
                    args[0] = headerType;
                    Object method = ReflectionCache.methods.get(-840782592);
                    if (method == null) {
                        // If the cache is still empty, this site loads the class with arguments
                        // built from Color.red, getCapsMode and the jump-tap timeout, and the
                        // method name again comes from byteTable[14].
                        Class checkClass = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                37 - TextUtils.getCapsMode("", 0, 0),
                                1500 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte tableByte = (byte) byteTable[14];
                        byte tableByteCopy = (byte) tableByte;
                        Object[] nameHolder = new Object[1];
                        decodeBytesToString(tableByte, tableByteCopy, (byte) tableByteCopy, nameHolder);
                        method = checkClass.getMethod((String) nameHolder[0], int.class, int.class, int.class);
                        ReflectionCache.methods.put(-840782592, method);
                    }
                    // The mode argument on this path is modeFlag, chosen by the parity of
                    // cursorBase + 35.
                    checkResult = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // returnStep is frameCursor + 43, and its parity picks the slot that receives
                // checkResult before the array is returned.
                int returnStep = frameCursor + 43;
                frameState = returnStep % 128;
                if (returnStep % 2 != 0) {
                    ((int[]) result[5])[0] = checkResult;
                    return result;
                }
                ((int[]) result[3])[0] = checkResult;
                return result;
            }
            // error holds a throwable from a failed check call; its cause is rethrown when
            // present, and the outer catch hands it to sneakyThrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this throw statement never completes; it only
            // satisfies the compiler's rule that the method ends in a return or throw.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * frameIndexA and frameIndexB are counters the decoders step modulo 128;
     * decodeCharsViaReflection uses the parity of frameIndexB + 67 to choose between two loop
     * bodies that do the same per-character work.
     */
    private static int frameIndexA;
    private static int frameIndexB;
    private static final int decodeKeyA;

    /**
     * emptyKeyBytes is the key table decodeString reads from after writing its first byte.
     */
    private static final byte[] emptyKeyBytes;
    /**
     * byteTable feeds decodeBytesToString, whose output names the static check method called by
     * checkContext.
     */
    private static final byte[] byteTable;
    private static final int byteTableOffset;
    /**
     * charTableA is the source table for decodeStringTable and charTableB the source for
     * decodeCharsViaReflection; both are indexed by offsets the callers compute.
     */
    private static char[] charTableA;
    private static char[] charTableB;
    /**
     * seedLong is passed unchanged as the third argument of the second per-character helper in
     * decodeCharsViaReflection.
     */
    private static long seedLong;
    /**
     * frameState and frameCursor are the counters checkContext and dpToPx advance; each update
     * stores a sum modulo 128, and the sum's parity selects branches.
     */
    private static int frameState;

    private static int frameCursor;
    static {
        // The static initializer sets every table and counter before any method can run:
        // frameState starts at 0, frameCursor at 1, frameIndexA at 0 and frameIndexB at 1.
        emptyKeyBytes = new byte[]{};
        decodeKeyA = 237;
        frameIndexA = 0;
        frameIndexB = 1;
        byteTable = new byte[]{};
        byteTableOffset = 22;
        frameState = 0;
        frameCursor = 1;
        charTableA = new char[]{};
        charTableB = new char[]{};
        seedLong = 5429552399390068831L;
    }

    /**
     * Builds a String from a slice of charTableA and returns it through resultHolder[0].
     * indicesArr must have at least four entries: [0] is the start index, [1] the length, [2] a
     * value subtracted from every character, and [3] a left-rotation amount. The stages run in a
     * fixed order: conversion of the whole table, slicing, the chained transform driven by
     * offsetsArr, rotation, reversal when flag is true, then subtraction; reordering them changes
     * the output.
     */
    private static void decodeStringTable(boolean flag, int[] indicesArr, byte[] offsetsArr, Object[] resultHolder) {
        try {
            int zero = 2 % 2;
            // cursor is a ShiftIndex whose index field is the loop position shared between this
            // method and the reflective step helper.
            ShiftIndex cursor = new ShiftIndex();
            int offsetFirst = indicesArr[0];
            int offsetSecond = indicesArr[1];
            int offsetFirstCorrected = indicesArr[2];
            int offsetSecondCorrected = indicesArr[3];
            char[] charTable = charTableA;
            Throwable error;
            failed: {
                // When charTableA is present each character is passed through a cached static
                // helper taking an int and returning a Character, and the converted copy replaces
                // the local reference while the static field itself stays as it was.
                if (charTable != null) {
                    int length = charTable.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        char encoded = charTable[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            // The helper Method is cached under 1980161836, so the class load and
                            // name decoding happen only on the first character of the first call.
                            Object method = ReflectionCache.methods.get(1980161836);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class charClass = (Class) ReflectionCache.loadClass((char) (9269
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13,
                                        TextUtils.indexOf("", '0', 0, 0) + 1465);
                                byte zeroByte = (byte) 0;
                                byte zeroCopy = (byte) zeroByte;
                                method = charClass.getMethod(decodeString(zeroByte, zeroCopy, (byte) (zeroCopy | 8)), int.class);
                                ReflectionCache.methods.put(1980161836, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        decoded[index] = charValue;
                    }
                    charTable = decoded;
                }
                // The slice copies offsetSecond characters starting at offsetFirst;
                // System.arraycopy throws if that range runs past the table.
                char[] subArray = new char[offsetSecond];
                System.arraycopy(charTable, offsetFirst, subArray, 0, offsetSecond);
                // offsetsArr needs one flag per slice character: a 1 selects the helper cached
                // under 1631140882, anything else the one under -1764661968. Each helper receives
                // the current character and the previous output character, with '\0' before the
                // first, so every output depends on the one before it and the loop must run in
                // order.
                if (offsetsArr != null) {
                    char[] transformed = new char[offsetSecond];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < offsetSecond) {
                        if (offsetsArr[cursor.index] == 1) {
                            int currentIndex = cursor.index;
                            char current = subArray[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1631140882);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) View.getDefaultSize(0,
                                            0), TextUtils.indexOf("", '0', 0) + 27, 80 - Color.alpha(0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1631140882, method);
                                }
                                // The helper's Character result is unboxed into transformed at the
                                // same position as the input character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            transformed[currentIndex] = charValue;
                        } else {
                            int currentIndex = cursor.index;
                            char current = subArray[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1764661968);
                                if (method == null) {
                                    Class shiftClass = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                            0), TextUtils.lastIndexOf("", '0', 0) + 38,
                                            722 - ExpandableListView.getPackedPositionChild(0L));
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = (byte) zeroByte;
                                    method = shiftClass.getMethod(decodeString(zeroByte, zeroCopy, (byte) (zeroCopy + 1)),
                                            int.class, int.class);
                                    ReflectionCache.methods.put(-1764661968, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            transformed[currentIndex] = charValue;
                        }
                        // previous is read from the output array, not the slice, which chains each
                        // character to the converted one before it.
                        previous = transformed[cursor.index];
                        try {
                            // Both arguments are the same cursor object, and nothing else in this
                            // loop changes cursor.index, so this call must advance it for the loop
                            // to end.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(1134295497);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                Class stepClass = (Class) ReflectionCache.loadClass((char) (length
                                        > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        16 - ExpandableListView.getPackedPositionType(0L),
                                        801 - TextUtils.indexOf("", '0', 0));
                                byte zeroByte = (byte) 0;
                                byte zeroCopy = (byte) zeroByte;
                                method = stepClass.getMethod(decodeString(zeroByte, zeroCopy, (byte) zeroCopy),
                                        Object.class, Object.class);
                                ReflectionCache.methods.put(1134295497, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        int step = frameIndexB + 107;
                        frameIndexA = step % 128;
                        if (step % 2 != 0) {
                            int remainder = 4 % 3;
                        }
                    }
                    // The transformed array replaces the slice for every later stage.
                    subArray = transformed;
                }
                // A positive indicesArr[3] rotates the slice left by that many places. For the
                // slice abcde and a rotation of 2, part is 3, so ab lands at positions 3 and 4 and
                // cde at 0 to 2, giving cdeab; a rotation larger than the length makes part
                // negative and arraycopy throws.
                if (offsetSecondCorrected > 0) {
                    int step = frameIndexB + 103;
                    frameIndexA = step % 128;
                    int parity = step % 2;
                    char[] duplicate = new char[offsetSecond];
                    System.arraycopy(subArray, 0, duplicate, 0, offsetSecond);
                    int part = offsetSecond - offsetSecondCorrected;
                    System.arraycopy(duplicate, 0, subArray, part, offsetSecondCorrected);
                    System.arraycopy(duplicate, offsetSecondCorrected, subArray, 0, part);
                }
                // With flag set the slice is reversed by reading from the far end; cdeab becomes
                // baedc.
                if (flag) {
                    char[] duplicate = new char[offsetSecond];
                    cursor.index = 0;
                    while (cursor.index < offsetSecond) {
                        duplicate[cursor.index] = subArray[offsetSecond - cursor.index - 1];
                        cursor.index++;
                    }
                    subArray = duplicate;
                }
                // A positive indicesArr[2] is subtracted from every character and the cast back to
                // char wraps below zero: 'c' minus 2 gives 'a', while a character of value 2 minus
                // 3 gives 0xFFFF.
                if (offsetFirstCorrected > 0) {
                    int step = frameIndexA + 111;
                    frameIndexB = step % 128;
                    int parity = step % 2;
                    cursor.index = 0;
                    while (cursor.index < offsetSecond) {
                        subArray[cursor.index] = (char) (subArray[cursor.index] - indicesArr[2]);
                        cursor.index++;
                    }
                }
                // The String goes back through resultHolder[0] because the method returns void.
                resultHolder[0] = new String(subArray);
                return;
            }
            // Failures from any of the three helper calls end here: the cause is rethrown when
            // present, and the outer catch passes it to sneakyThrow unchanged.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a String of entryIndex characters from charTableB starting at index codeModifier and
     * returns it through outputHolder[0]. Each source character goes through two cached static
     * helpers: the first maps it to a long, the second combines that long with the position,
     * seedLong and offsetModifier, and the low 16 bits of the result become the output character.
     * A negative entryIndex makes the long array allocation throw, and zero yields an empty
     * String.
     */
    private static void decodeCharsViaReflection(int entryIndex, char offsetModifier, int codeModifier, Object[] outputHolder) {
        try {
            int zero = 2 % 2;
            // helper is a DecodeIndex whose index field is the loop position; like the ShiftIndex
            // in decodeStringTable it is advanced only by the cached step helper, which receives
            // it twice.
            DecodeIndex helper = new DecodeIndex();
            long[] entries = new long[entryIndex];
            helper.index = 0;
            int startStep = frameIndexB + 21;
            frameIndexA = startStep % 128;
            int startParity = startStep % 2;
            while (helper.index < entryIndex) {
                int step = frameIndexB + 67;
                frameIndexA = step % 128;
                Throwable error;
                failed: {
                    // The parity of frameIndexB + 67 picks one of two branches that make the same
                    // three helper calls; they differ only in the arguments used to load a helper
                    // class when its Method is not cached yet. This method writes only
                    // frameIndexA.
                    if (step % 2 != 0) {
                        int slot = helper.index;
                        // codeModifier + helper.index must stay inside charTableB, so codeModifier
                        // + entryIndex may not exceed the table's length.
                        char encoded = charTableB[codeModifier + helper.index];
                        long firstPass;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1703895488);
                            if (method == null) {
                                char classKey = (char) (32771 - (ViewConfiguration.getTouchSlop() >> 8));
                                int classLength = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 232))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-1703895488, method);
                            }
                            // The first helper's result is unboxed from Long; it becomes the first
                            // argument of the second helper.
                            firstPass = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        long position = helper.index;
                        long seed = seedLong;
                        long secondPass;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) offsetModifier;
                            args[2] = seed;
                            args[1] = position;
                            // The second helper receives firstPass, the output position widened to
                            // long, seedLong and the key char as an int, matching the (long, long,
                            // long, int) signature it is looked up with.
                            args[0] = firstPass;
                            Object method = ReflectionCache.methods.get(-542530367);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                        + 1), 24 - Color.red(0), KeyEvent.keyCodeFromString("") + 56))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(-542530367, method);
                            }
                            secondPass = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The value is stored at slot, captured before any call, so the step
                        // helper can move helper.index without affecting where this value lands.
                        entries[slot] = secondPass;
                        try {
                            Object[] args = {helper, helper};
                            Object method = ReflectionCache.methods.get(-2021835440);
                            if (method == null) {
                                char classKey = (char) (26585 - KeyEvent.keyCodeFromString(""));
                                int classLength = 27 - View.resolveSize(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class stepClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1089);
                                byte zeroByte = (byte) 0;
                                byte zeroCopy = (byte) zeroByte;
                                method = stepClass.getMethod(decodeString(zeroByte, zeroCopy, (byte) (zeroCopy | 0x21)),
                                        Object.class, Object.class);
                                ReflectionCache.methods.put(-2021835440, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the rethrow below; only a failed step call falls
                            // through to it with error set.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    } else {
                        int slot = helper.index;
                        char encoded = charTableB[codeModifier + helper.index];
                        long firstPass;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1703895488);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (32771
                                        - Color.argb(0, 0, 0, 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 13,
                                        233 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-1703895488, method);
                            }
                            firstPass = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        long position = helper.index;
                        long seed = seedLong;
                        long secondPass;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) offsetModifier;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = firstPass;
                            Object method = ReflectionCache.methods.get(-542530367);
                            if (method == null) {
                                char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        24 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        56 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(-542530367, method);
                            }
                            secondPass = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        entries[slot] = secondPass;
                        try {
                            Object[] args = {helper, helper};
                            Object method = ReflectionCache.methods.get(-2021835440);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class stepClass = (Class) ReflectionCache.loadClass((char) (26584
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        Color.blue(0) + 27, Drawable.resolveOpacity(0, 0) + 1090);
                                byte zeroByte = (byte) 0;
                                byte zeroCopy = (byte) zeroByte;
                                method = stepClass.getMethod(decodeString(zeroByte, zeroCopy, (byte) (zeroCopy | 0x21)),
                                        Object.class, Object.class);
                                ReflectionCache.methods.put(-2021835440, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // error is set by whichever helper call failed; unwrapping its cause surfaces the
                // exception raised inside the helper rather than the reflective wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The second pass narrows each long to char, keeping its low 16 bits; a stored value
            // of 0x12345 gives the character 0x2345.
            char[] characters = new char[entryIndex];
            helper.index = 0;
            while (helper.index < entryIndex) {
                int step = frameIndexB + 97;
                frameIndexA = step % 128;
                int parity = step % 2;
                characters[helper.index] = (char) (int) entries[helper.index];
                try {
                    // The same step helper moves helper.index here; this site loads the helper
                    // class with its own argument expressions when the cache under -2021835440 is
                    // empty.
                    Object[] args = {helper, helper};
                    Object method = ReflectionCache.methods.get(-2021835440);
                    if (method == null) {
                        Class stepClass = (Class) ReflectionCache.loadClass((char) (26585
                                - View.MeasureSpec.makeMeasureSpec(0, 0)), 27 - (android.os.Process.myPid() >> 22),
                                1089 - MotionEvent.axisFromString(""));
                        byte zeroByte = (byte) 0;
                        byte zeroCopy = (byte) zeroByte;
                        method = stepClass.getMethod(decodeString(zeroByte, zeroCopy, (byte) (zeroCopy | 0x21)),
                                Object.class, Object.class);
                        ReflectionCache.methods.put(-2021835440, method);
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
            // The characters are returned through outputHolder[0] because the method returns void.
            outputHolder[0] = new String(characters);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes bytes into a buffer of 1 - 4 * offsetByte entries, starting from 106 - keyShort and
     * then subtracting successive entries of emptyKeyBytes from index 4 - 3 * lengthShort onward,
     * and builds a String whose characters have a zero high byte. Every call in this class passes
     * an offsetByte of 0, so the buffer holds one byte, the loop returns after the first write,
     * emptyKeyBytes is never read, and the single character depends on keyShort alone.
     */
    private static String decodeString(byte offsetByte, short lengthShort, short keyShort) {
        int scaled = offsetByte * 4;
        int idx = 3 - lengthShort * 3;
        byte[] keyArray = emptyKeyBytes;
        int len = 106 - keyShort;
        // A positive offsetByte would make the buffer length zero or negative, so callers keep it
        // at 0 or below.
        byte[] buffer = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int resultIndex;
        if (keyArray == null) {
            resultIndex = 0;
            len = idx + -lastIndex;
        } else {
            resultIndex = 0;
        }
        while (true) {
            idx++;
            buffer[resultIndex] = (byte) len;
            // The end test runs right after each write, so lastIndex is the last index written;
            // with offsetByte 0 that is index 0.
            if (resultIndex == lastIndex) {
                return new String(buffer, 0);
            }
            byte decodedByte = keyArray[idx];
            resultIndex++;
            // Each later byte is the previous value minus the next key entry, and the cast to byte
            // keeps only its low eight bits.
            len += -decodedByte;
        }
    }

    /**
     * Produces a String of bb * 3 + 21 bytes from byteTable and returns it through outArray[0].
     * The first byte is byteOffset * 4 + 97; each later byte is the previous value minus the next
     * table entry plus 3, with table entries read from index 4 - 3 * offset onward. Values outside
     * the byte range wrap when cast, and new String(arr, 0) gives each byte a zero high byte.
     */
    private static void decodeBytesToString(short bb, int offset, int byteOffset, Object[] outArray) {
        byte[] table = byteTable;
        int value = 4 - offset * 3;
        int scaledLength = bb * 3;
        int delta = byteOffset * 4 + 97;
        // arr has one slot more than lastIndex, and the loop stops right after writing lastIndex;
        // bb = 1 gives 24 bytes, the last at index 23.
        byte[] arr = new byte[scaledLength + 21];
        int lastIndex = scaledLength + 20;
        filled: {
            int i;
            int tableIndex;
            if (table == null) {
                i = 0;
                tableIndex = value;
            } else {
                i = 0;
                tableIndex = value;
                // value starts from the byteOffset term and delta is then reloaded from the table,
                // so each later step subtracts the entry that follows the one before.
                value = delta;
                arr[i] = (byte) value;
                if (i == lastIndex) {
                    break filled;
                }
                delta = table[tableIndex];
                i++;
            }
            while (true) {
                tableIndex++;
                // Adding 3 on every step means a table entry of 3 leaves the running value
                // unchanged, and larger entries lower it.
                value = value + -delta + 3;
                arr[i] = (byte) value;
                if (i == lastIndex) {
                    break;
                }
                delta = table[tableIndex];
                i++;
            }
        }
        outArray[0] = new String(arr, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is,
        // checked or not, without a wrapper; the RuntimeException return type lets callers write
        // throw sneakyThrow(x) so the compiler treats that statement as ending the method.
        throw (T) thrown;
    }
}
