package pl.prilatro.obvolor.portal.models;

import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Set;

import support.DecodeState;
import support.ReflectionCache;

public class PrivacyChangedMsg {
    private static final byte[] keyTable = {};
    private static final int keyA;
    private static int decodeSlotA;
    private static int decodeSlotB;
    private static final byte[] stringTable;
    private static final int keyB;
    private static int slotA;
    private static int slotB;
    private static char[] decodedChars;
    private static int seedValue;
    private static boolean useForwardOrder;
    private static boolean useDirectOrder;

    static {
        keyA = 213;
        decodeSlotA = 0;
        decodeSlotB = 1;
        stringTable = new byte[]{};
        keyB = 254;
        slotA = 0;
        slotB = 1;
        decodedChars = new char[]{};
        seedValue = 1279133874;
        useForwardOrder = true;
        useDirectOrder = true;
    }

    // Decodes a string from the shared char table; the index source depends on the order flags.
    private static void decryptString(char[] chars, byte[] bytes, int offset, int[] indices, Object[] result) {
        try {
            int i1 = 2 % 2;
            DecodeState state = new DecodeState();
            char[] source = decodedChars;
            Throwable failure;
            failed: {
                if (source != null) {
                    int count = source.length;
                    char[] converted = new char[count];
                    int i2 = 0;
                    while (i2 < count) {
                        int i3 = decodeSlotA + 49;
                        decodeSlotB = i3 % 128;
                        int i4 = i3 % 2;
                        char ch = source[i2];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) ch};
                            Object invokeMethod = ReflectionCache.methodCache.get(-1304969718);
                            if (invokeMethod == null) {
                                char key = (char) ExpandableListView.getPackedPositionType(0L);
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectionCache.loadClass(key,
                                        19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        TextUtils.getTrimmedLength("") + 1162);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                invokeMethod = cls.getMethod(decodeName(b, b1, (byte) (b1 + 1)), int.class);
                                ReflectionCache.methodCache.put(-1304969718, invokeMethod);
                            }
                            charValue = (Character) ((Method) invokeMethod).invoke(null, invokeArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        converted[i2] = charValue;
                        i2++;
                        int i5 = decodeSlotA + 103;
                        decodeSlotB = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    source = converted;
                }
                int seed = seedValue;
                int shift;
                try {
                    Object[] invokeArgs = {seed};
                    Object invokeMethod = ReflectionCache.methodCache.get(295967407);
                    if (invokeMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) (11616 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int i3 = 40 - TextUtils.getTrimmedLength("");
                        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                        Class cls = (Class) ReflectionCache.loadClass(key, i3,
                                1668 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        invokeMethod = cls.getMethod(decodeName(b, b1, (byte) (b1 + 2)), int.class);
                        ReflectionCache.methodCache.put(295967407, invokeMethod);
                    }
                    shift = (Integer) ((Method) invokeMethod).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                if (useDirectOrder) {
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (source[bytes[state.length - 1 - state.index] + offset] - shift);
                        try {
                            Object[] invokeArgs = {state, state};
                            Object invokeMethod = ReflectionCache.methodCache.get(1895825753);
                            if (invokeMethod == null) {
                                char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.loadClass(key,
                                        19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        403 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                invokeMethod = cls.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                ReflectionCache.methodCache.put(1895825753, invokeMethod);
                            }
                            ((Method) invokeMethod).invoke(null, invokeArgs);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    String text = new String(decoded);
                    int i3 = decodeSlotA + 89;
                    decodeSlotB = i3 % 128;
                    int i4 = i3 % 2;
                    result[0] = text;
                    return;
                }
                if (!useForwardOrder) {
                    state.length = indices.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (source[indices[state.length - 1 - state.index] - offset] - shift);
                        state.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                int i3 = decodeSlotA + 7;
                decodeSlotB = i3 % 128;
                int i4 = i3 % 2;
                state.length = chars.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    decoded[state.index] = (char) (source[chars[state.length - 1 - state.index] - offset] - shift);
                    try {
                        Object[] invokeArgs = {state, state};
                        Object invokeMethod = ReflectionCache.methodCache.get(1895825753);
                        if (invokeMethod == null) {
                            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int i5 = MotionEvent.axisFromString("") + 19;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ReflectionCache.loadClass(key, i5,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 401);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            invokeMethod = cls.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                            ReflectionCache.methodCache.put(1895825753, invokeMethod);
                        }
                        ((Method) invokeMethod).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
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

    // Returns {original value, adjusted value, extra data, computed value}, each value in a one-element array.
    public static Object[] checkState(Context context, int originalValue, int length) {
        try {
            int i2 = 2 % 2;
            int counter = PrivacyChangedMsg.slotB;
            int i3 = (counter & 0x77) + (counter | 0x77);
            PrivacyChangedMsg.slotA = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Throwable failure;
            failed: {
                Object[] result;
                if (context == null) {
                    result = new Object[4];
                    counter += 29;
                    int i4 = PrivacyChangedMsg.slotA = counter % 128;
                    int i5 = counter % 2;
                    int[] slot = (int[]) (result[0] = new int[1]);
                    int[] slot1 = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int i6 = i4 + 39;
                    PrivacyChangedMsg.slotB = i6 % 128;
                    int i7 = i6 % 2;
                    ((int[]) slot)[0] = originalValue;
                    ((int[]) slot1)[0] = originalValue;
                    result[2] = null;
                    int i8 = 376250991 + (~(0xe7ffdf7f | ~originalValue) | ~(0xff7fe9ff | originalValue)) * -272
                            + (~(0xc69ad678 | originalValue) | 0x21650907) * -272
                            + (~(originalValue | 0x39652987) | 0xde1ae0f8) * 272;
                    int computed;
                    try {
                        Object[] args1 = new Object[3];
                        args1[2] = i8;
                        args1[1] = 0;
                        args1[0] = length;
                        Object invokeMethod = ReflectionCache.methodCache.get(-840782592);
                        if (invokeMethod == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                                    >> 22), 37 - Gravity.getAbsoluteGravity(0, 0),
                                    1500 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte b = (byte) (keyB & 0x15);
                            byte[] bytes = stringTable;
                            byte b1 = (byte) bytes[30];
                            byte b2 = (byte) bytes[12];
                            Object[] out2 = new Object[1];
                            decodeLiteral(b, b1, b2, out2);
                            invokeMethod = cls.getMethod((String) out2[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-840782592, invokeMethod);
                        }
                        computed = (Integer) ((Method) invokeMethod).invoke(null, args1);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    int i9 = PrivacyChangedMsg.slotA + 55;
                    PrivacyChangedMsg.slotB = i9 % 128;
                    int i10 = i9 % 2;
                    ((int[]) result[3])[0] = computed;
                    return result;
                }
                Object info;
                try {
                    byte[] bytes = {};
                    int i4 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] out1 = new Object[1];
                    decryptString(null, bytes, ((i4 | 0x7f) << 1) - (i4 ^ 0x7f), null, out1);
                    Class<?> contextClass = Class.forName((String) out1[0]);
                    byte[] bytes1 = {};
                    int i5 = -TextUtils.getCapsMode("", 0, 0);
                    Object[] out2 = new Object[1];
                    decryptString(null, bytes1, (i5 & 0x7f) + (i5 | 0x7f), null, out2);
                    info = contextClass.getMethod((String) out2[0], null).invoke(context, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                byte[] bytes = {};
                int trimmedLength = TextUtils.getTrimmedLength("");
                int counterA = PrivacyChangedMsg.slotA;
                int i4 = ((counterA | 0x2d) << 1) - (counterA ^ 0x2d);
                int i5 = PrivacyChangedMsg.slotB = i4 % 128;
                int i6 = i4 % 2;
                int i7 = trimmedLength * -103 - 13081;
                int i8 = ~trimmedLength;
                int i9 = ~(i8 ^ 0xffffff80 | i8 & ~0x7f);
                int i10 = i5 + 99;
                PrivacyChangedMsg.slotA = i10 % 128;
                int i11;
                if (i10 % 2 != 0) {
                    int i12 = i7 >> 104 / (~(0xffffff80 ^ originalValue | ~0x7f & originalValue) | i9);
                    int i13 = ~originalValue;
                    int i14 = -(-104 << ~(i13 & trimmedLength | i13 ^ trimmedLength | 0x7f));
                    i11 = (i12 & i14) + (i12 | i14) - (104 >>> (trimmedLength | originalValue));
                } else {
                    int i12 = ~(0xffffff80 ^ originalValue | ~0x7f & originalValue);
                    int i13 = i7 + (i9 ^ i12 | i12 & i9) * 104;
                    int i14 = ~originalValue;
                    int i15 = i14 & trimmedLength | i14 ^ trimmedLength;
                    int i16 = ~(i15 & 0x7f | i15 ^ 0x7f) * -104;
                    i11 = (i13 ^ i16) + ((i16 & i13) << 1)
                            + (trimmedLength & originalValue | trimmedLength ^ originalValue) * 104;
                }
                Object[] out1 = new Object[1];
                decryptString(null, bytes, i11, null, out1);
                Class<?> infoClass = Class.forName((String) out1[0]);
                byte[] bytes1 = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i12 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                int counterB1 = PrivacyChangedMsg.slotB;
                int i13 = (counterB1 & 0x35) + (counterB1 | 0x35);
                int i14 = i13 % 128;
                PrivacyChangedMsg.slotA = i14;
                int i15;
                int i16;
                if (i13 % 2 != 0) {
                    i15 = -405 >> i12 << 281;
                    int i17 = ~(0xffffff81 ^ originalValue | ~0x7e & originalValue);
                    int i18 = ~originalValue;
                    int i19 = i18 ^ i12 | i18 & i12;
                    int i20 = ~(i19 ^ 0x7e | i19 & 0x7e);
                    i16 = -406 - (i17 ^ i20 | i20 & i17);
                } else {
                    int i17 = i12 * -405;
                    i15 = (i17 & 0xc852) + (i17 | 0xc852);
                    int i18 = ~(0xffffff81 ^ originalValue | ~0x7e & originalValue);
                    int i19 = ~originalValue;
                    int i20 = i19 ^ i12 | i19 & i12;
                    int i21 = ~(i20 ^ 0x7e | i20 & 0x7e);
                    i16 = (i18 ^ i21 | i18 & i21) * -406;
                }
                int i17 = ~originalValue;
                int i18 = 0xffffff81 ^ i17 | ~0x7e & i17;
                int i19 = (i15 ^ i16) + ((i16 & i15) << 1) + ~(i18 ^ i12 | i18 & i12) * -406;
                int i20 = ~i12;
                int i21 = ~(i20 & originalValue | i20 ^ originalValue);
                int i22 = ((i14 | 0xb) << 1) - (i14 ^ 0xb);
                PrivacyChangedMsg.slotB = i22 % 128;
                int i23;
                flagCheck: {
                    if (i22 % 2 == 0) {
                        int i24 = i19 >> 406 / (i21 | ~(i17 ^ 0x7e | i17 & 0x7e));
                        Object[] out2 = new Object[1];
                        decryptString(null, bytes1, i24, null, out2);
                        if ((infoClass.getField((String) out2[0]).getInt(info) & 3) == 0) {
                            i23 = 0;
                            break flagCheck;
                        }
                    } else {
                        int i24 = ~originalValue;
                        int i25 = ~(i24 ^ 0x7e | i24 & 0x7e);
                        int i26 = -(-((i21 ^ i25 | i21 & i25) * 406));
                        Object[] out2 = new Object[1];
                        decryptString(null, bytes1, ((i19 | i26) << 1) - (i26 ^ i19), null, out2);
                        if ((infoClass.getField((String) out2[0]).getInt(info) & 2) == 0) {
                            i23 = 0;
                            break flagCheck;
                        }
                    }
                    int counterA1 = PrivacyChangedMsg.slotA;
                    int i24 = counterA1 + 55;
                    PrivacyChangedMsg.slotB = i24 % 128;
                    int i25 = i24 % 2;
                    int i26 = ((counterA1 | 0x7b) << 1) - (counterA1 ^ 0x7b);
                    PrivacyChangedMsg.slotB = i26 % 128;
                    int i27 = i26 % 2;
                    i23 = 1;
                }
                if ((i23 ^ 1) != 1) {
                    int i24 = PrivacyChangedMsg.slotA + 117;
                    int i25 = i24 % 128;
                    PrivacyChangedMsg.slotB = i25;
                    int i26 = i24 % 2;
                    int i27 = originalValue ^ 1;
                    result = new Object[4];
                    int[] slot = (int[]) (result[0] = new int[1]);
                    int[] slot1 = (int[]) (result[1] = new int[1]);
                    int[] slot2 = new int[1];
                    int i28 = (i25 ^ 0x55) + ((i25 & 0x55) << 1);
                    int i29 = i28 % 128;
                    PrivacyChangedMsg.slotA = i29;
                    int i30 = i28 % 2;
                    result[3] = slot2;
                    int i31 = (i29 ^ 0x2b) + ((i29 & 0x2b) << 1);
                    PrivacyChangedMsg.slotB = i31 % 128;
                    int i32 = i31 % 2;
                    ((int[]) slot)[0] = originalValue;
                    ((int[]) slot1)[0] = i27;
                    result[2] = null;
                    int i33 = (~(0x4c96a9c | originalValue) | 0xe77fe07f) * 262 - 1381300085
                            + (~(0x4c96a9c | i17) | 0xe77fe07f) * 262;
                    int computed;
                    try {
                        Object[] args2 = new Object[3];
                        args2[2] = i33;
                        args2[1] = 16;
                        args2[0] = length;
                        Object invokeMethod = ReflectionCache.methodCache.get(-840782592);
                        if (invokeMethod == null) {
                            char key = (char) android.graphics.Color.argb(0, 0, 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(key,
                                    38 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    1499 - TextUtils.indexOf("", '0', 0, 0));
                            byte b = (byte) (keyB & 0x15);
                            byte[] bytes2 = stringTable;
                            byte b1 = (byte) bytes2[30];
                            byte b2 = (byte) bytes2[12];
                            Object[] out3 = new Object[1];
                            decodeLiteral(b, b1, b2, out3);
                            invokeMethod = cls.getMethod((String) out3[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-840782592, invokeMethod);
                        }
                        computed = (Integer) ((Method) invokeMethod).invoke(null, args2);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    ((int[]) result[3])[0] = computed;
                } else {
                    result = new Object[4];
                    int[] slot = (int[]) (result[0] = new int[1]);
                    int[] slot1 = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    ((int[]) slot)[0] = originalValue;
                    ((int[]) slot1)[0] = originalValue;
                    result[2] = null;
                    int i24 = -1735566321 + (originalValue | 0xbcaf411) * 140 + (~(0xbcaf411 | i17) | 0x35026e) * -280
                            + (~(0xbb5166e | i17) | 0x4ae011 | ~(0xffcafd91 | originalValue)) * 140;
                    int computed;
                    try {
                        Object[] args2 = new Object[3];
                        args2[2] = i24;
                        args2[1] = 0;
                        args2[0] = length;
                        Object invokeMethod = ReflectionCache.methodCache.get(-840782592);
                        if (invokeMethod == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (-1
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    37 - android.graphics.Color.argb(0, 0, 0, 0), View.getDefaultSize(0, 0) + 1500);
                            byte b = (byte) (keyB & 0x15);
                            byte[] bytes2 = stringTable;
                            byte b1 = (byte) bytes2[30];
                            byte b2 = (byte) bytes2[12];
                            Object[] out3 = new Object[1];
                            decodeLiteral(b, b1, b2, out3);
                            invokeMethod = cls.getMethod((String) out3[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-840782592, invokeMethod);
                        }
                        computed = (Integer) ((Method) invokeMethod).invoke(null, args2);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    ((int[]) result[3])[0] = computed;
                }
                int[] slot = (int[]) result[1];
                int counterB2 = PrivacyChangedMsg.slotB;
                int i24 = ((counterB2 | 0x15) << 1) - (counterB2 ^ 0x15);
                PrivacyChangedMsg.slotA = i24 % 128;
                if (i24 % 2 != 0) {
                    int i25 = slot[0];
                    ((Object) null).hashCode();
                    throw null;
                }
                if (slot[0] != originalValue) {
                    return result;
                }
                Set set;
                try {
                    Object invokeMethod = ReflectionCache.methodCache.get(-679662475);
                    if (invokeMethod == null) {
                        char key = (char) (TextUtils.lastIndexOf("", '0') + 52370);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.loadClass(key,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 23, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 907);
                        byte b = (byte) (keyB & 0x15);
                        byte[] bytes2 = stringTable;
                        byte b1 = (byte) bytes2[30];
                        byte b2 = (byte) bytes2[12];
                        Object[] out2 = new Object[1];
                        decodeLiteral(b, b1, b2, out2);
                        invokeMethod = cls.getMethod((String) out2[0], null);
                        ReflectionCache.methodCache.put(-679662475, invokeMethod);
                    }
                    set = (Set) ((Method) invokeMethod).invoke(null, null);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                int counterA1 = PrivacyChangedMsg.slotA;
                int i25 = ((counterA1 | 0x6d) << 1) - (counterA1 ^ 0x6d);
                PrivacyChangedMsg.slotB = i25 % 128;
                if (i25 % 2 != 0) {
                    Class fieldClass = (Class) ReflectionCache.loadClass((char) (52369
                            - (ViewConfiguration.getJumpTapTimeout() >> 16)), TextUtils.indexOf("", "", 0, 0) + 23,
                            955 - AndroidCharacter.getMirror('0'));
                    byte[] bytes2 = stringTable;
                    byte b = (byte) (bytes2[40] + 1);
                    byte b1 = (byte) bytes2[50];
                    byte b2 = (byte) (bytes2[14] - 1);
                    Object[] out2 = new Object[1];
                    decodeLiteral(b, b1, b2, out2);
                    featureCheck: {
                        if (!set.contains(fieldClass.getField((String) out2[0]).get(null))) {
                            Class fieldClass2 = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                    "", 0) + 52369), TextUtils.getCapsMode("", 0, 0) + 23,
                                    907 - android.graphics.Color.blue(0));
                            byte b3 = (byte) (keyB & 0x10);
                            byte b4 = (byte) (b3 + 3);
                            Object[] out3 = new Object[1];
                            decodeLiteral(b3, b4, (byte) (b4 - 3), out3);
                            if (!set.contains(fieldClass2.getField((String) out3[0]).get(null))) {
                                break featureCheck;
                            }
                        }
                        if (Build.VERSION.SDK_INT == 30) {
                            result = new Object[4];
                            int[] slot1 = (int[]) (result[0] = new int[1]);
                            int[] slot2 = (int[]) (result[1] = new int[1]);
                            int counterB3 = PrivacyChangedMsg.slotB;
                            int i26 = counterB3 + 115;
                            PrivacyChangedMsg.slotA = i26 % 128;
                            int i27 = i26 % 2;
                            result[3] = new int[1];
                            int i28 = (counterB3 & 0x35) + (counterB3 | 0x35);
                            int i29 = i28 % 128;
                            PrivacyChangedMsg.slotA = i29;
                            int i30 = i28 % 2;
                            ((int[]) slot1)[0] = originalValue;
                            ((int[]) slot2)[0] = originalValue;
                            int i31 = ((i29 | 0x4b) << 1) - (i29 ^ 0x4b);
                            PrivacyChangedMsg.slotB = i31 % 128;
                            int i32 = i31 % 2;
                            result[2] = null;
                            int i33 = 170529309 + (~(originalValue | 0xfc590e43) | 0xe4d903c3) * -465
                                    + (0xfc590e43 | ~(0xe4d903c3 | originalValue)) * 930
                                    + (originalValue | 0xfcd90fc3) * 465;
                            int computed;
                            try {
                                Object[] args3 = new Object[3];
                                args3[2] = i33;
                                args3[1] = 0;
                                args3[0] = length;
                                Object invokeMethod = ReflectionCache.methodCache.get(-840782592);
                                if (invokeMethod == null) {
                                    char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int i34 = 37 - KeyEvent.normalizeMetaState(0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cls = (Class) ReflectionCache.loadClass(key, i34,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1501);
                                    byte b3 = (byte) (keyB & 0x15);
                                    byte b4 = (byte) bytes2[30];
                                    byte b5 = (byte) bytes2[12];
                                    Object[] out4 = new Object[1];
                                    decodeLiteral(b3, b4, b5, out4);
                                    invokeMethod = cls.getMethod((String) out4[0], int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-840782592, invokeMethod);
                                }
                                computed = (Integer) ((Method) invokeMethod).invoke(null, args3);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                            int counterB4 = PrivacyChangedMsg.slotB;
                            int i34 = (counterB4 & 0x13) + (counterB4 | 0x13);
                            PrivacyChangedMsg.slotA = i34 % 128;
                            int i35 = i34 % 2;
                            ((int[]) result[3])[0] = computed;
                            int i36 = counterB4 + 109;
                            PrivacyChangedMsg.slotA = i36 % 128;
                            int i37 = i36 % 2;
                            return result;
                        }
                    }
                    fallback: {
                        matched: {
                            errored: {
                                Exception error;
                                versionCheck: {
                                    byte[] bytes3;
                                    int indexOf;
                                    try {
                                        if (Build.VERSION.SDK_INT > 33) {
                                            break versionCheck;
                                        }
                                        bytes3 = new byte[]{};
                                        indexOf = TextUtils.indexOf("", '0', 0);
                                    } catch (Exception ex) {
                                        error = ex;
                                        break errored;
                                    }
                                    int i26 = -indexOf;
                                    int i27 = i26 * -563;
                                    int i28 = (i27 ^ 0x11616) + ((i27 & 0x11616) << 1);
                                    int i29 = ~i26;
                                    int i30 = ~(0xffffff81 ^ i17 | ~0x7e & i17);
                                    int i31 = i29 & i30 | i29 ^ i30;
                                    int i32 = ~(originalValue ^ 0x7e | originalValue & 0x7e);
                                    int i33 = (i31 & i32 | i31 ^ i32) * -564;
                                    int i34 = ((i28 | i33) << 1) - (i33 ^ i28);
                                    int i35 = ~i26;
                                    int i36 = -(-(~(i35 ^ 0x7e | i35 & 0x7e | originalValue) * 1128));
                                    int i37 = (i34 ^ i36) + ((i34 & i36) << 1);
                                    int i38 = ~(i35 | ~originalValue);
                                    int i39 = ~(i26 & 0x7e | i26 ^ 0x7e);
                                    int i40 = (i39 & i38 | i38 ^ i39) * 564;
                                    int i41 = PrivacyChangedMsg.slotB + 5;
                                    PrivacyChangedMsg.slotA = i41 % 128;
                                    int i42 = i41 % 2;
                                    Object property;
                                    byte[] bytes4;
                                    int touchSlop;
                                    try {
                                        int i43 = -(-i40);
                                        Object[] out3 = new Object[1];
                                        decryptString(null, bytes3, (i37 & i43) + (i43 | i37), null, out3);
                                        String propertyName = (String) out3[0];
                                        try {
                                            Object[] args4 = {propertyName};
                                            Object invokeMethod = ReflectionCache.methodCache.get(484667725);
                                            if (invokeMethod == null) {
                                                Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                                        "", 0, 0) + 62698),
                                                        18 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                        KeyEvent.normalizeMetaState(0) + 1268);
                                                byte b3 = (byte) (bytes2[14] - 1);
                                                byte b4 = (byte) bytes2[21];
                                                Object[] out5 = new Object[1];
                                                decodeLiteral(b3, (byte) (b3 | 0x38), b4, out5);
                                                invokeMethod = cls.getMethod((String) out5[0], String.class);
                                                ReflectionCache.methodCache.put(484667725, invokeMethod);
                                            }
                                            property = ((Method) invokeMethod).invoke(null, args4);
                                        } catch (Throwable th) {
                                            Throwable cause = th.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw th;
                                        }
                                        bytes4 = new byte[]{-102};
                                        touchSlop = ViewConfiguration.getTouchSlop();
                                    } catch (Exception ex) {
                                        error = ex;
                                        break errored;
                                    }
                                    int i43 = PrivacyChangedMsg.slotA + 7;
                                    PrivacyChangedMsg.slotB = i43 % 128;
                                    int i44 = i43 % 2;
                                    try {
                                        Object[] out3 = new Object[1];
                                        decryptString(null, bytes4, 127 - (touchSlop >> 8), null, out3);
                                        if (!property.equals((String) out3[0])) {
                                            break fallback;
                                        }
                                        break matched;
                                    } catch (Exception ex) {
                                        error = ex;
                                        break errored;
                                    }
                                }
                                int counterB3 = PrivacyChangedMsg.slotB;
                                int i26 = ((counterB3 | 0x61) << 1) - (counterB3 ^ 0x61);
                                PrivacyChangedMsg.slotA = i26 % 128;
                                int i27 = i26 % 2;
                                try {
                                    byte[] bytes3 = {};
                                    int i28 = -(-TextUtils.indexOf("", '0', 0, 0));
                                    Object[] out3 = new Object[1];
                                    decryptString(null, bytes3, ((i28 | 0x80) << 1) - (i28 ^ 0x80), null, out3);
                                    String propertyName = (String) out3[0];
                                    long propertyValue;
                                    try {
                                        Object[] args4 = {propertyName};
                                        Object invokeMethod = ReflectionCache.methodCache.get(259514363);
                                        if (invokeMethod == null) {
                                            Class cls = (Class) ReflectionCache.loadClass((char) (5735
                                                    - android.graphics.Color.alpha(0)),
                                                    25 - TextUtils.getOffsetAfter("", 0),
                                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 930);
                                            byte b3 = (byte) bytes2[4];
                                            byte b4 = (byte) -bytes2[2];
                                            byte b5 = (byte) (keyB & 0x18);
                                            Object[] out5 = new Object[1];
                                            decodeLiteral(b3, b4, b5, out5);
                                            invokeMethod = cls.getMethod((String) out5[0], String.class);
                                            ReflectionCache.methodCache.put(259514363, invokeMethod);
                                        }
                                        propertyValue = (Long) ((Method) invokeMethod).invoke(null, args4);
                                    } catch (Throwable th) {
                                        Throwable cause = th.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw th;
                                    }
                                    long constant = 1692433215;
                                    long factor = -167;
                                    long mask = -1;
                                    long inverted = propertyValue ^ mask;
                                    long widened = originalValue;
                                    long mixed = factor * constant + factor * propertyValue
                                            + 336 * ((constant ^ mask | inverted) ^ mask | (inverted | widened) ^ mask)
                                            + -168 * ((propertyValue | constant) ^ mask | (constant | widened) ^ mask)
                                            + 168 * (inverted | (widened ^ mask | constant) ^ mask) + -1769065097;
                                    int i29 = ~(0xcf9ff56a | originalValue);
                                    int i30 = (int) (mixed >> 32) & (~(0x78741abf | i17) | 0x860a6040 | i29) * -252
                                            + 1205933226 + (i29 | ~(0xfe7e7aff | i17)) * 252;
                                    int i31 = (int) mixed & 470249469 + ~(0x54d680e2 | originalValue) * 216
                                            + (0xfed6d6ee | i17) * -216
                                            + (~(0x54d680e2 | i17) | 0x557f2973) * 216;
                                    if ((int) (long) (i30 & i31 | i30 ^ i31) == 1) {
                                        break matched;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                }
                            }
                            break fallback;
                        }
                        int i26 = originalValue & ~0xa | i17 & 0xa;
                        result = new Object[4];
                        int[] slot1 = (int[]) (result[0] = new int[1]);
                        int[] slot2 = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        ((int[]) slot1)[0] = originalValue;
                        ((int[]) slot2)[0] = i26;
                        result[2] = null;
                        int i27 = ~(0xf7e71987 | i17);
                        int i28 = (0xe0670907 | i27) * -970 + 1386854917 + (i27 | 0x17801080) * 970;
                        int computed;
                        try {
                            Object[] args3 = new Object[3];
                            args3[2] = i28;
                            args3[1] = 16;
                            args3[0] = length;
                            Object invokeMethod = ReflectionCache.methodCache.get(-840782592);
                            if (invokeMethod == null) {
                                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass(key,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1500);
                                byte b3 = (byte) (keyB & 0x15);
                                byte b4 = (byte) bytes2[30];
                                byte b5 = (byte) bytes2[12];
                                Object[] out4 = new Object[1];
                                decodeLiteral(b3, b4, b5, out4);
                                invokeMethod = cls.getMethod((String) out4[0], int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-840782592, invokeMethod);
                            }
                            computed = (Integer) ((Method) invokeMethod).invoke(null, args3);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        ((int[]) result[3])[0] = computed;
                        return result;
                    }
                    result = new Object[4];
                    int counterA2 = PrivacyChangedMsg.slotA;
                    int i26 = ((counterA2 | 1) << 1) - (counterA2 ^ 1);
                    int i27 = i26 % 128;
                    PrivacyChangedMsg.slotB = i27;
                    int i28 = i26 % 2;
                    int[] slot1 = new int[1];
                    result[0] = slot1;
                    int[] slot2 = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int i29 = (i27 & 0x63) + (i27 | 0x63);
                    PrivacyChangedMsg.slotA = i29 % 128;
                    int[] slot3;
                    if (i29 % 2 != 0) {
                        ((int[]) slot1)[1] = originalValue;
                        slot3 = (int[]) slot1;
                    } else {
                        ((int[]) slot1)[0] = originalValue;
                        slot3 = (int[]) slot2;
                    }
                    slot3[0] = originalValue;
                    result[2] = null;
                    int i30 = ~(0xf8e85ac6 | i17) * 130 + 1217232897 + (~(originalValue | 0xf8e85ac6) | 0x684046) * 130;
                    int computed;
                    try {
                        Object[] args3 = new Object[3];
                        args3[2] = i30;
                        args3[1] = 0;
                        args3[0] = length;
                        Object invokeMethod = ReflectionCache.methodCache.get(-840782592);
                        if (invokeMethod == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                                    >> 22), 37 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    1500 - TextUtils.indexOf("", "", 0));
                            byte b3 = (byte) (keyB & 0x15);
                            byte[] bytes3 = stringTable;
                            byte b4 = (byte) bytes3[30];
                            byte b5 = (byte) bytes3[12];
                            Object[] out4 = new Object[1];
                            decodeLiteral(b3, b4, b5, out4);
                            invokeMethod = cls.getMethod((String) out4[0], int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-840782592, invokeMethod);
                        }
                        computed = (Integer) ((Method) invokeMethod).invoke(null, args3);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    ((int[]) result[3])[0] = computed;
                    return result;
                }
                Class fieldClass = (Class) ReflectionCache.loadClass((char) (52369
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        -16777193 - android.graphics.Color.rgb(0, 0, 0),
                        907 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte[] bytes2 = stringTable;
                byte b = (byte) (bytes2[40] + 1);
                byte b1 = (byte) bytes2[50];
                byte b2 = (byte) (bytes2[14] - 1);
                Object[] out2 = new Object[1];
                decodeLiteral(b, b1, b2, out2);
                set.contains(fieldClass.getField((String) out2[0]).get(null));
                ((Object) null).hashCode();
                throw null;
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

    private static String decodeName(byte start, int size, byte base) {
        int scaled = size * 3;
        int current = 101 - base;
        byte[] table = keyTable;
        int position = 3 - start * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            index = 0;
            current = position + current;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) current;
            if (index == last) {
                return new String(out, 0);
            }
            position++;
            index++;
            current += table[position];
        }
    }

    private static void decodeLiteral(int length, byte start, byte base, Object[] result) {
        int current = base * 2 + 67;
        int size = length + 1;
        byte[] table = stringTable;
        int position = start + 4;
        byte[] out = new byte[size];
        int index;
        if (table == null) {
            index = 0;
            current = position + -size + 4;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) current;
            if (next == size) {
                result[0] = new String(out, 0);
                return;
            }
            position++;
            byte delta = table[position];
            index = next;
            current = current + -delta + 4;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
