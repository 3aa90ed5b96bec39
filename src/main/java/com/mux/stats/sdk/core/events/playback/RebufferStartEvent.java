package com.mux.stats.sdk.core.events.playback;

import android.graphics.Color;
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

import com.mux.stats.sdk.core.model.PlayerData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

import runtime.Counter;
import runtime.MethodCache;

public class RebufferStartEvent extends PlaybackEvent {

    public static final String TYPE = "rebufferstart";

    @Override
    public String getType() {
        int i = 2 % 2;
        int boundary = stateBoundary;
        int t1 = boundary + 97;
        stateCreation = t1 % 128;
        int t2 = t1 % 2;
        int t3 = boundary + 53;
        stateCreation = t3 % 128;
        if (t3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return TYPE;
    }

    public RebufferStartEvent(PlayerData playerData) {
        super(playerData);
    }

    private static final byte[] nameDecodeBytes = {};
    private static final int nameDecodeLength = 226;
    private static int stateBoundary = 0;
    private static int stateCreation = 1;

    // Builds a method name from the byte table, starting at the given offset.
    private static void decryptName(byte offset, short len, int startPos, Object[] result) {
        int current = 115 - startPos * 18;
        byte[] data = nameDecodeBytes;
        int position = offset + 4;
        int size = len * 18 + 3;
        byte[] out = new byte[size];
        int index;
        if (data == null) {
            index = 0;
            current = current + position + 3;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            out[index] = (byte) current;
            if (next == size) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = data[position];
            index = next;
            current = current + delta + 3;
        }
    }

    // Decodes a string of the given length from the packed char table.
    private static void decryptChars(int length, int offset, char key, Object[] result) {
        try {
            int i = 2 % 2;
            Counter counter = new Counter();
            long[] encoded = new long[length];
            counter.value = 0;
            Throwable failure;
            failed: while (true) {
                if (counter.value >= length) {
                    char[] chars = new char[length];
                    counter.value = 0;
                    while (counter.value < length) {
                        int t3 = decodeStateB + 121;
                        decodeStateA = t3 % 128;
                        int t4 = t3 % 2;
                        chars[counter.value] = (char) encoded[counter.value];
                        try {
                            Object[] args = {counter, counter};
                            Object method = MethodCache.methods.get(-2021835440);
                            if (method == null) {
                                char keyChar = (char) (Gravity.getAbsoluteGravity(0, 0) + 26585);
                                int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 27;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) MethodCache.loadClass(keyChar, nameLength,
                                        1091
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte lengthByte = 0;
                                byte offsetByte = lengthByte;
                                method = type.getMethod(decryptString(lengthByte, offsetByte, offsetByte), Object.class, Object.class);
                                MethodCache.methods.put(-2021835440, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int t5 = decodeStateA + 5;
                        decodeStateB = t5 % 128;
                        int t6 = t5 % 2;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int position = counter.value;
                char encodedChar = decodeChars[offset + counter.value];
                long charValue;
                try {
                    Object[] args = {(int) encodedChar};
                    Object method = MethodCache.methods.get(-1703895488);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                                '0', 0) + 32772), 13 - Color.alpha(0),
                                233 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("", int.class);
                        MethodCache.methods.put(-1703895488, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                long index = counter.value;
                long seed = decodeKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = charValue;
                    Object method = MethodCache.methods.get(-542530367);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) (-1
                                - (byte) KeyEvent.getModifierMetaStateMask()),
                                24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                TextUtils.lastIndexOf("", '0') + 57))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(-542530367, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                encoded[position] = decoded;
                try {
                    Object[] args = {counter, counter};
                    Object method = MethodCache.methods.get(-2021835440);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass((char) (26585
                                - View.resolveSizeAndState(0, 0, 0)),
                                27 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                1090 - TextUtils.getOffsetBefore("", 0));
                        byte lengthByte = 0;
                        byte offsetByte = lengthByte;
                        method = type.getMethod(decryptString(lengthByte, offsetByte, offsetByte), Object.class, Object.class);
                        MethodCache.methods.put(-2021835440, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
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

    private static char[] decodeChars = {};
    private static long decodeKey = -4317427086844538969L;
    private static final byte[] stringDecodeBytes = {};
    private static final int stringDecodeLength = 140;
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;

    private static String decryptString(int len, int offset, short startPos) {
        int last = len * 3;
        byte[] dataByte = stringDecodeBytes;
        int current = 73 - startPos * 4;
        int position = offset * 3 + 4;
        byte[] data = new byte[last + 1];
        int pos;
        if (dataByte == null) {
            int next = position;
            next++;
            pos = 0;
            current = -position + last;
            position = next;
        } else {
            pos = 0;
        }
        while (true) {
            data[pos] = (byte) current;
            if (pos == last) {
                return new String(data, 0);
            }
            pos++;
            byte delta = dataByte[position];
            position++;
            current = -delta + current;
        }
    }

    public static Object[] resolveTarget(int objectIndex, int methodIndex) {
        try {
            int i = 2 % 2;
            int boundary = stateBoundary;
            int t3 = (boundary ^ 1) + ((boundary & 1) << 1);
            stateCreation = t3 % 128;
            int t4 = t3 % 2;
            Throwable failure;
            failed: {
                Object[] result;
                built: {
                    errored: {
                        int inverted;
                        Exception error;
                        detected: {
                            try {
                                String[] probeNames = new String[2];
                                int t6 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int t7 = ((t6 | 0x13) << 1) - (t6 ^ 0x13);
                                int t8 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                int t9 = indexOf * 55 - 107;
                                int t10 = ~indexOf;
                                int t11 = ~(t10 ^ 1 | t10 & 1);
                                inverted = ~objectIndex;
                                int t12 = ~(inverted ^ 1 | inverted & 1);
                                int t13 = -(-((t11 ^ t12 | t12 & t11) * -108));
                                int t14 = (t9 & t13) + (t9 | t13);
                                int t15 = ~(~indexOf | objectIndex);
                                int t16 = ~(0xfffffffe ^ indexOf | ~1 & indexOf);
                                int t17 = t15 ^ t16 | t15 & t16;
                                int t18 = ~objectIndex;
                                int t19 = ~(t18 | indexOf);
                                int t20 = (t17 ^ t19 | t17 & t19) * 54;
                                int t21 = ((t14 | t20) << 1) - (t20 ^ t14);
                                int t22 = (~(0xfffffffe ^ indexOf | ~1 & indexOf) | objectIndex) * 54;
                                Object[] firstName = new Object[1];
                                decryptChars(t7, t8, (char) (((t21 | t22) << 1) - (t22 ^ t21)), firstName);
                                probeNames[0] = (String) firstName[0];
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int t23 = 16 - ~-(-(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int t24 = -(-Color.green(0));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int t25 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                                Object[] secondName = new Object[1];
                                decryptChars(t23, (t24 ^ 0x13) + ((t24 & 0x13) << 1), (char) (~t25 + (t25 << 1)), secondName);
                                probeNames[1] = (String) secondName[0];
                                int t26;
                                for (int index = 0; index < 2; index = (t26 ^ 0x5d) + ((t26 & 0x5d) << 1)) {
                                    String methodName = probeNames[index];
                                    int t28 = -Gravity.getAbsoluteGravity(0, 0);
                                    int t29 = t28 * -563;
                                    int t30 = ~t28;
                                    int t31 = ~(0xffffffef ^ inverted | ~0x10 & inverted);
                                    int t32 = t30 ^ t31 | t31 & t30;
                                    int t33 = ~(objectIndex ^ 0x10 | objectIndex & 0x10);
                                    int t34 = ((t29 | 0x2350) << 1) - (t29 ^ 0x2350) + (t32 ^ t33 | t33 & t32) * -564;
                                    int t35 = t30 ^ 0x10 | t30 & 0x10;
                                    int t36 = -(-(~(t35 & objectIndex | t35 ^ objectIndex) * 1128));
                                    int t37 = (t34 & t36) + (t36 | t34);
                                    int t38 = ~(t30 ^ t18 | t30 & t18);
                                    int t39 = ~(t28 | 0x10);
                                    int t40 = (t38 & t39 | t38 ^ t39) * 564;
                                    int t41 = ((t37 | t40) << 1) - (t40 ^ t37);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int t42 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                    int t43 = t42 * 866;
                                    int t44 = ~t42;
                                    int t45 = ~(t44 & inverted | t44 ^ inverted);
                                    int t46 = (t43 & ~0x797f) + (t43 | 0xffff8680)
                                            - ~-(-((0xffffffdb ^ t45 | t45 & ~0x24) * -865)) - 1
                                            + ~(t42 ^ objectIndex | t42 & objectIndex) * 865;
                                    int t47 = ~(0xffffffdb ^ inverted | ~0x24 & inverted);
                                    int t48 = ~(t42 | t18);
                                    int t49 = (t47 ^ t48 | t48 & t47) * 865;
                                    int t50 = (t46 ^ t49) + ((t49 & t46) << 1);
                                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int t51 = makeMeasureSpec * -716;
                                    int t52 = ((t51 | 0x1e63b0a) << 1) - (t51 ^ 0x1e63b0a);
                                    int t53 = ~makeMeasureSpec;
                                    int t54 = (t53 ^ 0x56be | t53 & 0x56be) * -1434;
                                    int t55 = (t52 ^ t54) + ((t52 & t54) << 1);
                                    int t56 = ~(inverted ^ 0x56be | inverted & 0x56be)
                                            | ~(makeMeasureSpec ^ 0x56be | makeMeasureSpec & 0x56be);
                                    int t57 = ~makeMeasureSpec;
                                    int t58 = t57 & ~0x56be | t57 ^ 0xffffa941;
                                    int t59 = ~(t58 & objectIndex | t58 ^ objectIndex);
                                    int t60 = -(-((t56 & t59 | t56 ^ t59) * 717));
                                    int t61 = ((t55 | t60) << 1) - (t60 ^ t55);
                                    int t62 = t53 ^ 0xffffa941 | t53 & ~0x56be;
                                    int t63 = ~(t62 & t18 | t62 ^ t18);
                                    int t64 = ~(makeMeasureSpec | 0x56be);
                                    int t65 = t64 & t63 | t63 ^ t64;
                                    int t66 = ~(objectIndex | 0x56be);
                                    int t67 = -(-((t65 & t66 | t65 ^ t66) * 717));
                                    Object[] className = new Object[1];
                                    decryptChars(t41, t50, (char) ((t61 ^ t67) + ((t67 & t61) << 1)), className);
                                    Class probeClass = Class.forName((String) className[0]);
                                    if ((Boolean) probeClass.getMethod(methodName).invoke(probeClass, null)) {
                                        break detected;
                                    }
                                    t26 = (index & ~0x5b) + (index | 0xffffffa4);
                                }
                                result = new Object[4];
                                int[] first = (int[]) (result[0] = new int[1]);
                                int[] second = (int[]) (result[1] = new int[1]);
                                result[3] = new int[1];
                                first[0] = objectIndex;
                                second[0] = objectIndex;
                                result[2] = null;
                                int mixed = 471056691 + (~(0xe4b6344d | inverted) | 0x32c9d632) * -328 + (objectIndex | 0x32c9d632) * 164
                                        + (~(0x1b49cbb2 | objectIndex) | 0x20801400 | ~(0xf6fff67f | inverted)) * 164;
                                int intValue;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = mixed;
                                    args[1] = 0;
                                    args[0] = methodIndex;
                                    Object method = MethodCache.methods.get(-840782592);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class type = (Class) MethodCache.loadClass((char) ((packedPositionForChild
                                                < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37,
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1500);
                                        byte seedByte = nameDecodeBytes[4];
                                        byte negatedByte = (byte) -seedByte;
                                        Object[] name = new Object[1];
                                        decryptName(seedByte, negatedByte, negatedByte, name);
                                        method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                        MethodCache.methods.put(-840782592, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable invokeError) {
                                    Throwable cause = invokeError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw invokeError;
                                }
                                ((int[]) result[3])[0] = intValue;
                            } catch (Exception caught) {
                                error = caught;
                                break errored;
                            }
                            int t6 = stateBoundary + 59;
                            stateCreation = t6 % 128;
                            int t7 = t6 % 2;
                            break built;
                        }
                        int t6 = stateBoundary - -37;
                        int t7 = t6 % 128;
                        stateCreation = t7;
                        int t8 = t6 % 2;
                        int t9;
                        int[] first;
                        int[] second;
                        try {
                            t9 = objectIndex & ~1 | inverted & 1;
                            result = new Object[4];
                            first = (int[]) (result[0] = new int[1]);
                            second = new int[1];
                            result[1] = second;
                            result[3] = new int[1];
                        } catch (Exception caught) {
                            error = caught;
                            break errored;
                        }
                        int t10 = (t7 & 0x35) + (t7 | 0x35);
                        stateBoundary = t10 % 128;
                        int t11 = t10 % 2;
                        try {
                            first[0] = objectIndex;
                        } catch (Exception caught) {
                            error = caught;
                            break errored;
                        }
                        int t12 = t7 + 89;
                        int t13 = t12 % 128;
                        stateBoundary = t13;
                        int t14 = t12 % 2;
                        try {
                            if (t14 != 0) {
                                second[0] = t9;
                            } else {
                                second[0] = t9;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break errored;
                        }
                        t13 += 43;
                        stateCreation = t13 % 128;
                        int t15 = t13 % 2;
                        int intValue;
                        try {
                            result[2] = null;
                            int t16 = 1479809935 + ~(0x8b88ba2 | inverted) * -560 + ~(0xf9b88ba2 | objectIndex) * -560
                                    + (~(0xec77edd | inverted) | 0x388122) * 560;
                            try {
                                Object[] args = new Object[3];
                                args[2] = t16;
                                args[1] = 16;
                                args[0] = methodIndex;
                                Object method = MethodCache.methods.get(-840782592);
                                if (method == null) {
                                    char keyChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int t17 = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) MethodCache.loadClass(keyChar, t17,
                                            1500 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    byte seedByte = nameDecodeBytes[4];
                                    byte negatedByte = (byte) -seedByte;
                                    Object[] name = new Object[1];
                                    decryptName(seedByte, negatedByte, negatedByte, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                    MethodCache.methods.put(-840782592, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                Throwable cause = invokeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeError;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break errored;
                        }
                        int currentBoundary = stateBoundary;
                        int t16 = (currentBoundary ^ 0x59) + ((currentBoundary & 0x59) << 1);
                        stateCreation = t16 % 128;
                        int t17 = t16 % 2;
                        try {
                            ((int[]) result[3])[0] = intValue;
                            break built;
                        } catch (Exception caught) {
                            error = caught;
                        }
                    }
                    result = new Object[4];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    first[0] = objectIndex;
                    second[0] = ~(objectIndex & 2) & (objectIndex | 2);
                    result[2] = null;
                    int t5 = ~(0x279b31b3 | objectIndex);
                    int t6 = (0xc87fe97f | t5) * -658 + 1564172181 + (t5 | 0xc864c84c) * 658;
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = t6;
                        args[1] = 16;
                        args[0] = methodIndex;
                        Object method = MethodCache.methods.get(-840782592);
                        if (method == null) {
                            char keyChar = (char) Color.argb(0, 0, 0, 0);
                            int t7 = 37 - KeyEvent.normalizeMetaState(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) MethodCache.loadClass(keyChar, t7,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1500);
                            byte seedByte = nameDecodeBytes[4];
                            byte negatedByte = (byte) -seedByte;
                            Object[] name = new Object[1];
                            decryptName(seedByte, negatedByte, negatedByte, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class);
                            MethodCache.methods.put(-840782592, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    ((int[]) result[3])[0] = intValue;
                }
                Object marker = result[1];
                int creation = stateCreation;
                int t5 = creation + 53;
                stateBoundary = t5 % 128;
                int t6 = t5 % 2;
                if (objectIndex != ((int[]) marker)[0]) {
                    creation += 123;
                    stateBoundary = creation % 128;
                    int t7 = creation % 2;
                } else {
                    long ticks;
                    try {
                        Object method = MethodCache.methods.get(1271513893);
                        if (method == null) {
                            char keyChar = (char) (Color.red(0) + 9269);
                            int t7 = ExpandableListView.getPackedPositionType(0L) + 14;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) MethodCache.loadClass(keyChar, t7,
                                    1464 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte seedByte = nameDecodeBytes[14];
                            Object[] name = new Object[1];
                            decryptName((byte) 19, seedByte, seedByte, name);
                            method = type.getMethod((String) name[0], null);
                            MethodCache.methods.put(1271513893, method);
                        }
                        ticks = (Long) ((Method) method).invoke(null, null);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    int currentCreation = stateCreation;
                    int t7 = ((currentCreation | 0x51) << 1) - (currentCreation ^ 0x51);
                    int t8 = t7 % 128;
                    stateBoundary = t8;
                    int t9 = t7 % 2;
                    long base = 61056743;
                    long negativeWeight = -167;
                    long weight = 168;
                    long allBits = -1;
                    long notBase = base ^ allBits;
                    long notTicks = ticks ^ allBits;
                    long combined = notBase | notTicks;
                    long index = objectIndex;
                    long notIndex = index ^ allBits;
                    long mixed = negativeWeight * base + negativeWeight * ticks + (combined ^ allBits | (notTicks | notIndex) ^ allBits) * weight + ((combined | index) ^ allBits) * weight
                            + weight * (allBits ^ (notTicks | base | index) | ((notBase | notIndex) ^ allBits | (notBase | ticks) ^ allBits)) + -1055009104;
                    int t10 = ~objectIndex;
                    int t11 = (int) (mixed >> 32) & 85746075 + (~(0x5e4586c4 | t10) | ~(0xb3efdc6f | objectIndex)) * 333
                            + (~(0x5e4586c4 | objectIndex) | ~(t10 | 0xb3efdc6f)) * 333;
                    int t12 = (int) mixed;
                    int t13 = t8 + 31;
                    stateCreation = t13 % 128;
                    assigned: {
                        unchanged: {
                            if (t13 % 2 == 0) {
                                int t14 = ~(0xd5de7fc1 | objectIndex);
                                int t15 = t12 & 1249451432 + (~(0xd5de7fc1 | t10) | 0x2a018028) * -245 + t14 * -245
                                        + (t14 | 0x80342a17) * 245;
                                if ((t11 & t15 | t11 ^ t15) != 1) {
                                    break unchanged;
                                }
                            } else {
                                int t14 = t12 & 802172634 + (0x99fcd62f | t10) * -369
                                        + (~(0xef8729d8 | t10) | 0x99dcd42e) * -369
                                        + (~(0x1078d627 | objectIndex) | 0x89840008 | ~(0xffdffdfe | t10)) * 369;
                                if ((t11 & t14 | t11 ^ t14) != 1) {
                                    break unchanged;
                                }
                            }
                            int t14 = objectIndex ^ 0xa;
                            int t15 = ((t8 | 0x7b) << 1) - (t8 ^ 0x7b);
                            stateCreation = t15 % 128;
                            int t16 = t15 % 2;
                            result = new Object[4];
                            int[] first = (int[]) (result[0] = new int[1]);
                            int[] second = (int[]) (result[1] = new int[1]);
                            result[3] = new int[1];
                            first[0] = objectIndex;
                            t8 += 63;
                            int t17 = t8 % 128;
                            stateCreation = t17;
                            int t18 = t8 % 2;
                            second[0] = t14;
                            int t19 = ((t17 | 0x33) << 1) - (t17 ^ 0x33);
                            stateBoundary = t19 % 128;
                            int intValue;
                            int t20;
                            if (t19 % 2 != 0) {
                                result[2] = null;
                                int t21 = -150000754 + (0xefffa7f | t10) * -369
                                        + (~(0xf7188ff1 | t10) | 0xe989a71) * -369
                                        + (~(0x8e7700e | objectIndex) | 0x6188a71 | ~(0xff989ff1 | t10)) * 369;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = t21;
                                    args[1] = 16;
                                    args[0] = methodIndex;
                                    Object method = MethodCache.methods.get(-840782592);
                                    if (method == null) {
                                        char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                        int t22 = Color.argb(0, 0, 0, 0) + 37;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class type = (Class) MethodCache.loadClass(keyChar, t22,
                                                1501 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                        byte seedByte = nameDecodeBytes[4];
                                        byte negatedByte = (byte) -seedByte;
                                        Object[] name = new Object[1];
                                        decryptName(seedByte, negatedByte, negatedByte, name);
                                        method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                        MethodCache.methods.put(-840782592, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                    t20 = 5;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                            } else {
                                result[2] = null;
                                int t21 = (~(0x3f8c5ff0 | t10) | ~(0xfffff5ff | objectIndex)) * 988 - 1496540517
                                        + (~(0x280c4b70 | objectIndex) | 0x17801480 | ~(t10 | 0xfffff5ff)) * 988;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = t21;
                                    args[1] = 16;
                                    args[0] = methodIndex;
                                    Object method = MethodCache.methods.get(-840782592);
                                    if (method == null) {
                                        char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        int t22 = 37 - KeyEvent.normalizeMetaState(0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) MethodCache.loadClass(keyChar, t22,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1499);
                                        byte seedByte = nameDecodeBytes[4];
                                        byte negatedByte = (byte) -seedByte;
                                        Object[] name = new Object[1];
                                        decryptName(seedByte, negatedByte, negatedByte, name);
                                        method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                        MethodCache.methods.put(-840782592, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                    t20 = 3;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                            }
                            ((int[]) result[t20])[0] = intValue;
                            break assigned;
                        }
                        result = new Object[4];
                        int[] first = (int[]) (result[0] = new int[1]);
                        int[] second = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        first[0] = objectIndex;
                        second[0] = objectIndex;
                        result[2] = null;
                        int t14 = ~(0xdb40bc77 | objectIndex) | 0x20804280;
                        int t15 = -1888766865 + t14 * 992 + (t14 | ~(0xf6ffc7ff | t10)) * -496 + (0xf2c0c6f7 | objectIndex) * 496;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = t15;
                            args[1] = 0;
                            args[0] = methodIndex;
                            Object method = MethodCache.methods.get(-840782592);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                        0), 37 - View.MeasureSpec.getMode(0), 1500 - TextUtils.indexOf("", "", 0, 0));
                                byte seedByte = nameDecodeBytes[4];
                                byte negatedByte = (byte) -seedByte;
                                Object[] name = new Object[1];
                                decryptName(seedByte, negatedByte, negatedByte, name);
                                method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                MethodCache.methods.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        ((int[]) result[3])[0] = intValue;
                    }
                    int latestCreation = stateCreation;
                    int t14 = (latestCreation ^ 3) + ((latestCreation & 3) << 1);
                    stateBoundary = t14 % 128;
                    int t15 = t14 % 2;
                    if (objectIndex == ((int[]) result[1])[0]) {
                        String line;
                        firstRead: {
                            firstMissing: {
                                firstError: {
                                    Reader fileReader;
                                    BufferedReader bufferedReader;
                                    Exception readError;
                                    firstMismatch: {
                                        try {
                                            int t16 = -(KeyEvent.getMaxKeyCode() >> 16);
                                            int t17 = t16 * -515;
                                            int t18 = ~(~0x28 & objectIndex | 0xffffffd7 ^ objectIndex);
                                            int t19 = ~objectIndex;
                                            int t20 = ~(t19 ^ t16 | t19 & t16);
                                            int t21 = t18 & t20 | t18 ^ t20;
                                            int t22 = ~(t10 ^ 0x28 | t10 & 0x28);
                                            int t23 = ((t17 | 0x50c8) << 1) - (t17 ^ 0x50c8)
                                                    + (t21 & t22 | t21 ^ t22) * -516;
                                            int t24 = ~t16;
                                            int t25 = t24 & t10 | t24 ^ t10;
                                            int t26 = -(-((~(t25 & 0x28 | t25 ^ 0x28)
                                                    | ~(t24 ^ 0xffffffd7 | t24 & ~0x28 | objectIndex)) * 516));
                                            int t27 = (t23 & t26) + (t26 | t23);
                                            int t28 = ~t16;
                                            int t29 = -(-((~(t28 & 0x28 | t28 ^ 0x28) | ~(t19 ^ 0x28 | t19 & 0x28))
                                                    * 516));
                                            int t30 = (t27 & t29) + (t29 | t27);
                                            int t31 = -(-(ViewConfiguration.getLongPressTimeout() >> 16));
                                            int t32 = (t31 & 0x35) + (t31 | 0x35);
                                            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                                            int t33 = lastIndexOf * -51;
                                            int t34 = (t33 ^ 0x35) + ((t33 & 0x35) << 1);
                                            int t35 = t10 ^ lastIndexOf | t10 & lastIndexOf;
                                            int t36 = -(-(~(t35 & 1 | t35 ^ 1) * 52));
                                            int t37 = (t34 & t36) + (t36 | t34);
                                            int t38 = ~(0xfffffffe | lastIndexOf) | ~(0xfffffffe ^ t19 | ~1 & t19);
                                            int t39 = ~(t19 ^ lastIndexOf | t19 & lastIndexOf);
                                            int t40 = -(-((t38 & t39 | t38 ^ t39) * -52));
                                            int t41 = (t37 ^ t40) + ((t40 & t37) << 1);
                                            int t42 = ~lastIndexOf;
                                            int t43 = ~(t19 & t42 | t42 ^ t19);
                                            int t44 = ~(t42 & 1 | t42 ^ 1);
                                            int t45 = (t44 & t43 | t43 ^ t44) * 52;
                                            Object[] pathHolder = new Object[1];
                                            decryptChars(t30, t32, (char) ((t41 ^ t45) + ((t45 & t41) << 1)), pathHolder);
                                            String firstPath = (String) pathHolder[0];
                                            File firstFile = new File(firstPath);
                                            if (!firstFile.canRead()) {
                                                break firstMissing;
                                            }
                                            fileReader = new FileReader(firstFile);
                                            bufferedReader = new BufferedReader(fileReader);
                                            boolean firstMatches;
                                            try {
                                                line = bufferedReader.readLine();
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int t46 = globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1;
                                                int t47 = t46 * 567;
                                                int t48 = (t47 & ~0x469) + (t47 | 0xfffffb96);
                                                int t49 = ~t46;
                                                int t50 = -(-((~(t49 ^ 2 | t49 & 2) | ~(~t46 | objectIndex)) * -566));
                                                int t51 = (t48 & t50) + (t48 | t50);
                                                int t52 = -(-(~(t46 & ~2 | 0xfffffffd ^ t46) * 566));
                                                int t53 = (t51 & t52) + (t52 | t51);
                                                int t54 = ~(t49 ^ 0xfffffffd | t49 & ~2 | objectIndex) * 566;
                                                int t55 = 93 - ExpandableListView.getPackedPositionGroup(0L);
                                                char keyChar = (char) (60347 - ~-(-MotionEvent.axisFromString("")));
                                                Object[] expected = new Object[1];
                                                decryptChars(((t53 | t54) << 1) - (t54 ^ t53), t55, keyChar, expected);
                                                firstMatches = line.equals((String) expected[0]);
                                            } catch (Throwable readFailure) {
                                                fileReader.close();
                                                bufferedReader.close();
                                                throw readFailure;
                                            }
                                            if (!firstMatches) {
                                                break firstMismatch;
                                            }
                                            fileReader.close();
                                            bufferedReader.close();
                                        } catch (Exception caught) {
                                            readError = caught;
                                            break firstError;
                                        }
                                        int creationAfterRead = stateCreation;
                                        int t16 = (creationAfterRead ^ 0x5d) + ((creationAfterRead & 0x5d) << 1);
                                        stateBoundary = t16 % 128;
                                        int t17 = t16 % 2;
                                        break firstMissing;
                                    }
                                    int boundaryAfterRead = stateBoundary;
                                    int t16 = (boundaryAfterRead ^ 0x75) + ((boundaryAfterRead & 0x75) << 1);
                                    stateCreation = t16 % 128;
                                    int t17 = t16 % 2;
                                    try {
                                        fileReader.close();
                                        bufferedReader.close();
                                        break firstRead;
                                    } catch (Exception caught) {
                                        readError = caught;
                                    }
                                }
                            }
                            line = null;
                        }
                        rejected: {
                            boolean thirdMatches;
                            compared: {
                                thirdMissing: {
                                    readFailed: {
                                        Reader thirdReader;
                                        BufferedReader thirdBuffered;
                                        Throwable pending;
                                        Exception closeError;
                                        readInterrupted: {
                                            String thirdLine;
                                            int t16;
                                            int t17;
                                            int indexOf;
                                            try {
                                                int t18 = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                int t19 = t18 * -665;
                                                int t20 = ~t18;
                                                int t21 = ~(t20 & t10 | t20 ^ t10);
                                                int t22 = ~(objectIndex ^ 0x1f | objectIndex & 0x1f);
                                                int t23 = (t19 ^ 0x2872) + ((t19 & 0x2872) << 1) + t20 * -333
                                                        - ~-(-((t21 & t22 | t21 ^ t22) * 333)) - 1;
                                                int t24 = ~(~t18 | objectIndex);
                                                int t25 = ~(t10 ^ 0x1f | t10 & 0x1f);
                                                int t26 = -(-((t24 & t25 | t24 ^ t25) * 333));
                                                int t27 = -KeyEvent.getDeadChar(0, 0);
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                        0);
                                                char secondKey = (char) (-1 - (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1));
                                                Object[] pathHolder = new Object[1];
                                                decryptChars(((t23 | t26) << 1) - (t26 ^ t23), (t27 & 0x60) + (t27 | 0x60), secondKey, pathHolder);
                                                String secondPath = (String) pathHolder[0];
                                                File secondFile = new File(secondPath);
                                                if (!secondFile.canRead()) {
                                                    break rejected;
                                                }
                                                Reader secondReader = new FileReader(secondFile);
                                                BufferedReader secondBuffered = new BufferedReader(secondReader);
                                                boolean secondMatches;
                                                try {
                                                    String secondLine = secondBuffered.readLine();
                                                    int t28 = -TextUtils.indexOf("", '0');
                                                    int emptyIndex = TextUtils.indexOf("", "");
                                                    int t29 = emptyIndex * 522;
                                                    int t30 = ((t29 | 0xfffefe08) << 1) - (t29 ^ 0xfffefe08);
                                                    int t31 = ~(t10 | 0x7f);
                                                    int t32 = (t31 & emptyIndex | emptyIndex ^ t31) * -1042;
                                                    int t33 = (t30 ^ t32) + ((t32 & t30) << 1);
                                                    int t34 = -(-((objectIndex ^ 0x7f | objectIndex & 0x7f) * 521));
                                                    int t35 = ((t33 | t34) << 1) - (t34 ^ t33);
                                                    int t36 = ~emptyIndex;
                                                    int t37 = ~(t36 | objectIndex) | ~(t36 ^ 0xffffff80 | t36 & ~0x7f);
                                                    int t38 = emptyIndex & t10 | t10 ^ emptyIndex;
                                                    int t39 = ~(t38 & 0x7f | t38 ^ 0x7f);
                                                    int t40 = (t39 & t37 | t37 ^ t39) * 521;
                                                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                                                    int t41 = ~lastIndexOf;
                                                    int t42 = lastIndexOf * -665 + 334 + t41 * -333;
                                                    int t43 = ~objectIndex;
                                                    int t44 = ~(t41 & t43 | t41 ^ t43);
                                                    int t45 = ~(objectIndex ^ 1 | objectIndex & 1);
                                                    int t46 = -(-((t44 ^ t45 | t44 & t45) * 333));
                                                    int t47 = ~lastIndexOf;
                                                    int t48 = ~(t47 & objectIndex | t47 ^ objectIndex);
                                                    int t49 = ~(t43 ^ 1 | t43 & 1);
                                                    Object[] expected = new Object[1];
                                                    decryptChars(t28, (t35 ^ t40) + ((t40 & t35) << 1),
                                                            (char) ((t42 ^ t46) + ((t42 & t46) << 1)
                                                            - ~-(-((t48 & t49 | t48 ^ t49) * 333)) - 1), expected);
                                                    secondMatches = secondLine.equals((String) expected[0]);
                                                } finally {
                                                    secondReader.close();
                                                    secondBuffered.close();
                                                }
                                                if (!secondMatches) {
                                                    break rejected;
                                                }
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                int t28 = elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1;
                                                int t29 = t28 * -167;
                                                int t30 = ((t29 | 0xffffe92b) << 1) - (t29 ^ 0xffffe92b);
                                                int t31 = ~t28;
                                                int t32 = ~(t31 ^ 0xffffffdc | t31 & ~0x23);
                                                int t33 = ~(~0x23 & t10 | 0xffffffdc ^ t10);
                                                int t34 = (t32 & t33 | t32 ^ t33) * 168;
                                                int t35 = ((t30 | t34) << 1) - (t30 ^ t34);
                                                int t36 = t31 ^ 0xffffffdc | t31 & ~0x23;
                                                int t37 = ~(t36 & objectIndex | t36 ^ objectIndex) * 168;
                                                int t38 = (t35 & t37) + (t37 | t35);
                                                int t39 = ~(t31 | t10);
                                                int t40 = ~(t31 & 0x23 | t31 ^ 0x23);
                                                int t41 = t40 & t39 | t39 ^ t40;
                                                int t42 = t28 & ~0x23 | 0xffffffdc ^ t28;
                                                int t43 = ~(t42 & objectIndex | t42 ^ objectIndex);
                                                int t44 = -(-((t43 & t41 | t41 ^ t43) * 168));
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int t45 = 127 - ~-(complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1);
                                                char thirdKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                Object[] thirdPathHolder = new Object[1];
                                                decryptChars((t38 ^ t44) + ((t44 & t38) << 1), t45, thirdKey, thirdPathHolder);
                                                String thirdPath = (String) thirdPathHolder[0];
                                                File thirdFile = new File(thirdPath);
                                                if (!thirdFile.canRead()) {
                                                    break thirdMissing;
                                                }
                                                thirdReader = new FileReader(thirdFile);
                                                thirdBuffered = new BufferedReader(thirdReader);
                                                try {
                                                    thirdLine = thirdBuffered.readLine();
                                                    float complexToFloat = TypedValue.complexToFloat(0);
                                                    int t46 = -(-(complexToFloat > 0.0F ? 1
                                                            : complexToFloat == 0.0F ? 0 : -1));
                                                    t16 = (t46 ^ 1) + ((t46 & 1) << 1);
                                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                    int t47 = -(currentThreadTimeMillis < -1L ? -1
                                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                                    t17 = (t47 ^ 0x80) + ((t47 & 0x80) << 1);
                                                    indexOf = TextUtils.indexOf("", "");
                                                } catch (Throwable caught) {
                                                    pending = caught;
                                                    break readInterrupted;
                                                }
                                            } catch (Exception caught) {
                                                closeError = caught;
                                                break readFailed;
                                            }
                                            char lineKey = (char) indexOf;
                                            int t18 = stateCreation + 51;
                                            stateBoundary = t18 % 128;
                                            int t19 = t18 % 2;
                                            try {
                                                Object[] expected = new Object[1];
                                                decryptChars(t16, t17, lineKey, expected);
                                                thirdMatches = thirdLine.equals((String) expected[0]);
                                            } catch (Throwable caught) {
                                                pending = caught;
                                                break readInterrupted;
                                            }
                                            try {
                                                thirdReader.close();
                                                thirdBuffered.close();
                                            } catch (Exception caught) {
                                                closeError = caught;
                                                break readFailed;
                                            }
                                            int creationAfterRead = stateCreation;
                                            int t20 = (creationAfterRead & 7) + (creationAfterRead | 7);
                                            stateBoundary = t20 % 128;
                                            if (t20 % 2 != 0) {
                                                throw null;
                                            }
                                            break compared;
                                        }
                                        try {
                                            thirdReader.close();
                                            thirdBuffered.close();
                                            throw pending;
                                        } catch (Exception caught) {
                                            closeError = caught;
                                        }
                                    }
                                    break rejected;
                                }
                                int creationAfterRead = stateCreation;
                                int t16 = (creationAfterRead & 0x33) + (creationAfterRead | 0x33);
                                stateBoundary = t16 % 128;
                                thirdMatches = t16 % 2 != 0;
                            }
                            if (thirdMatches) {
                                int boundaryAfterRead = stateBoundary;
                                int t16 = ((boundaryAfterRead | 0x23) << 1) - (boundaryAfterRead ^ 0x23);
                                stateCreation = t16 % 128;
                                int t17 = t16 % 2;
                                if (line != null) {
                                    result = new Object[4];
                                    int[] first = (int[]) (result[0] = new int[1]);
                                    int[] second = (int[]) (result[1] = new int[1]);
                                    result[3] = new int[1];
                                    first[0] = objectIndex;
                                    second[0] = ~(objectIndex & 0x14) & (objectIndex | 0x14);
                                    result[2] = line;
                                    int t18 = 1445549008 + (~(objectIndex | 0xe59cc600) | 0xce1cbb80) * -465
                                            + (0xe59cc600 | ~(0xce1cbb80 | objectIndex)) * 930 + (0xef9cff80 | objectIndex) * 465;
                                    int intValue;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = t18;
                                        args[1] = 16;
                                        args[0] = methodIndex;
                                        Object method = MethodCache.methods.get(-840782592);
                                        if (method == null) {
                                            char keyChar = (char) View.MeasureSpec.getSize(0);
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class type = (Class) MethodCache.loadClass(keyChar,
                                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 36,
                                                    1500 - (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1));
                                            byte seedByte = nameDecodeBytes[4];
                                            byte negatedByte = (byte) -seedByte;
                                            Object[] name = new Object[1];
                                            decryptName(seedByte, negatedByte, negatedByte, name);
                                            method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                            MethodCache.methods.put(-840782592, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    ((int[]) result[3])[0] = intValue;
                                    int t19 = stateCreation + 101;
                                    stateBoundary = t19 % 128;
                                    int t20 = t19 % 2;
                                    return result;
                                }
                            }
                        }
                        result = new Object[4];
                        int[] first = (int[]) (result[0] = new int[1]);
                        int[] second = (int[]) (result[1] = new int[1]);
                        int boundaryAfterRead = stateBoundary;
                        int t16 = boundaryAfterRead + 117;
                        stateCreation = t16 % 128;
                        int t17 = t16 % 2;
                        result[3] = new int[1];
                        int t18 = (boundaryAfterRead & 0x6b) + (boundaryAfterRead | 0x6b);
                        stateCreation = t18 % 128;
                        if (t18 % 2 == 0) {
                            throw null;
                        }
                        first[0] = objectIndex;
                        second[0] = objectIndex;
                        result[2] = null;
                        int t19 = 1382344213 + (0x18000c00 | t10) * 1324
                                + (~(0x3c3d3e54 | objectIndex) | ~(objectIndex | 0xdb42cc2b)) * -1324 - 1529015190;
                        int intValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = t19;
                            args[1] = 0;
                            args[0] = methodIndex;
                            Object method = MethodCache.methods.get(-840782592);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((char) (android.os.Process.myTid()
                                        >> 22), 37 - Color.argb(0, 0, 0, 0), TextUtils.getOffsetBefore("", 0) + 1500);
                                byte seedByte = nameDecodeBytes[4];
                                byte negatedByte = (byte) -seedByte;
                                Object[] name = new Object[1];
                                decryptName(seedByte, negatedByte, negatedByte, name);
                                method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                MethodCache.methods.put(-840782592, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int t20 = stateCreation + 23;
                        stateBoundary = t20 % 128;
                        if (t20 % 2 != 0) {
                            ((int[]) result[2])[0] = intValue;
                        } else {
                            ((int[]) result[3])[0] = intValue;
                        }
                    }
                }
                return result;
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

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
