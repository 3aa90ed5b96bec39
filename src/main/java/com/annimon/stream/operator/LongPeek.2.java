/*
 * Wraps a primitive long iterator so that each element taken from it is first handed to a consumer
 * and then returned unchanged. hasNext only delegates, so the consumer runs once per nextLong call
 * and never on a hasNext check. Both iterator methods also update static counters kept in the
 * range 0 to 127. A private static helper builds a String from a slice of a static char table. It
 * runs each char through methods loaded by reflection, cached in ReflectionCache.methodCache, and
 * writes the String into the caller's array.
 */
package com.annimon.stream.operator;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.annimon.stream.function.LongConsumer;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.lang.reflect.Method;

import support.ReflectionCache;
import support.IndexHolder;

/**
 * Elements pass through in source order; the consumer sees a value only when it is actually pulled
 * with nextLong.
 */
public class LongPeek extends PrimitiveIterator.OfLong {

    /**
     * These four counters are only ever assigned a value taken modulo 128 of a non-negative sum,
     * so starting from zero they stay within 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeCursor;
    private static int iterCounter;
    private static int iterCursor;
    /**
     * The table read by decodeChars, indexed from the caller's offset.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the per-char mixing method.
     */
    private static long decodeKey;
    private final PrimitiveIterator.OfLong iterator;
    private final LongConsumer action;

    /**
     * Neither argument is checked; a null shows up on the first hasNext or nextLong call.
     */
    public LongPeek(PrimitiveIterator.OfLong iterator, LongConsumer action) {
        this.iterator = iterator;
        this.action = action;
    }

    @Override
    public boolean hasNext() {
        int unused = 2 % 2;
        int step = iterCounter + 41;
        iterCursor = step % 128;
        int parity = step % 2;
        // No call to action here, so repeated hasNext checks never reach the consumer.
        boolean hasNext = iterator.hasNext();
        int nextStep = iterCounter + 107;
        iterCursor = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 87 / 0;
        }
        return hasNext;
    }

    @Override
    public long nextLong() {
        int unused = 2 % 2;
        int step = iterCounter + 121;
        iterCursor = step % 128;
        int parity = step % 2;
        // If the source throws, for example when it is exhausted, action is not reached for that
        // call.
        long nextLong = iterator.nextLong();
        // The consumer runs before the value is returned, exactly once per successful nextLong.
        action.accept(nextLong);
        int nextStep = iterCursor + 91;
        iterCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return nextLong;
    }

    // Decodes a slice of the encoded character table into a String stored in out[0].
    private static void decodeChars(int length, int offset, char key, Object[] out) {
        // Works in two passes: the first fills one long per output char, the second narrows them
        // to chars. A length of zero skips both loops and stores a zero-length String.
        try {
            int unused = 2 % 2;
            IndexHolder position = new IndexHolder();
            long[] decoded = new long[length];
            position.index = 0;
            int step = decodeCursor + 93;
            decodeCounter = step % 128;
            int parity = step % 2;
            Throwable failure;
            while (true) {
                // All slots are filled, so the second pass starts again from index zero.
                if (position.index >= length) {
                    char[] chars = new char[length];
                    position.index = 0;
                    int charStep = decodeCounter + 91;
                    decodeCursor = charStep % 128;
                    int charParity = charStep % 2;
                    while (true) {
                        if (position.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        chars[position.index] = (char) (int) decoded[position.index];
                        try {
                            // The loop ends only when position.index reaches length, so stopping
                            // depends on this call changing the holder it is given twice.
                            Object[] args = {position, position};
                            // Each Method is looked up by its int key first and is only loaded and
                            // stored on a miss, so later calls reuse it.
                            Object method = ReflectionCache.methodCache.get(-2021835440);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass((char) (26585
                                        - KeyEvent.getDeadChar(0, 0)), 27 - Color.green(0),
                                        android.os.Process.getGidForName("") + 1091);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = loadedClass.getMethod(decode(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2021835440, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int loopStep = decodeCursor + 65;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                // The slot is captured before the reflective calls, so the result goes to the
                // index that was current when this round began.
                int slot = position.index;
                // offset plus length must stay within encodedChars; otherwise the index exception
                // goes to the outer catch.
                char encoded = encodedChars[offset + position.index];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1703895488);
                    if (method == null) {
                        char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 32772);
                        int classLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13;
                        float length0 = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1) + 233)).getMethod("A", int.class);
                        ReflectionCache.methodCache.put(-1703895488, method);
                    }
                    // The method's boxed return value is unboxed as a Long; any other type fails
                    // the cast and is passed to the outer catch.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long index = position.index;
                long keyValue = decodeKey;
                long mixed;
                try {
                    // Argument order: the looked-up value, the current index, decodeKey, then the
                    // key char widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = longValue;
                    Object method = ReflectionCache.methodCache.get(-542530367);
                    if (method == null) {
                        char classKey = (char) (android.os.Process.myPid() >> 22);
                        int classLength = TextUtils.indexOf("", '0') + 25;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55))
                                .getMethod("B", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-542530367, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[slot] = mixed;
                try {
                    Object[] args = {position, position};
                    Object method = ReflectionCache.methodCache.get(-2021835440);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char classKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26584);
                        int classLength = 27 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loadedClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1089);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = loadedClass.getMethod(decode(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-2021835440, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next char; any failure above leaves the loop with failure
                    // set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown when present to expose the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, including the ones rethrown just above, ends up here and is passed
            // to rethrow, whose result is thrown.
            throw rethrow(undeclared);
        }
    }
}
