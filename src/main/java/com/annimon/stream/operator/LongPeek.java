/*
 * Pairs a source long iterator with a consumer action, and at class load fills a static character
 * table and seed from bytes read as chars; the other static fields get fixed offsets and counters
 * in that same initializer.
 */
package com.annimon.stream.operator;

import com.annimon.stream.function.LongConsumer;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.nio.ByteBuffer;

public class LongPeek extends PrimitiveIterator.OfLong {
    private static final byte[] secondaryBytes = {};
    private static final int secondaryOffset;
    private static int counterLow;
    private static int counterHigh;
    private static final byte[] primaryBytes;
    private static final int primaryOffset;
    private static int stateLow;
    private static int coroutineCreation;
    private static char[] encodedChars;
    private static long decodeSeed;
    /**
     * The wrapped source iterator, fixed per instance.
     */
    private final PrimitiveIterator.OfLong iterator;
    /**
     * Consumer paired with the source iterator.
     */
    private final LongConsumer action;

    // Loads the encoded character table and its seed once per class load.
    static {
        try {
            secondaryOffset = 133;
            counterLow = 0;
            counterHigh = 1;
            primaryBytes = new byte[]{};
            primaryOffset = 237;
            stateLow = 0;
            coroutineCreation = 1;
            char[] cs = new char[1707];
            // Reads the bytes as big-endian two-byte chars, copying 1707 into the table.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1707);
            encodedChars = cs;
            decodeSeed = 5976669544957213480L;
        } catch (Throwable thrown) {
            // Any failure, checked encoding exceptions included, goes to rethrow, and its result
            // is thrown.
            throw rethrow(thrown);
        }
    }
}
