package pl.prilatro.obvolor.portal.views

import android.os.SystemClock
import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import timber.log.Timber

/**
 * Count down timer driven by coroutines; ticks and finish are delivered on the main thread.
 */
abstract class CoroutineCountDownTimer(
    private val mMillisInFuture: Long,
    private var mCountdownInterval: Long
) : Closeable {
    /**
     * Boolean representing if the timer was cancelled
     */
    private val mCancelled = AtomicBoolean(true)

    /**
     * real time when the timer will stop
     */
    private var mStopTimeInFuture: Long = 0

    /**
     * coroutine job which is associated with [scope]
     * should be cancelable
     */
    private var timerJob: Job? = null

    /**
     * parent job for whole coroutines
     */
    private val job = SupervisorJob()

    /**
     * scope where coroutine might lunch
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Cancel the countdown.
     *
     * Do not call it from inside CountDownTimer threads
     */
    fun cancel() {
        Timber.d("cancel")
        // Set before the job is cancelled so a loop between checks stops at its next cancelled
        // test.
        mCancelled.set(true)
        timerJob?.cancel(CancellationException("CoroutineCountDownTimer#cancel"))
        timerJob = null
    }

    override fun close() {
        cancel()
        // Cancelling the parent job makes the scope unusable, so a closed timer cannot be started
        // again.
        job.cancel(CancellationException("CoroutineCountDownTimer#close"))
    }

    /**
     * Start the countdown.
     */
    fun start() {
        // Starts only from the cancelled or finished state, the cancelled one also being the
        // initial one; a second start while running is ignored.
        if (!mCancelled.getAndSet(false)) return
        Timber.d("ziemniak start 2")
        // A zero or negative duration reports finish at once on the calling thread, with no tick.
        if (mMillisInFuture <= 0) {
            // force it to finish immediately
            timerJob?.cancel()
            mCancelled.set(true)
            onFinish()
            return
        }
        // Uses elapsed realtime so wall-clock changes do not shift the end time.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        timerJob = launchTimer()
    }

    private fun launchTimer(): Job = scope.launch(Dispatchers.IO) {
        Timber.d("launchTimer")
        // Covers a cancel that arrives between launching and the coroutine starting to run.
        if (!coroutineContext.isActive || mCancelled.get()) return@launch
        yield()

        while (true) {
            val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
            if (millisLeft <= 0) {
                // Callbacks are posted to the main thread while the loop runs on IO, so the view
                // is touched only on main.
                mCancelled.set(true)
                scope.launch(Dispatchers.Main) { onFinish() }
                break
            } else {
                val t = SystemClock.elapsedRealtime()

                /* ====== adds tick ===== */
                scope.launch(Dispatchers.Main) {
                    onTick(millisLeft)
                }
                /* ====== ====== */

                /*
                 * Calculate how long we must wait until the next notification arrives,
                 * taking into account how much time was taken up
                 * executing the onTick() operations.  Note that the operations might
                 * take longer than the notification interval, resulting in onTick()
                 * being called immediately after onTick() returns.
                 */
                val delay = if (millisLeft < mCountdownInterval) {
                    // Just delay until done
                    // adds 'nanoTime overflow' protection
                    0L.coerceAtLeast(millisLeft - (SystemClock.elapsedRealtime() - t))
                } else {
                    // adds 'nanoTime overflow' protection
                    var delay2 = mCountdownInterval - (SystemClock.elapsedRealtime() - t)

                    // Account for system time jumps.
                    while (delay2 < 0) delay2 += mCountdownInterval

                    // For example a 1,000 ms interval with 30 ms spent gives a 970 ms wait.
                    delay2
                }

                delay(delay)
            }
            // Checked after each wait, so a cancel during a delay ends the loop without another
            // tick.
            if (!coroutineContext.isActive || mCancelled.get()) break
            yield()
        }
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    abstract fun onTick(millisUntilFinished: Long)

    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()
}
