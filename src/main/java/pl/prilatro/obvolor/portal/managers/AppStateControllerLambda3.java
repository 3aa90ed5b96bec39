package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import o.ByteStringArraysByteArrayCopier;
import support.CipherBlock;

public final class AppStateControllerLambda3 implements Consumer {
    private static final byte[] emptyTable = {};
    private static final int keyLength;
    private static int seedA;
    private static int seedB;
    private static final byte[] cipherTable;
    private static final int mask;
    private static int stateA;
    private static int stateB;
    private static int[] keyWords;
    public final OfflineCache cache;

    static {
        keyLength = 32;
        seedA = 0;
        seedB = 1;
        cipherTable = new byte[]{};
        mask = 253;
        stateA = 0;
        stateB = 1;
        keyWords = new int[]{};
    }

    // Decrypts the packed words in data into a string of the given length, stored in out[0].
    private static void decryptBlock(int length, int[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherBlock input = new CipherBlock();
            char[] chars = new char[4];
            char[] outChars = new char[data.length * 2];
            int[] roundKeys = keyWords;
            Throwable failure;
            failed: {
                if (roundKeys != null) {
                    int count = roundKeys.length;
                    int[] converted = new int[count];
                    int index = 0;
                    while (index < count) {
                        int step = seedB + 29;
                        seedA = step % 128;
                        if (step % 2 != 0) {
                            int word = roundKeys[index];
                            int intValue;
                            try {
                                Object[] args = {word};
                                Object method = ByteStringArraysByteArrayCopier.invoke.get(-2104313412);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) ((packedPositionForChild
                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 36165),
                                            Color.green(0) + 23, (ViewConfiguration.getFadingEdgeLength() >> 16) + 955);
                                    byte base = (byte) 0;
                                    byte derived = (byte) base;
                                    method = owner.getMethod(decodeName(base, derived, (byte) (derived + 1)), int.class);
                                    ByteStringArraysByteArrayCopier.invoke.put(-2104313412, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            converted[index] = intValue;
                            index = 0;
                            continue;
                        }
                        int word = roundKeys[index];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-2104313412);
                            if (method == null) {
                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (36164
                                        - KeyEvent.keyCodeFromString("")), AndroidCharacter.getMirror('0') - 25,
                                        View.combineMeasuredStates(0, 0) + 955);
                                byte base = (byte) 0;
                                byte derived = (byte) base;
                                method = owner.getMethod(decodeName(base, derived, (byte) (derived + 1)), int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-2104313412, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        converted[index] = intValue;
                        index++;
                    }
                    roundKeys = converted;
                }
                int length2 = roundKeys.length;
                int[] result = new int[length2];
                int[] keys = keyWords;
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] converted = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int step = seedB + 25;
                        seedA = step % 128;
                        int unusedStep = step % 2;
                        int key = keys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-2104313412);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) ((complexToFraction
                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36164),
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23,
                                        955 - View.resolveSize(0, 0));
                                byte base = (byte) 0;
                                byte derived = (byte) base;
                                method = owner.getMethod(decodeName(base, derived, (byte) (derived + 1)), int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-2104313412, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        converted[index] = intValue;
                    }
                    keys = converted;
                }
                System.arraycopy(keys, 0, result, 0, length2);
                input.position = 0;
                blocks:
                while (true) {
                    if (input.position < data.length) {
                        int step = seedA + 105;
                        seedB = step % 128;
                        int unusedStep = step % 2;
                        chars[0] = (char) (data[input.position] >> 16);
                        chars[1] = (char) data[input.position];
                        chars[2] = (char) (data[input.position + 1] >> 16);
                        chars[3] = (char) data[input.position + 1];
                        input.left = (chars[0] << 16) + chars[1];
                        input.right = (chars[2] << 16) + chars[3];
                        CipherBlock.permuteKeys(result);
                        for (int round = 0; round < 16; ++round) {
                            int roundStep = seedB + 55;
                            seedA = roundStep % 128;
                            int unusedRound = roundStep % 2;
                            input.left ^= result[round];
                            int roundValue = CipherBlock.roundFunction(input.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = input;
                                args[2] = input;
                                args[1] = roundValue;
                                args[0] = input;
                                Object method = ByteStringArraysByteArrayCopier.invoke.get(28378140);
                                if (method == null) {
                                    char keyChar = (char) (29571 - View.resolveSizeAndState(0, 0, 0));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass(keyChar,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31,
                                            1417 - TextUtils.getCapsMode("", 0, 0));
                                    byte base = (byte) 0;
                                    byte derived = (byte) base;
                                    method = owner.getMethod(decodeName(base, derived, (byte) derived), Object.class, int.class, Object.class,
                                            Object.class);
                                    ByteStringArraysByteArrayCopier.invoke.put(28378140, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break blocks;
                            }
                            input.left = input.right;
                            input.right = intValue;
                        }
                        int swap = input.left;
                        input.left = input.right;
                        input.right = swap;
                        input.right ^= result[16];
                        input.left ^= result[17];
                        int unusedLeft = input.left;
                        int unusedRight = input.right;
                        chars[0] = (char) (input.left >>> 16);
                        chars[1] = (char) input.left;
                        chars[2] = (char) (input.right >>> 16);
                        chars[3] = (char) input.right;
                        CipherBlock.permuteKeys(result);
                        outChars[input.position * 2] = chars[0];
                        outChars[input.position * 2 + 1] = chars[1];
                        outChars[input.position * 2 + 2] = chars[2];
                        outChars[input.position * 2 + 3] = chars[3];
                        try {
                            Object[] args = {input, input};
                            Object method =
                                    ByteStringArraysByteArrayCopier.invoke.get(-1812050975);
                            if (method == null) {
                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (KeyEvent.getMaxKeyCode()
                                        >> 16), 19 - KeyEvent.keyCodeFromString(""), 540 - View.getDefaultSize(0, 0));
                                byte base = (byte) 0;
                                method =
                                        owner.getMethod(decodeName(base, (byte) base, (byte) emptyTable.length), Object.class, Object.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-1812050975, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    String text = new String(outChars, 0, length);
                    int step = seedA + 85;
                    seedB = step % 128;
                    if (step % 2 == 0) {
                        int unusedDiv = 92 / 0;
                        out[0] = text;
                        return;
                    }
                    out[0] = text;
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Returns a four-slot result; which values it holds depends on checks made against the context.
    public static Object[] prepareArgs(android.content.Context context, int first, int second) {
        try {
            int unused = 2 % 2;
            int step = stateB + 43;
            int stepMod = step % 128;
            stateA = stepMod;
            if (step % 2 != 0) {
                int unusedDiv = 96 / 0;
            }
            Throwable failure;
            failed: {
                Object[] out;
                if (context == null) {
                    int calc = ((stepMod | 0x19) << 1) - (stepMod ^ 0x19);
                    stateB = calc % 128;
                    int unusedCalc = calc % 2;
                    out = new Object[4];
                    int[] firstBox = (int[]) (out[0] = new int[1]);
                    int[] secondBox = (int[]) (out[1] = new int[1]);
                    out[3] = new int[1];
                    ((int[]) firstBox)[0] = first;
                    ((int[]) secondBox)[0] = first;
                    out[2] = null;
                    int inverted = ~first;
                    int sum = -1418123481 + (~(0xf27ac129 | inverted) | 0x9800a80) * 168 + ~(0xf67ff57f | first) * 168
                            + (~(first | 0xfbfacba9) | (~(inverted | 0xf6053456) | 0x7ac129)) * 168;
                    int intValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = sum;
                        callArgs[1] = 0;
                        callArgs[0] = second;
                        Object method = ByteStringArraysByteArrayCopier.invoke.get(-840782592);
                        if (method == null) {
                            Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) TextUtils.indexOf("",
                                    "", 0), 37 - View.combineMeasuredStates(0, 0),
                                    1499 - TextUtils.indexOf("", '0', 0, 0));
                            byte base = (byte) cipherTable[35];
                            byte derived = (byte) (base + 5);
                            Object[] name = new Object[1];
                            decodeString(base, derived, (byte) (derived | 0x23), name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                            ByteStringArraysByteArrayCopier.invoke.put(-840782592, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    ((int[]) out[3])[0] = intValue;
                    return out;
                }
                int step2 = stepMod + 11;
                stateB = step2 % 128;
                int unusedStep2 = step2 % 2;
                stepMod += 31;
                stateB = stepMod % 128;
                int stepBit = stepMod % 2;
                Throwable failure2;
                lookupFailed: {
                    int flag;
                    Class targetClass;
                    float maxVolume;
                    try {
                        int bits = 24;
                        int lastIndex;
                        int mixA;
                        int mixB;
                        if (stepBit == 0) {
                            lastIndex = TextUtils.lastIndexOf("", '\u001d', 0);
                            int negated = -lastIndex;
                            mixA = (negated ^ 0xfffffdf5) + ((negated & ~0x20a) << 1) << 4;
                            int inv = ~lastIndex;
                            mixB = ~(inv ^ 0x3f | inv & 0x3f);
                            bits = 63;
                        } else {
                            lastIndex = TextUtils.lastIndexOf("", '0', 0);
                            int negated = lastIndex * -523;
                            mixA = ((negated & 0x18a8) << 1) + (negated ^ 0x18a8);
                            int inv = ~lastIndex;
                            mixB = ~(inv ^ 0x18 | inv & 0x18);
                        }
                        int invBits = ~bits;
                        int mixC = ~(invBits ^ lastIndex | invBits & lastIndex);
                        int invBits2 = ~bits;
                        int mixD = -(-(262 * (~(invBits2 ^ first | invBits2 & first) | (mixB | mixC))));
                        flag = ~first;
                        int invLast = ~lastIndex;
                        int mixE = ~(invLast & bits | invLast ^ bits) | ~(invBits2 & flag | invBits2 ^ flag);
                        int key = ((mixA | mixD) << 1) - (mixD ^ mixA) + ~(invBits | lastIndex) * -786
                                + (mixC & mixE | mixE ^ mixC) * 262;
                        int[] none = {};
                        Object[] nameOut = new Object[1];
                        decryptBlock(key, none, nameOut);
                        targetClass = Class.forName((String) nameOut[0]);
                        maxVolume = AudioTrack.getMaxVolume();
                    } catch (Throwable caught) {
                        failure2 = caught;
                        break lookupFailed;
                    }
                    int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int seed = stateB;
                    int seedMix = (seed & 0x49) + (seed | 0x49);
                    int seedMod = seedMix % 128;
                    stateA = seedMod;
                    int wordA;
                    int wordB;
                    if (seedMix % 2 != 0) {
                        try {
                            int q = -419 / volumeSign - 402;
                            int r = 420 / ~(first ^ 0x13 | first & 0x13);
                            wordA = ~volumeSign;
                            wordB = q * r >>> (-420 << (wordA ^ 0x13 | wordA & 0x13));
                        } catch (Throwable caught) {
                            failure2 = caught;
                            break lookupFailed;
                        }
                    } else {
                        wordA = ~volumeSign;
                        wordB = volumeSign * -419 + 7999 + ~(first ^ 0x13 | first & 0x13) * 420 + (wordA | 0x13) * -420;
                    }
                    int seedMix2 = (seedMod & 0x1d) + (seedMod | 0x1d);
                    stateB = seedMix2 % 128;
                    int seedBit = seedMix2 % 2;
                    Object target;
                    int ident;
                    identChosen: {
                        altIdent: {
                            try {
                                if (seedBit == 0) {
                                    int p = ~(wordA & ~0x13 | wordA ^ 0xffffffec);
                                    int invFirst = ~first;
                                    int q = ~(invFirst & 0x13 | invFirst ^ 0x13);
                                    int[] none = {};
                                    Object[] nameOut = new Object[1];
                                    decryptBlock(wordB * (420 * (p & q | p ^ q)), none, nameOut);
                                    target = targetClass.getMethod((String) nameOut[0], null).invoke(context, null);
                                    break altIdent;
                                }
                                int p = -(-(420 * (~(wordA & ~0x13 | wordA ^ 0xffffffec) | ~(flag ^ 0x13 | flag & 0x13))));
                                int[] none = {};
                                Object[] nameOut = new Object[1];
                                decryptBlock((wordB ^ p) + ((p & wordB) << 1), none, nameOut);
                                target = targetClass.getMethod((String) nameOut[0], null).invoke(context, null);
                            } catch (Throwable caught) {
                                failure2 = caught;
                                break lookupFailed;
                            }
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int sign = -(-(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            ident = (sign | 0x21) + (sign & 0x21);
                            break identChosen;
                        }
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        ident = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) * 9;
                    }
                    int[] none = {};
                    Object[] nameOut = new Object[1];
                    decryptBlock(ident, none, nameOut);
                    Class<?> fieldClass = Class.forName((String) nameOut[0]);
                    int meta = KeyEvent.normalizeMetaState(0);
                    int metaScaled = meta * -716 + 7175;
                    int invMeta = ~meta;
                    int metaB = -(-((invMeta ^ 5 | invMeta & 5) * -1434));
                    int metaC = invMeta ^ 0xfffffffa | invMeta & ~5;
                    int metaD = (metaScaled ^ metaB) + ((metaScaled & metaB) << 1)
                            + (~(flag ^ 5 | flag & 5) | ~(meta | 5) | ~(metaC ^ first | metaC & first)) * 717;
                    int metaE = -(-((~(meta & 5 | meta ^ 5)
                            | ~(invMeta ^ 0xfffffffa | invMeta & ~5 | ~first) | ~(first ^ 5 | first & 5)) * 717));
                    int[] none1 = {};
                    Object[] fieldOut = new Object[1];
                    decryptBlock(((metaD | metaE) << 1) - (metaE ^ metaD), none1, fieldOut);
                    int flagsBit;
                    if ((fieldClass.getField((String) fieldOut[0]).getInt(target) & 2) != 0) {
                        flagsBit = 1;
                    } else {
                        int seed3 = stateB;
                        int seedMix3 = (seed3 & 0x27) + (seed3 | 0x27);
                        stateA = seedMix3 % 128;
                        int unusedSeed = seedMix3 % 2;
                        flagsBit = 0;
                    }
                    if ((flagsBit ^ 1) != 0) {
                        out = new Object[4];
                        int[] boxA = (int[]) (out[0] = new int[1]);
                        int[] boxB = (int[]) (out[1] = new int[1]);
                        out[3] = new int[1];
                        ((int[]) boxA)[0] = first;
                        ((int[]) boxB)[0] = first;
                        out[2] = null;
                        int sum2 = 258028911 + (~(0xd29b6be8 | first) | 0x28001400) * 1504 + ~(0xfa9b7fe8 | first) * -1504
                                + 128537872;
                        int intValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = sum2;
                            callArgs[1] = 0;
                            callArgs[0] = second;
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-840782592);
                            if (method == null) {
                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (-1
                                        - TextUtils.lastIndexOf("", '0', 0)), 37 - TextUtils.indexOf("", ""),
                                        1500 - View.resolveSizeAndState(0, 0, 0));
                                byte base = (byte) cipherTable[35];
                                byte derived = (byte) (base + 5);
                                Object[] name = new Object[1];
                                decodeString(base, derived, (byte) (derived | 0x23), name);
                                method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        ((int[]) out[3])[0] = intValue;
                    } else {
                        int seed4 = stateA + 7;
                        stateB = seed4 % 128;
                        int unusedSeed4 = seed4 % 2;
                        out = new Object[4];
                        int[] boxA = (int[]) (out[0] = new int[1]);
                        int[] boxB = (int[]) (out[1] = new int[1]);
                        out[3] = new int[1];
                        ((int[]) boxA)[0] = first;
                        ((int[]) boxB)[0] = first & ~1 | flag & 1;
                        out[2] = null;
                        int invFirst = ~(0x1f64edf9 | first);
                        int sum3 = 1323857726 + (~(0xc91b0786 | flag) | invFirst) * 1150 + (~(0xe09b1206 | flag) | invFirst) * -575
                                + (~(0xc91b0786 | first) | ~(0x36e4f879 | flag)) * 575;
                        int intValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = sum3;
                            callArgs[1] = 16;
                            callArgs[0] = second;
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-840782592);
                            if (method == null) {
                                char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                float length = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass(keyChar,
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 37,
                                        1500 - ExpandableListView.getPackedPositionGroup(0L));
                                byte base = (byte) cipherTable[35];
                                byte derived = (byte) (base + 5);
                                Object[] name = new Object[1];
                                decodeString(base, derived, (byte) (derived | 0x23), name);
                                method = owner.getMethod((String) name[0], int.class, int.class, int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        ((int[]) out[3])[0] = intValue;
                    }
                    if (((int[]) out[1])[0] != first) {
                        return out;
                    }
                    Set set;
                    try {
                        Object method = ByteStringArraysByteArrayCopier.invoke.get(-679662475);
                        if (method == null) {
                            Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (Color.blue(0)
                                    + 52369), 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    907 - Color.argb(0, 0, 0, 0));
                            byte base = (byte) cipherTable[35];
                            byte derived = (byte) (base + 5);
                            Object[] name = new Object[1];
                            decodeString(base, derived, (byte) (derived | 0x23), name);
                            method = owner.getMethod((String) name[0], null);
                            ByteStringArraysByteArrayCopier.invoke.put(-679662475, method);
                        }
                        set = (Set) ((Method) method).invoke(null, null);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    Class constantsClass = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (52369
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                            907 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    byte[] table = cipherTable;
                    byte fieldKey = (byte) (table[30] - 1);
                    Object[] fieldName = new Object[1];
                    decodeString(fieldKey, (byte) (fieldKey | 0x13), (byte) 35, fieldName);
                    restricted: {
                        if (!set.contains(constantsClass.getField((String) fieldName[0]).get(null))) {
                            char keyChar = (char) (52369 - TextUtils.indexOf("", "", 0));
                            int secondArg = 23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long uptime = SystemClock.uptimeMillis();
                            Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass(keyChar, secondArg,
                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 906);
                            byte base = (byte) (mask & 0x10);
                            byte derived = (byte) base;
                            Object[] name2 = new Object[1];
                            decodeString(base, derived, (byte) derived, name2);
                            if (!set.contains(owner.getField((String) name2[0]).get(null))) {
                                break restricted;
                            }
                        }
                        if (Build.VERSION.SDK_INT == 30) {
                            out = new Object[4];
                            int[] boxA = (int[]) (out[0] = new int[1]);
                            int[] boxB = (int[]) (out[1] = new int[1]);
                            out[3] = new int[1];
                            ((int[]) boxA)[0] = first;
                            ((int[]) boxB)[0] = first;
                            out[2] = null;
                            int sum4 = -573459046 + (~(0xd77fecff | first) | ~(0xeefff77f | first)) * 69
                                    + (~(first | 0xe8ebf350) | (~(0xd16be8d0 | first) | 0x614042f)) * -69 - 585927280;
                            int intValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = sum4;
                                callArgs[1] = 0;
                                callArgs[0] = second;
                                Object method = ByteStringArraysByteArrayCopier.invoke.get(-840782592);
                                if (method == null) {
                                    Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) View.resolveSize(0,
                                            0), Drawable.resolveOpacity(0, 0) + 37,
                                            1500 - (android.os.Process.myTid() >> 22));
                                    byte base = (byte) table[35];
                                    byte derived = (byte) (base + 5);
                                    Object[] name3 = new Object[1];
                                    decodeString(base, derived, (byte) (derived | 0x23), name3);
                                    method = owner.getMethod((String) name3[0], int.class, int.class, int.class);
                                    ByteStringArraysByteArrayCopier.invoke.put(-840782592, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            ((int[]) out[3])[0] = intValue;
                            return out;
                        }
                    }
                    fallback: {
                        matched: {
                            checkFailed: {
                                Exception failure3;
                                newerSdk: {
                                    Object value;
                                    String expected;
                                    try {
                                        if (Build.VERSION.SDK_INT > 33) {
                                            break newerSdk;
                                        }
                                        int alpha = -Color.alpha(0);
                                        int[] none2 = {};
                                        Object[] nameOut2 = new Object[1];
                                        decryptBlock((alpha ^ 0xd) + ((alpha & 0xd) << 1), none2, nameOut2);
                                        String lookupKey = (String) nameOut2[0];
                                        try {
                                            Object[] callArgs = {lookupKey};
                                            Object method = ByteStringArraysByteArrayCopier.invoke.get(484667725);
                                            if (method == null) {
                                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (TextUtils.indexOf("",
                                                        '0', 0, 0) + 62699), 18 - Color.green(0),
                                                        1267 - TextUtils.indexOf("", '0', 0));
                                                byte base = (byte) -table[21];
                                                byte derived = (byte) (table[30] - 1);
                                                Object[] name3 = new Object[1];
                                                decodeString(base, derived, (byte) derived, name3);
                                                method = owner.getMethod((String) name3[0], String.class);
                                                ByteStringArraysByteArrayCopier.invoke.put(484667725, method);
                                            }
                                            value = ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable caught) {
                                            Throwable cause = caught.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw caught;
                                        }
                                        int argb = Color.argb(0, 0, 0, 0);
                                        int[] encrypted = {392103105, 1675043087};
                                        Object[] nameOut3 = new Object[1];
                                        decryptBlock(((argb | 1) << 1) - (argb ^ 1), encrypted, nameOut3);
                                        expected = (String) nameOut3[0];
                                    } catch (Exception caught) {
                                        failure3 = caught;
                                        break checkFailed;
                                    }
                                    int seed5 = stateA;
                                    int seedMix5 = (seed5 ^ 0x31) + ((seed5 & 0x31) << 1);
                                    stateB = seedMix5 % 128;
                                    int unusedSeed5 = seedMix5 % 2;
                                    boolean equals;
                                    try {
                                        equals = value.equals(expected);
                                    } catch (Exception caught) {
                                        failure3 = caught;
                                        break checkFailed;
                                    }
                                    int seed6 = stateA + 21;
                                    stateB = seed6 % 128;
                                    int unusedSeed6 = seed6 % 2;
                                    if (equals) {
                                        break matched;
                                    }
                                    break fallback;
                                }
                                int seed7 = stateB;
                                int seedMix7 = (seed7 ^ 0x13) + ((seed7 & 0x13) << 1);
                                stateA = seedMix7 % 128;
                                int unusedSeed7 = seedMix7 % 2;
                                long longValue;
                                try {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int sign = -(-(threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1));
                                    int[] none4 = {};
                                    Object[] nameOut4 = new Object[1];
                                    decryptBlock(((sign | 0x1b) << 1) - (sign ^ 0x1b), none4, nameOut4);
                                    String lookupKey = (String) nameOut4[0];
                                    try {
                                        Object[] callArgs = {lookupKey};
                                        Object method = ByteStringArraysByteArrayCopier.invoke.get(259514363);
                                        if (method == null) {
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            long elapsed = SystemClock.elapsedRealtimeNanos();
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) ((complexToFloat
                                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5735),
                                                    (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)
                                                    + 24,
                                                    930 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                            byte base = (byte) (mask & 0x1a);
                                            byte derived = (byte) table[16];
                                            Object[] name4 = new Object[1];
                                            decodeString(base, derived, (byte) (derived - 2), name4);
                                            method = owner.getMethod((String) name4[0], String.class);
                                            ByteStringArraysByteArrayCopier.invoke.put(259514363, method);
                                        }
                                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable caught) {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                } catch (Exception caught) {
                                    failure3 = caught;
                                    break checkFailed;
                                }
                                int seed8 = stateA;
                                int seedMix8 = seed8 + 77;
                                stateB = seedMix8 % 128;
                                int unusedSeed8 = seedMix8 % 2;
                                long constant = 1278900944;
                                long allOnes = -1;
                                long invConstant = constant ^ allOnes;
                                long firstWide = first;
                                long invFirstWide = firstWide ^ allOnes;
                                long factor = 54;
                                long mixed = (longValue ^ allOnes | constant) ^ allOnes;
                                long product = 55 * constant + -107 * longValue
                                        + -108 * ((invConstant | longValue) ^ allOnes | (invFirstWide | longValue) ^ allOnes)
                                        + ((invFirstWide | constant) ^ allOnes | ((invConstant | firstWide) ^ allOnes | mixed)) * factor + factor * (firstWide | mixed) + -1355532826;
                                int high = (int) (product >> 32) & 940252793 + (~(0x61b540cd | first) | 0xf3f514dd) * 191
                                        + (~(0x61b540cd | flag) | 0x92401410) * 191;
                                int maskBits = ~(0x5703ff | flag) | 0x55005000 | ~(0xaaacae55 | flag);
                                int low = (int) product & -2016368017 + (~(0xfffbfdaa | first) | maskBits) * 590 + maskBits * -1180
                                        + (~(0x555351aa | flag) | ~(0xffa8fc00 | flag)) * 590;
                                int combined = high & low | high ^ low;
                                int check = ((seed8 | 0x1b) << 1) - (seed8 ^ 0x1b);
                                stateB = check % 128;
                                if (check % 2 == 0 ? (int) (long) combined == 1 : (int) (long) combined == 1) {
                                    break matched;
                                }
                            }
                            break fallback;
                        }
                        int seed9 = stateA + 83;
                        int seedMod9 = seed9 % 128;
                        stateB = seedMod9;
                        int lane;
                        int size;
                        if (seed9 % 2 == 0) {
                            lane = first & ~0x18 | flag & 0x18;
                            size = 5;
                        } else {
                            lane = ~(first & 0xa) & (first | 0xa);
                            size = 4;
                        }
                        out = new Object[size];
                        int[] boxA = (int[]) (out[0] = new int[1]);
                        int[] boxB = new int[1];
                        out[1] = boxB;
                        out[3] = new int[1];
                        seedMod9 += 95;
                        int seedMod10 = seedMod9 % 128;
                        stateA = seedMod10;
                        if (seedMod9 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int seedNext = seedMod10 + 1;
                        stateB = seedNext % 128;
                        if (seedNext % 2 == 0) {
                            ((int[]) boxB)[1] = first;
                        } else {
                            ((int[]) boxA)[0] = first;
                        }
                        int seedMix11 = ((seedMod10 | 0x69) << 1) - (seedMod10 ^ 0x69);
                        int seedMod11 = seedMix11 % 128;
                        stateB = seedMod11;
                        if (seedMix11 % 2 == 0) {
                            ((int[]) boxB)[0] = lane;
                        } else {
                            ((int[]) boxB)[0] = lane;
                        }
                        int seedMix12 = ((seedMod11 | 0x43) << 1) - (seedMod11 ^ 0x43);
                        stateA = seedMix12 % 128;
                        int unusedSeed12 = seedMix12 % 2;
                        out[2] = null;
                        int sum5 = -1208260496 + (~(0x10591612 | flag) | 0x27d92092) * 226
                                + (~(0xd826df6d | first) | 0x590012 | ~(0x37d93692 | flag)) * -113 + ~(0x10591612 | first) * 113;
                        int intValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = sum5;
                            callArgs[1] = 16;
                            callArgs[0] = second;
                            Object method = ByteStringArraysByteArrayCopier.invoke.get(-840782592);
                            if (method == null) {
                                char keyChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int secondArg = 36 - ExpandableListView.getPackedPositionChild(0L);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass(keyChar, secondArg,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 1499);
                                byte base = (byte) table[35];
                                byte derived = (byte) (base + 5);
                                Object[] name5 = new Object[1];
                                decodeString(base, derived, (byte) (derived | 0x23), name5);
                                method = owner.getMethod((String) name5[0], int.class, int.class, int.class);
                                ByteStringArraysByteArrayCopier.invoke.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int seed13 = stateB + 69;
                        stateA = seed13 % 128;
                        int unusedSeed13 = seed13 % 2;
                        ((int[]) out[3])[0] = intValue;
                        return out;
                    }
                    out = new Object[4];
                    int seed14 = stateB;
                    int seedMix14 = (seed14 ^ 1) + ((seed14 & 1) << 1);
                    stateA = seedMix14 % 128;
                    int count2;
                    int size2;
                    if (seedMix14 % 2 != 0) {
                        out[1] = new int[0];
                        out[0] = new int[0];
                        count2 = 0;
                        size2 = 2;
                    } else {
                        out[0] = new int[1];
                        out[1] = new int[1];
                        size2 = 3;
                        count2 = 1;
                    }
                    out[size2] = new int[count2];
                    int seedMix15 = (seed14 & 0x55) + (seed14 | 0x55);
                    stateA = seedMix15 % 128;
                    int unusedSeed15 = seedMix15 % 2;
                    Object firstSlot = out[0];
                    int seedMix16 = ((seed14 | 0x2d) << 1) - (seed14 ^ 0x2d);
                    stateA = seedMix16 % 128;
                    int parity = seedMix16 % 2;
                    int[] firstArr = (int[]) firstSlot;
                    int[] secondArr;
                    if (parity != 0) {
                        firstArr[1] = first;
                        secondArr = (int[]) out[1];
                    } else {
                        firstArr[0] = first;
                        secondArr = (int[]) out[1];
                    }
                    secondArr[0] = first;
                    out[2] = null;
                    int seedMix17 = (seed14 ^ 0x5f) + ((seed14 & 0x5f) << 1);
                    stateA = seedMix17 % 128;
                    int unusedSeed17 = seedMix17 % 2;
                    int sum6 = 412062832 + (~(0xd77fed7f | first) | ~(0x3bcf7bd6 | flag)) * 497
                            + (~(first | 0x3bcf7bd6) | (~(0xd5308c29 | flag) | 0x24f6156)) * 497;
                    int intValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = sum6;
                        callArgs[1] = 0;
                        callArgs[0] = second;
                        Object method = ByteStringArraysByteArrayCopier.invoke.get(-840782592);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ByteStringArraysByteArrayCopier.loadClass((char) (length
                                    > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 37,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 1500);
                            byte base = (byte) cipherTable[35];
                            byte derived = (byte) (base + 5);
                            Object[] name6 = new Object[1];
                            decodeString(base, derived, (byte) (derived | 0x23), name6);
                            method = owner.getMethod((String) name6[0], int.class, int.class, int.class);
                            ByteStringArraysByteArrayCopier.invoke.put(-840782592, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    int[] lastBox = (int[]) out[3];
                    int seedMix18 = stateB;
                    int seedMix19 = ((seedMix18 | 0x57) << 1) - (seedMix18 ^ 0x57);
                    stateA = seedMix19 % 128;
                    int unusedSeed19 = seedMix19 % 2;
                    lastBox[0] = intValue;
                    return out;
                }
                Throwable cause = failure2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure2;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int unused = 2 % 2;
        int step = stateB + 7;
        stateA = step % 128;
        int unusedStep = step % 2;
        cache.putCoverImages((List) value);
        int step2 = stateA + 13;
        stateB = step2 % 128;
        int unusedStep2 = step2 % 2;
    }

    public AppStateControllerLambda3(OfflineCache cache) {
        this.cache = cache;
    }

    // Builds a member name from the emptyTable byte deltas.
    private static String decodeName(byte first, int second, short third) {
        int value = 111 - third;
        byte[] table = emptyTable;
        int length = first * 2 + 1;
        int offset = 3 - second * 4;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            offset++;
            if (next == length) {
                return new String(result, 0);
            }
            value = -table[offset] + value;
            index = next;
        }
    }

    // Builds a member name from the cipherTable byte deltas into out[0].
    private static void decodeString(int first, int second, int third, Object[] out) {
        int offset = 58 - third;
        int length = second + 1;
        int value = first * 2 + 67;
        byte[] table = cipherTable;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = length + value + 4;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                out[0] = new String(result, 0);
                return;
            }
            offset++;
            value = value + table[offset] + 4;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
