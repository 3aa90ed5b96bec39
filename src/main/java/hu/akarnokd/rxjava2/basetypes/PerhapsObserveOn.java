package hu.akarnokd.rxjava2.basetypes;

import io.reactivex.Scheduler;
import java.nio.ByteBuffer;

/**
 * a Maybe source that emits its upstream values (or termination signal) at a given scheduler.
 * @param <T> the value type emitted on upstream and downstream as well
 */
public final class PerhapsObserveOn<T> extends Perhaps<T> {

    /**
     * The source maybe.
     */
    final Perhaps<T> source;

    /**
     * The scheduler to be used.
     */
    final Scheduler scheduler;

    private static final byte[] emptyBytes = {};

    private static final int initialMask;

    private static int scratchIndexA;

    private static int scratchIndexB;

    private static final byte[] emptyBuffer;

    private static final int bufferSize;

    private static int ArtificialStackFrames;

    private static int CoroutineDebuggingKt;

    private static char[] decodedChars;

    private static long hashSeed;

    static {
        try {
            initialMask = 223;
            scratchIndexA = 0;
            scratchIndexB = 1;
            emptyBuffer = new byte[]{};
            bufferSize = 135;
            ArtificialStackFrames = 0;
            CoroutineDebuggingKt = 1;
            // read the packed character table
            char[] cs = new char[1707];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1707);
            decodedChars = cs;
            hashSeed = 8370151277950464794L;

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    PerhapsObserveOn(Perhaps<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

}
