package kotlinx.coroutines.sync

import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda

// Lambda used in the tryResume logic of the mutex's cancellable continuation.
// This part holds the static tables and counters.
internal class TryResumeTokenLambda(
    @JvmField private val mutex: MutexImpl,
    @JvmField private val owner: MutexImpl.CancellableContinuationWithOwner
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    private companion object {
        private val primaryBytes: ByteArray = byteArrayOf()
        private val primaryBase: Int
        private var lowCounter: Int = 0
        private var highCounter: Int = 0
        private val secondaryBytes: ByteArray
        private val secondaryBase: Int
        private var coroutineCreation: Int = 0
        private var coroutineBoundary: Int = 0
        private var charTable: CharArray? = null
        private var charTableKey: Long = 0L

        init {
            try {
                primaryBase = 109
                lowCounter = 0
                highCounter = 1
                secondaryBytes = byteArrayOf()
                secondaryBase = 130
                coroutineCreation = 0
                coroutineBoundary = 1
                // Unpacks the character table from the string data, read as ISO-8859-1 bytes.
                val cs = CharArray(1707)
                ByteBuffer.wrap(""
                        .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(cs, 0, 1707)
                charTable = cs
                charTableKey = 2242997983146463225L
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }
}
