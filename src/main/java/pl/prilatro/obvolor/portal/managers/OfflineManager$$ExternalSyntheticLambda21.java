/*
 * Builds a reactive Consumer that holds an OfflineManager, and sets up static constants, counters
 * and a character table once when the class loads. Any throwable raised during that setup goes to
 * rethrow, and its result is thrown.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.functions.Consumer;
import java.nio.ByteBuffer;

public final class OfflineManager$$ExternalSyntheticLambda21 implements Consumer {
    private static final byte[] EMPTY_BYTES = {};
    private static final int FLAG_LIMIT;
    private static int stateA;
    private static int stateAlt;
    private static final byte[] EMPTY_BYTES_ALT;
    private static final int SHIFT_AMOUNT;
    private static int coroutineBoundary;
    private static int CoroutineDebuggingKt;
    private static char[] encodedChars;
    private static long encodedSalt;
    public final OfflineManager offlineManager;

    static {
        // All of the static setup sits in one try block, so a failure in any step, including the
        // character unpacking, goes through rethrow.
        try {
            FLAG_LIMIT = 126;
            stateA = 0;
            stateAlt = 1;
            EMPTY_BYTES_ALT = new byte[]{};
            SHIFT_AMOUNT = 28;
            coroutineBoundary = 0;
            CoroutineDebuggingKt = 1;
            // Unpacks the character table from its ISO-8859-1 byte form.
            char[] cs = new char[1707];
            // asCharBuffer reads two bytes per char in the buffer's default big-endian order, so
            // 1707 chars take 3414 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1707);
            encodedChars = cs;
            encodedSalt = 3231162920967286701L;
        } catch (Throwable thrown) {
            // Putting throw before the call lets the compiler treat this path as ending, so the
            // final fields need no assignment here.
            throw rethrow(thrown);
        }
    }

    /**
     * The manager is stored once in a public final field and cannot be replaced afterwards.
     */
    public OfflineManager$$ExternalSyntheticLambda21(OfflineManager offlineManager) {
        this.offlineManager = offlineManager;
    }
}
