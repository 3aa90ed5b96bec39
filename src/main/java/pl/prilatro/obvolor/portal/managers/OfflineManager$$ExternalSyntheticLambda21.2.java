package pl.prilatro.obvolor.portal.managers;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.functions.Consumer;
import java.lang.reflect.Method;

import runtime.Counter;
import runtime.MethodCache;

public final class OfflineManager$$ExternalSyntheticLambda21 implements Consumer {
    private static final byte[] EMPTY_BYTES = {};
    private static int stateA;
    private static int stateAlt;
    private static char[] encodedChars;
    private static long encodedSalt;

    // Decodes count characters of encodedChars, starting at offset, into result[0].
    private static void decodeString(int count, int offset, char salt, Object[] result) {
        try {
            int zero = 2 % 2;
            Counter counter = new Counter();
            long[] values = new long[count];
            counter.index = 0;
            Throwable failure;
            while (true) {
                if (counter.index >= count) {
                    char[] chars = new char[count];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= count) {
                            result[0] = new String(chars);
                            return;
                        }
                        int nextState = stateAlt + 63;
                        stateA = nextState % 128;
                        if (nextState % 2 != 0) {
                            chars[counter.index] = (char) (int) values[counter.index];
                            try {
                                Object[] args = {counter, counter};
                                Object method = MethodCache.methods.get(-2021835440);
                                if (method == null) {
                                    char classKey = (char) (26585 - (ViewConfiguration.getTouchSlop() >> 8));
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) MethodCache.findClass(classKey,
                                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27,
                                            1089 - TextUtils.lastIndexOf("", '0'));
                                    byte b = (byte) (EMPTY_BYTES[3] - 1);
                                    byte b1 = (byte) b;
                                    method = type.getMethod(decodeBytes(b, b1, (byte) b1), Object.class, Object.class);
                                    MethodCache.methods.put(-2021835440, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            throw null;
                        }
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = MethodCache.methods.get(-2021835440);
                            if (method == null) {
                                Class type = (Class) MethodCache.findClass((char) (26584
                                        - TextUtils.indexOf("", '0', 0, 0)),
                                        27 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1090);
                                byte b = (byte) (EMPTY_BYTES[3] - 1);
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeBytes(b, b1, (byte) b1), Object.class, Object.class);
                                MethodCache.methods.put(-2021835440, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int nextState = stateA + 89;
                stateAlt = nextState % 128;
                int parity = nextState % 2;
                int index = counter.index;
                char encodedChar = encodedChars[offset + counter.index];
                long first;
                try {
                    Object[] args = {(int) encodedChar};
                    Object method = MethodCache.methods.get(-1703895488);
                    if (method == null) {
                        char classKey = (char) (32771 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) MethodCache.findClass(classKey, classIndex,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 233)).getMethod("", int.class);
                        MethodCache.methods.put(-1703895488, method);
                    }
                    first = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long position = counter.index;
                long salt2 = encodedSalt;
                long result2;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) salt;
                    args[2] = salt2;
                    args[1] = position;
                    args[0] = first;
                    Object method = MethodCache.methods.get(-542530367);
                    if (method == null) {
                        method = ((Class) MethodCache.findClass((char) (-16777216
                                - Color.rgb(0, 0, 0)), 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                56 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(-542530367, method);
                    }
                    result2 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                values[index] = result2;
                try {
                    Object[] args = {counter, counter};
                    Object method = MethodCache.methods.get(-2021835440);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) MethodCache.findClass((char) ((elapsedCpuTime
                                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26584), MotionEvent.axisFromString("") + 28,
                                1090 - ExpandableListView.getPackedPositionType(0L));
                        byte b = (byte) (EMPTY_BYTES[3] - 1);
                        byte b1 = (byte) b;
                        method = type.getMethod(decodeBytes(b, b1, (byte) b1), Object.class, Object.class);
                        MethodCache.methods.put(-2021835440, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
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
}
