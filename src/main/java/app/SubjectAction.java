package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.functions.Action;
import io.reactivex.subjects.CompletableSubject;

import java.lang.reflect.Method;
import java.util.Set;

public final class SubjectAction implements Action {

    private static final byte[] decodeBytes = new byte[]{};
    private static final int decodeSeed = 159;
    private static int stateA = 0;
    private static int stateB = 1;
    private static final byte[] decodeTable = new byte[]{};
    private static final int decodeOffset = 211;
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static char[] charTable = new char[]{};
    private static char fallbackChar = '\u6977';

    public final CompletableSubject subject;

    // Decodes an encoded character array pairwise against the character table and stores the text in out[0].
    private static void decodeText(byte key, char[] src, int len, Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] buf = charTable;
            if (buf != null) {
                int length = buf.length;
                char[] mapped = new char[length];
                for (int idx = 0; idx < length; idx++) {
                    char raw = buf[idx];
                    char charValue;
                    try {
                        Object[] args = {(int) raw};
                        Object method = ReflectionCache.methods.get(468751734);
                        if (method == null) {
                            char loaderKey = (char) View.combineMeasuredStates(0, 0);
                            int nameLength = 37 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(loaderKey, nameLength,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 722);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = cls.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 3)), int.class);
                            ReflectionCache.methods.put(468751734, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    mapped[idx] = charValue;
                }
                buf = mapped;
            }
            char rawFallback = fallbackChar;
            Throwable error;
            decodeFailed: {
                char fallback;
                try {
                    Object[] args = {(int) rawFallback};
                    Object method = ReflectionCache.methods.get(468751734);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                0), KeyEvent.normalizeMetaState(0) + 37, 723 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = cls.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 3)), int.class);
                        ReflectionCache.methods.put(468751734, method);
                    }
                    fallback = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decodeFailed;
                }
                char[] result = new char[len];
                int tmp;
                if (len % 2 != 0) {
                    int step = stateA + 119;
                    stateB = step % 128;
                    int parity = step % 2;
                    tmp = len - 1;
                    result[tmp] = (char) (src[tmp] - key);
                } else {
                    tmp = len;
                }
                if (tmp > 1) {
                    state.position = 0;
                    while (state.position < tmp) {
                        state.first = src[state.position];
                        state.second = src[state.position + 1];
                        if (state.first == state.second) {
                            int step = stateB + 37;
                            stateA = step % 128;
                            if (step % 2 != 0) {
                                result[state.position] = (char) (state.first + key);
                                result[state.position >>> 1] = (char) (state.second >> key);
                            } else {
                                result[state.position] = (char) (state.first - key);
                                result[state.position + 1] = (char) (state.second - key);
                            }
                        } else {
                            int firstLookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) fallback;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) fallback;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) fallback;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) fallback;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-293008441);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char loaderKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int nameLength = TextUtils.getOffsetAfter("", 0) + 17;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cls = (Class) ReflectionCache.loadClass(loaderKey, nameLength,
                                            890 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = cls.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(-293008441, method);
                                }
                                firstLookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decodeFailed;
                            }
                            if (firstLookup == state.secondColumn) {
                                int resolvedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) fallback;
                                    args[8] = state;
                                    args[7] = (int) fallback;
                                    args[6] = (int) fallback;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) fallback;
                                    args[2] = (int) fallback;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-2118757404);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class cls = (Class) ReflectionCache.loadClass((char) ((pointLength
                                                > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 42217),
                                                TextUtils.getOffsetAfter("", 0) + 11,
                                                870 - TextUtils.getCapsMode("", 0, 0));
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        method = cls.getMethod(decodeName(zero, minusOne, (byte) -minusOne), Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(-2118757404, method);
                                    }
                                    resolvedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decodeFailed;
                                }
                                int secondIndex = state.secondRow * fallback + state.secondColumn;
                                result[state.position] = buf[resolvedIndex];
                                result[state.position + 1] = buf[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + fallback - 1) % fallback;
                                state.secondColumn = (state.secondColumn + fallback - 1) % fallback;
                                int firstIndex = state.firstRow * fallback + state.firstColumn;
                                int secondIndex = state.secondRow * fallback + state.secondColumn;
                                result[state.position] = buf[firstIndex];
                                result[state.position + 1] = buf[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * fallback + state.secondColumn;
                                int secondIndex = state.secondRow * fallback + state.firstColumn;
                                result[state.position] = buf[firstIndex];
                                result[state.position + 1] = buf[secondIndex];
                            }
                        }
                        state.position += 2;
                        int step = stateB + 57;
                        stateA = step % 128;
                        int parity = step % 2;
                    }
                }
                int step = stateA + 71;
                stateB = step % 128;
                int parity = step % 2;
                for (int z = 0; z < len; z++) {
                    result[z] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Probes the runtime environment; returns { {value}, {value or a changed value}, null, {status} }.
    public static Object[] checkEnvironment(Context context, int value, int seed) {
        try {
            int i = 2 % 2;
            Throwable error;
            invokeFailed: {
                Object[] result;
                if (context == null) {
                    int step = sequenceB + 3;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    result = new Object[4];
                    int[] original = (int[]) (result[0] = new int[1]);
                    int[] reported = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    original[0] = value;
                    reported[0] = value;
                    result[2] = null;
                    int status;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -2109559973 + (~(0xed93dc26 | value) | 0xfaec1959) * -948 + ~(~value | 0xffffdd7f) * -948
                                - 938803528;
                        args[1] = 0;
                        args[0] = seed;
                        Object method = ReflectionCache.methods.get(-840782592);
                        if (method == null) {
                            char loaderKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float length = PointF.length(0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass(loaderKey,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 37,
                                    TextUtils.indexOf("", "", 0, 0) + 1500);
                            byte[] table = decodeTable;
                            byte phase = (byte) table[12];
                            byte offset = (byte) (table[14] - 1);
                            Object[] name = new Object[1];
                            decodeWords((byte) 57, phase, offset, name);
                            method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(-840782592, method);
                        }
                        status = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break invokeFailed;
                    }
                    ((int[]) result[3])[0] = status;
                    return result;
                }
                Throwable setupError;
                setupFailed: {
                    int complement;
                    byte classKey;
                    char[] classChars;
                    int lastIndexOf;
                    try {
                        int fling = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        int flingScaled = fling * -501;
                        int flingBase = ((flingScaled | 0xc673) << 1) - (flingScaled ^ 0xc673);
                        int valueMask = ~(0xffffff9a ^ value | ~0x65 & value);
                        int flingMask = ~(fling ^ 0x65 | fling & 0x65);
                        int maskTerm = (valueMask ^ flingMask | flingMask & valueMask) * -502;
                        int partial = ((flingBase | maskTerm) << 1) - (flingBase ^ maskTerm);
                        complement = ~value;
                        int complementMask = 0xffffff9a ^ complement | ~0x65 & complement;
                        int complementTerm = -(-(~(complementMask ^ fling | complementMask & fling) * -502));
                        int sum = ((partial | complementTerm) << 1) - (complementTerm ^ partial);
                        int flingOnly = ~(~fling | value);
                        int flingTerm = -(-((~0x65 & flingOnly | 0xffffff9a ^ flingOnly) * 502));
                        classKey = (byte) (((sum | flingTerm) << 1) - (sum ^ flingTerm));
                        classChars = new char[]{};
                        lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    } catch (Throwable caught) {
                        setupError = caught;
                        break setupFailed;
                    }
                    int offsetBase = -lastIndexOf;
                    int offsetScaled = offsetBase * 306;
                    int offsetShifted = ((offsetScaled | 0x262) << 1) - (offsetScaled ^ 0x262);
                    int offsetSum = (offsetShifted & 0x1a4c) + (offsetShifted | 0x1a4c);
                    int stepBase = sequenceB;
                    int stepNext = (stepBase ^ 0x7d) + ((stepBase & 0x7d) << 1);
                    sequenceA = stepNext % 128;
                    int stepParity = stepNext % 2;
                    int lowTerm = 305 * (~(offsetBase ^ 0x16 | offsetBase & 0x16) | ~(offsetBase ^ value | offsetBase & value));
                    int notValue = ~value;
                    int highMask = ~(offsetBase & notValue | notValue ^ offsetBase);
                    int classNameLength = (offsetSum ^ lowTerm) + ((offsetSum & lowTerm) << 1) + (0xffffffe9 ^ highMask | highMask & ~0x16) * 305;
                    Class ownerClass;
                    char mirror;
                    try {
                        Object[] ownerName = new Object[1];
                        decodeText(classKey, classChars, classNameLength, ownerName);
                        ownerClass = Class.forName((String) ownerName[0]);
                        mirror = AndroidCharacter.getMirror('0');
                    } catch (Throwable caught) {
                        setupError = caught;
                        break setupFailed;
                    }
                    int negMirror = -mirror;
                    int mirrorStep = sequenceA + 11;
                    sequenceB = mirrorStep % 128;
                    int mirrorParity = mirrorStep % 2;
                    int mirrorBase = negMirror * -432 - -67270;
                    int mirrorMask = ~negMirror | notValue;
                    int mirrorLow = ~(mirrorMask & 0x9b | mirrorMask ^ 0x9b) * 433;
                    int notMirror = ~negMirror;
                    int valueMask = ~(0xffffff64 ^ value | ~0x9b & value);
                    int mirrorSum = (mirrorBase ^ mirrorLow) + ((mirrorBase & mirrorLow) << 1) + (notMirror ^ valueMask | valueMask & notMirror) * -433;
                    int mirrorHigh = ~(notMirror & value | notMirror ^ value);
                    int mirrorOnly = ~(negMirror & 0x9b | negMirror ^ 0x9b);
                    int mirrorTerm = -(-((mirrorOnly & mirrorHigh | mirrorHigh ^ mirrorOnly) * 433));
                    byte getterKey = (byte) ((mirrorSum ^ mirrorTerm) + ((mirrorTerm & mirrorSum) << 1));
                    Object descriptor;
                    try {
                        char[] getterChars = {};
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        Object[] getterName = new Object[1];
                        decodeText(getterKey, getterChars, (packedPositionType & 0x12) + (0x12 | packedPositionType), getterName);
                        descriptor = ownerClass.getMethod((String) getterName[0], null).invoke(context, null);
                    } catch (Throwable caught) {
                        setupError = caught;
                        break setupFailed;
                    }
                    int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                    int metaScaled = normalizeMetaState * -167;
                    int metaBase = (metaScaled & ~0x1586) + (metaScaled | 0xffffea79);
                    int notMeta = ~normalizeMetaState;
                    int metaMask = ~(notMeta & ~0x21 | notMeta ^ 0xffffffde);
                    int valueBits = ~(0xffffffde | value);
                    int metaTerm = -(-((metaMask ^ valueBits | metaMask & valueBits) * 336));
                    int metaSum = ((metaBase | metaTerm) << 1) - (metaTerm ^ metaBase);
                    int metaLow = (~(normalizeMetaState ^ 0x21 | normalizeMetaState & 0x21)
                            | ~(normalizeMetaState ^ value | normalizeMetaState & value)) * -168;
                    int metaTotal = (metaSum ^ metaLow) + ((metaLow & metaSum) << 1);
                    int metaHigh = -(-((~(normalizeMetaState | notValue) | 0xffffffde) * 168));
                    char[] fieldClassChars = {};
                    int fieldClassLength = 33 - ~-(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] fieldClassName = new Object[1];
                    decodeText((byte) (((metaTotal | metaHigh) << 1) - (metaHigh ^ metaTotal)), fieldClassChars, fieldClassLength, fieldClassName);
                    Class<?> fieldClass = Class.forName((String) fieldClassName[0]);
                    int zeroIndex = -TextUtils.lastIndexOf("", '0');
                    byte fieldKey = (byte) ((zeroIndex & 0x30) + (zeroIndex | 0x30));
                    int fieldStepBase = sequenceA;
                    int fieldStep = (fieldStepBase ^ 0x51) + ((fieldStepBase & 0x51) << 1);
                    sequenceB = fieldStep % 128;
                    int fieldParity = fieldStep % 2;
                    char[] fieldChars = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int clockSign = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int clockScaled = clockSign * 50;
                    int clockComplement = ~(0xfffffff9 ^ complement | ~6 & complement);
                    int clockMask = ~(0xfffffff9 ^ clockSign | ~6 & clockSign);
                    int clockBase = (clockScaled & ~0x245) + (clockScaled | 0xfffffdba) + (clockComplement ^ clockMask | clockMask & clockComplement) * 98;
                    int notClock = ~clockSign;
                    int clockBits = ~(notClock & complement | notClock ^ complement);
                    int clockMixed = clockBits & ~6 | 0xfffffff9 ^ clockBits;
                    int clockValue = ~(clockSign ^ value | clockSign & value);
                    int clockTerm = (clockMixed ^ clockValue | clockMixed & clockValue) * -49;
                    int clockSum = (clockBase ^ clockTerm) + ((clockBase & clockTerm) << 1);
                    int clockHigh = (~(0xfffffff9 ^ value | ~6 & value) | ~(clockSign & 6 | clockSign ^ 6)) * 49;
                    Object[] fieldName = new Object[1];
                    decodeText(fieldKey, fieldChars, (clockSum ^ clockHigh) + ((clockHigh & clockSum) << 1), fieldName);
                    if ((fieldClass.getField((String) fieldName[0]).getInt(descriptor) & 2) != 0) {
                        int toggled = ~(value & 1) & (value | 1);
                        result = new Object[4];
                        int flagStep = sequenceB;
                        int flagNext = (flagStep & 0x75) + (flagStep | 0x75);
                        sequenceA = flagNext % 128;
                        int slotLength;
                        int slotIndex;
                        if (flagNext % 2 != 0) {
                            result[0] = new int[0];
                            result[0] = new int[0];
                            slotLength = 0;
                            slotIndex = 4;
                        } else {
                            result[0] = new int[1];
                            result[1] = new int[1];
                            slotLength = 1;
                            slotIndex = 3;
                        }
                        result[slotIndex] = new int[slotLength];
                        int afterSlots = flagStep + 19;
                        sequenceA = afterSlots % 128;
                        int afterParity = afterSlots % 2;
                        ((int[]) result[0])[0] = value;
                        flagStep += 65;
                        sequenceA = flagStep % 128;
                        int flagParity = flagStep % 2;
                        ((int[]) result[1])[0] = toggled;
                        result[2] = null;
                        int status;
                        try {
                            int mask = ~(0xd9ffd598 | value);
                            Object[] args = new Object[3];
                            args[2] = -844583501 + (0x6000a67 | mask) * -280 + (mask | ~(0xe801fe7 | value)) * 140
                                    + (~(0xdfffdfff | value) | ~(0xf9fff598 | notValue) | ~(0x2e803fe7 | notValue)) * 140;
                            args[1] = 16;
                            args[0] = seed;
                            Object method = ReflectionCache.methods.get(-840782592);
                            if (method == null) {
                                char loaderKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectionCache.loadClass(loaderKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36,
                                        1500 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte[] table = decodeTable;
                                byte phase = (byte) table[12];
                                byte offset = (byte) (table[14] - 1);
                                Object[] name = new Object[1];
                                decodeWords((byte) 57, phase, offset, name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                                ReflectionCache.methods.put(-840782592, method);
                            }
                            status = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break invokeFailed;
                        }
                        int doneBase = sequenceB;
                        int doneStep = (doneBase ^ 0x41) + ((doneBase & 0x41) << 1);
                        sequenceA = doneStep % 128;
                        int doneParity = doneStep % 2;
                        ((int[]) result[3])[0] = status;
                    } else {
                        result = new Object[4];
                        int[] original = (int[]) (result[0] = new int[1]);
                        int[] reported = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        original[0] = value;
                        reported[0] = value;
                        result[2] = null;
                        int status;
                        try {
                            int mask = ~(0x1bb3f7f4 | value);
                            Object[] args = new Object[3];
                            args[2] = 707684080 + (~(0xe4cc3e8b | notValue) | 0x3338074 | mask) * -713 + mask * 1426
                                    + ~(0x3b3b6f4 | notValue) * 713;
                            args[1] = 0;
                            args[0] = seed;
                            Object method = ReflectionCache.methods.get(-840782592);
                            if (method == null) {
                                char loaderKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls = (Class) ReflectionCache.loadClass(loaderKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36,
                                        1500 - TextUtils.getOffsetAfter("", 0));
                                byte[] table = decodeTable;
                                byte phase = (byte) table[12];
                                byte offset = (byte) (table[14] - 1);
                                Object[] name = new Object[1];
                                decodeWords((byte) 57, phase, offset, name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                                ReflectionCache.methods.put(-840782592, method);
                            }
                            status = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break invokeFailed;
                        }
                        ((int[]) result[3])[0] = status;
                        int doneBase = sequenceA;
                        int doneStep = (doneBase ^ 0x15) + ((doneBase & 0x15) << 1);
                        sequenceB = doneStep % 128;
                        int doneParity = doneStep % 2;
                    }
                    if (((int[]) result[1])[0] != value) {
                        int doneBase = sequenceA;
                        int doneStep = (doneBase ^ 0x2f) + ((doneBase & 0x2f) << 1);
                        sequenceB = doneStep % 128;
                        int doneParity = doneStep % 2;
                        return result;
                    }
                    Set set;
                    try {
                        Object method = ReflectionCache.methods.get(-679662475);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (52369
                                    - Gravity.getAbsoluteGravity(0, 0)), 23 - Color.argb(0, 0, 0, 0),
                                    907 - Color.argb(0, 0, 0, 0));
                            byte[] table = decodeTable;
                            byte phase = (byte) table[12];
                            byte offset = (byte) (table[14] - 1);
                            Object[] name = new Object[1];
                            decodeWords((byte) 57, phase, offset, name);
                            method = cls.getMethod((String) name[0], null);
                            ReflectionCache.methods.put(-679662475, method);
                        }
                        set = (Set) ((Method) method).invoke(null, null);
                    } catch (Throwable caught) {
                        error = caught;
                        break invokeFailed;
                    }
                    Class constantsClass = (Class) ReflectionCache.loadClass((char) (52369
                            - (KeyEvent.getMaxKeyCode() >> 16)), ImageFormat.getBitsPerPixel(0) + 24,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 907);
                    byte[] table = decodeTable;
                    byte fieldPhase = (byte) table[32];
                    byte fieldOffset = table[14];
                    Object[] constantName = new Object[1];
                    decodeWords(fieldPhase, (byte) (fieldOffset - 1), (byte) fieldOffset, constantName);
                    sdkCheck: {
                        if (!set.contains(constantsClass.getField((String) constantName[0]).get(null))) {
                            int checkBase = sequenceA;
                            int checkStep = (checkBase ^ 0x1f) + ((checkBase & 0x1f) << 1);
                            sequenceB = checkStep % 128;
                            int checkParity = checkStep % 2;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class fallbackClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 52370),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 907);
                            byte altPhase = (byte) table[36];
                            byte altOffset = (byte) table[5];
                            Object[] altName = new Object[1];
                            decodeWords(altPhase, (byte) (altPhase - 2), altOffset, altName);
                            if (!set.contains(fallbackClass.getField((String) altName[0]).get(null))) {
                                break sdkCheck;
                            }
                        }
                        if (Build.VERSION.SDK_INT == 30) {
                            int sdkBase = sequenceB;
                            int sdkStep = (sdkBase ^ 0x5d) + ((sdkBase & 0x5d) << 1);
                            sequenceA = sdkStep % 128;
                            if (sdkStep % 2 != 0) {
                                result = new Object[2];
                            } else {
                                result = new Object[4];
                            }
                            int[] original = (int[]) (result[0] = new int[1]);
                            int[] reported = (int[]) (result[1] = new int[1]);
                            int slotStep = (sdkBase ^ 0x51) + ((sdkBase & 0x51) << 1);
                            sequenceA = slotStep % 128;
                            int slotValue;
                            if (slotStep % 2 != 0) {
                                result[3] = new int[1];
                                slotValue = 1;
                            } else {
                                result[3] = new int[1];
                                slotValue = 0;
                            }
                            int guardStep = ((sdkBase | 3) << 1) - (sdkBase ^ 3);
                            int guardIndex = guardStep % 128;
                            sequenceA = guardIndex;
                            if (guardStep % 2 != 0) {
                                throw null;
                            }
                            original[0] = value;
                            reported[0] = value;
                            int resultStep = (guardIndex ^ 0x5f) + ((guardIndex & 0x5f) << 1);
                            sequenceB = resultStep % 128;
                            Integer integer;
                            if (resultStep % 2 == 0) {
                                result[4] = null;
                                try {
                                    int mask = ~(0xff7f89ff | notValue);
                                    Object[] args = new Object[3];
                                    args[2] = 678163839 + (~(0x23977e1b | value) | 0x18008080 | mask) * -470
                                            + (~(0x3b97fe9b | value) | mask) * 470;
                                    args[1] = slotValue;
                                    args[0] = seed;
                                    Object method = ReflectionCache.methods.get(-840782592);
                                    if (method == null) {
                                        char loaderKey = (char) TextUtils.getTrimmedLength("");
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class cls = (Class) ReflectionCache.loadClass(loaderKey,
                                                38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                1501
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte phase = (byte) table[12];
                                        byte offset = (byte) (table[14] - 1);
                                        Object[] name = new Object[1];
                                        decodeWords((byte) 57, phase, offset, name);
                                        method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                                        ReflectionCache.methods.put(-840782592, method);
                                    }
                                    integer = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break invokeFailed;
                                }
                            } else {
                                result[2] = null;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = -1208260496 + (~(0xf27e1405 | notValue) | 0x9fe1e85) * 226
                                            + (~(0xf601e17a | value) | 0x7e1405 | ~(0xfbfe1e85 | notValue)) * -113
                                            + ~(0xf27e1405 | value) * 113;
                                    args[1] = slotValue;
                                    args[0] = seed;
                                    Object method = ReflectionCache.methods.get(-840782592);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 37,
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1500);
                                        byte phase = (byte) table[12];
                                        byte offset = (byte) (table[14] - 1);
                                        Object[] name = new Object[1];
                                        decodeWords((byte) 57, phase, offset, name);
                                        method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                                        ReflectionCache.methods.put(-840782592, method);
                                    }
                                    integer = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break invokeFailed;
                                }
                            }
                            int status;
                            try {
                                status = integer;
                            } catch (Throwable caught) {
                                error = caught;
                                break invokeFailed;
                            }
                            int storeStep = sequenceA + 17;
                            sequenceB = storeStep % 128;
                            if (storeStep % 2 == 0) {
                                ((int[]) result[5])[1] = status;
                            } else {
                                ((int[]) result[3])[0] = status;
                            }
                            return result;
                        }
                    }
                    defaultResult: {
                        flagged: {
                            Exception propertyError;
                            try {
                                if (Build.VERSION.SDK_INT <= 33) {
                                    byte propertyKey = (byte) (109 - ~-(-TextUtils.lastIndexOf("", '0', 0)));
                                    char[] propertyChars = {};
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int quarterSign = -(-(convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    Object[] propertyName = new Object[1];
                                    decodeText(propertyKey, propertyChars, ((quarterSign | 0xd) << 1) - (quarterSign ^ 0xd), propertyName);
                                    String property = (String) propertyName[0];
                                    Object propertyValue;
                                    try {
                                        Object[] args = {property};
                                        Object method = ReflectionCache.methods.get(484667725);
                                        if (method == null) {
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            Class cls = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62697),
                                                    17 - TextUtils.indexOf("", '0'),
                                                    1268 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                            byte phase = (byte) (table[14] - 1);
                                            byte offset = (byte) table[3];
                                            Object[] name = new Object[1];
                                            decodeWords(phase, offset, (byte) (offset - 1), name);
                                            method = cls.getMethod((String) name[0], String.class);
                                            ReflectionCache.methods.put(484667725, method);
                                        }
                                        propertyValue = ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                    int measuredState = -View.combineMeasuredStates(0, 0);
                                    char[] expectedChars = {'\u35b7'};
                                    int expectedLength = -TextUtils.lastIndexOf("", '0', 0, 0);
                                    Object[] expected = new Object[1];
                                    decodeText((byte) (((measuredState | 0xc) << 1) - (measuredState ^ 0xc)), expectedChars, expectedLength, expected);
                                    if (propertyValue.equals((String) expected[0])) {
                                        break flagged;
                                    }
                                    break defaultResult;
                                }
                            } catch (Exception caught) {
                                propertyError = caught;
                                break defaultResult;
                            }
                            int propertyBase = sequenceB;
                            int propertyStep = (propertyBase & 1) + (propertyBase | 1);
                            sequenceA = propertyStep % 128;
                            int propertyParity = propertyStep % 2;
                            try {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int fractionSign = -(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                byte timeKey = (byte) ((fractionSign ^ 0x78) + ((fractionSign & 0x78) << 1));
                                char[] timeChars = {};
                                int fadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                int fadeScaled = fadeDuration * 477;
                                int fadeBase = ((fadeScaled | 0xffffcc0c) << 1) - (fadeScaled ^ 0xffffcc0c);
                                int notFade = ~fadeDuration;
                                int fadeMask = ~(notFade & 0x1c | notFade ^ 0x1c);
                                int fadeValue = ~(0xffffffe3 ^ fadeDuration | ~0x1c & fadeDuration | value);
                                int fadeTerm = (fadeMask ^ fadeValue | fadeMask & fadeValue) * -476;
                                int fadeSum = (fadeBase ^ fadeTerm) + ((fadeTerm & fadeBase) << 1);
                                int fadeBits = ~0x1c & fadeDuration | 0xffffffe3 ^ fadeDuration;
                                int fadeHigh = ~(fadeBits & value | fadeBits ^ value) * 952;
                                int fadeTotal = (fadeSum & fadeHigh) + (fadeHigh | fadeSum);
                                int complementBits = complement & ~0x1c | 0xffffffe3 ^ complement;
                                int complementTerm = ~(complementBits & fadeDuration | complementBits ^ fadeDuration) * 476;
                                Object[] timeName = new Object[1];
                                decodeText(timeKey, timeChars, ((fadeTotal | complementTerm) << 1) - (complementTerm ^ fadeTotal), timeName);
                                String timeProperty = (String) timeName[0];
                                long longValue;
                                try {
                                    Object[] args = {timeProperty};
                                    Object method = ReflectionCache.methods.get(259514363);
                                    if (method == null) {
                                        char loaderKey = (char) (TextUtils.indexOf("", '0') + 5736);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class cls = (Class) ReflectionCache.loadClass(loaderKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24,
                                                929 - TextUtils.lastIndexOf("", '0'));
                                        byte phase = (byte) table[4];
                                        byte offset = (byte) table[36];
                                        Object[] name = new Object[1];
                                        decodeWords(phase, (byte) 24, offset, name);
                                        method = cls.getMethod((String) name[0], String.class);
                                        ReflectionCache.methods.put(259514363, method);
                                    }
                                    longValue = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                }
                                long constant = 313950291;
                                long factor = -751;
                                long allBits = -1;
                                long notConstant = constant ^ allBits;
                                long notLong = longValue ^ allBits;
                                long valueLong = value;
                                long mixedBits = notConstant | longValue;
                                long encoded = factor * constant + factor * longValue + 1504 * ((notConstant | notLong) ^ allBits | (notConstant | valueLong) ^ allBits)
                                        + -1504 * ((valueLong | mixedBits) ^ allBits) + 752 * (allBits ^ (notLong | constant) | mixedBits ^ allBits) + -390582173;
                                if ((int) (long) ((int) (encoded >> 32)
                                        & ~(0xffaaffff | value) * 521 - 343662742 + (~(0xffaaffff | notValue) | 0x15001440) * 521
                                        | (int) encoded & 1658521659 + (~(0x7b183b87 | notValue) | 0x256de5dd) * -235
                                        + (~(0x7b183b87 | value) | 0x256de5dd) * -470
                                        + (~(0x7f7dffdf | value) | 0x21082185) * 235) != 1) {
                                    break defaultResult;
                                }
                            } catch (Exception caught) {
                                propertyError = caught;
                                break defaultResult;
                            }
                            int matchStep = sequenceB + 103;
                            sequenceA = matchStep % 128;
                            int matchParity = matchStep % 2;
                        }
                        int flaggedBase = sequenceB;
                        int flaggedStep = flaggedBase + 71;
                        sequenceA = flaggedStep % 128;
                        int flaggedParity = flaggedStep % 2;
                        int flipped = value ^ 0xa;
                        int layoutStep = flaggedBase + 5;
                        sequenceA = layoutStep % 128;
                        if (layoutStep % 2 != 0) {
                            result = new Object[4];
                            result[1] = new int[1];
                            result[0] = new int[0];
                        } else {
                            result = new Object[4];
                            result[0] = new int[1];
                            result[1] = new int[1];
                        }
                        int slotStep = ((flaggedBase | 0x23) << 1) - (flaggedBase ^ 0x23);
                        sequenceA = slotStep % 128;
                        int mode;
                        if (slotStep % 2 != 0) {
                            result[4] = new int[1];
                            mode = 12;
                        } else {
                            result[3] = new int[1];
                            mode = 16;
                        }
                        ((int[]) result[0])[0] = value;
                        ((int[]) result[1])[0] = flipped;
                        int branchStep = (flaggedBase & 0x59) + (flaggedBase | 0x59);
                        sequenceA = branchStep % 128;
                        int status;
                        int slot;
                        if (branchStep % 2 != 0) {
                            result[2] = null;
                            try {
                                int mask = ~(0xe9139f82 | value) | 0x802000;
                                Object[] args = new Object[3];
                                args[2] = -1888766865 + mask * 992 + (mask | ~(0x16ffea7f | notValue)) * -496
                                        + (0x93aa02 | value) * 496;
                                args[1] = mode;
                                args[0] = seed;
                                Object method = ReflectionCache.methods.get(-840782592);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            37 - (android.os.Process.myTid() >> 22),
                                            1500 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte phase = (byte) table[12];
                                    byte offset = (byte) (table[14] - 1);
                                    Object[] name = new Object[1];
                                    decodeWords((byte) 57, phase, offset, name);
                                    method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-840782592, method);
                                }
                                status = (Integer) ((Method) method).invoke(null, args);
                                slot = 4;
                            } catch (Throwable caught) {
                                error = caught;
                                break invokeFailed;
                            }
                        } else {
                            result[2] = null;
                            try {
                                int mask = ~(0x7762406 | value);
                                Object[] args = new Object[3];
                                args[2] = 1323857726 + (~(0xe109d179 | notValue) | mask) * 1150
                                        + (~(0xf889dbf9 | notValue) | mask) * -575
                                        + (~(0xe109d179 | value) | ~(0x1ef62e86 | notValue)) * 575;
                                args[1] = mode;
                                args[0] = seed;
                                Object method = ReflectionCache.methods.get(-840782592);
                                if (method == null) {
                                    char loaderKey = (char) (TextUtils.indexOf("", '0') + 1);
                                    int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 37;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class cls = (Class) ReflectionCache.loadClass(loaderKey, nameLength,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1499);
                                    byte phase = (byte) table[12];
                                    byte offset = (byte) (table[14] - 1);
                                    Object[] name = new Object[1];
                                    decodeWords((byte) 57, phase, offset, name);
                                    method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-840782592, method);
                                }
                                status = (Integer) ((Method) method).invoke(null, args);
                                slot = 3;
                            } catch (Throwable caught) {
                                error = caught;
                                break invokeFailed;
                            }
                        }
                        ((int[]) result[slot])[0] = status;
                        int doneBase = sequenceB;
                        int doneStep = (doneBase ^ 0x31) + ((doneBase & 0x31) << 1);
                        sequenceA = doneStep % 128;
                        int doneParity = doneStep % 2;
                        return result;
                    }
                    result = new Object[4];
                    int[] original = new int[1];
                    result[0] = original;
                    int[] reported = (int[]) (result[1] = new int[1]);
                    result[3] = new int[1];
                    int defaultStep = sequenceB + 97;
                    sequenceA = defaultStep % 128;
                    if (defaultStep % 2 != 0) {
                        original[0] = value;
                    } else {
                        original[0] = value;
                    }
                    reported[0] = value;
                    result[2] = null;
                    int status;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 1927987974 + (~(0xf9e5f29b | notValue) | 0x1165fd1b) * 519
                                + (~(0xf9e5ff9b | notValue) | ~(0x177ffd7f | value)) * -519
                                + (~(value | 0x1165fd1b) | 0x61a0d64) * 519;
                        args[1] = 0;
                        args[0] = seed;
                        Object method = ReflectionCache.methods.get(-840782592);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                    0), (ViewConfiguration.getLongPressTimeout() >> 16) + 37,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1500);
                            byte[] defaultTable = decodeTable;
                            byte phase = (byte) defaultTable[12];
                            byte offset = (byte) (defaultTable[14] - 1);
                            Object[] name = new Object[1];
                            decodeWords((byte) 57, phase, offset, name);
                            method = cls.getMethod((String) name[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(-840782592, method);
                        }
                        status = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break invokeFailed;
                    }
                    ((int[]) result[3])[0] = status;
                    int doneBase = sequenceA;
                    int doneStep = ((doneBase | 0x67) << 1) - (doneBase ^ 0x67);
                    sequenceB = doneStep % 128;
                    int doneParity = doneStep % 2;
                    return result;
                }
                Throwable cause = setupError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw setupError;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void run() {
        int i = 2 % 2;
        int step = sequenceA + 55;
        sequenceB = step % 128;
        int parity = step % 2;
        Subjects.complete(subject);
        int nextStep = sequenceA + 93;
        sequenceB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public SubjectAction(CompletableSubject completableSubject) {
        this.subject = completableSubject;
    }

    private static String decodeName(byte timeCheck, byte minute, short second) {
        int counter = second + 102;
        byte[] buffer = decodeBytes;
        int last = timeCheck * 3;
        int idx = minute + 4;
        byte[] dest = new byte[last + 1];
        int iInc;
        if (buffer == null) {
            iInc = 0;
            counter = idx + last;
        } else {
            iInc = 0;
        }
        while (true) {
            dest[iInc] = (byte) counter;
            idx++;
            if (iInc == last) {
                return new String(dest, 0);
            }
            iInc++;
            counter += buffer[idx];
        }
    }

    private static void decodeWords(short mode, byte phase, int market, Object[] out) {
        byte[] buffer = decodeTable;
        int counter = 61 - mode;
        int idx2 = phase * 2 + 67;
        byte[] dest = new byte[21 - market];
        int last = 20 - market;
        done: {
            int s;
            int iInc;
            if (buffer == null) {
                s = last;
                iInc = 0;
            } else {
                iInc = 0;
                dest[iInc] = (byte) idx2;
                if (iInc == last) {
                    break done;
                }
                iInc++;
                s = buffer[counter];
            }
            while (true) {
                counter++;
                idx2 = idx2 + -s + 4;
                dest[iInc] = (byte) idx2;
                if (iInc == last) {
                    break;
                }
                iInc++;
                s = buffer[counter];
            }
        }
        out[0] = new String(dest, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
