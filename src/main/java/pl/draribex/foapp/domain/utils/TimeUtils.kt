package pl.draribex.foapp.domain.utils

import java.util.concurrent.TimeUnit
import kotlin.math.round

object TimeUtils {

    /**
     * Calculates rounded duration between start and end in seconds.
     * @param start time to start calculate duration (nanoseconds).
     * @param end time to finish calculate duration. The default value is now.
     * @return rounded duration between start and end in seconds.
     */
    fun getRoundedDuration(start: Long, end: Long = System.nanoTime()): Int {
        // Milliseconds are truncated first, then rounded half up: 1500 ms gives 2, 1499 ms gives
        // 1.
        return (round(TimeUnit.NANOSECONDS.toMillis(end - start).toFloat() / 1000)).toInt()
    }

}
