/*
 * Formats the span between two millisecond timestamps as mm:ss, or as HH:mm:ss once it reaches an
 * hour. Returns an empty string when either timestamp is negative, such as INVALID_DURATION_VALUE.
 */
package pl.draribex.ixdador.ui

object FastTimeFormatter {

    const val INVALID_DURATION_VALUE = -1L
    private const val TIME_FORMAT = "%02d"

    @Suppress("detekt:MagicNumber")
    fun format(startTime: Long, endTime: Long): String {

        if (startTime < 0 || endTime < 0) return ""

        val timeBuffer = StringBuilder()
        val dateInMillis = endTime - startTime
        val seconds = dateInMillis / 1000 % 60
        val minutes = dateInMillis / (1000 * 60) % 60
        val totalHours = dateInMillis / (1000 * 60 * 60)
        // Hours wrap at 24, so 25 hours prints as 01:00:00, while totalHours still selects the
        // long form.
        val hours = totalHours % 24

        // A null Locale applies no localisation to the digits.
        val formattedHours = String.format(null, TIME_FORMAT, hours)
        val formattedMinutes = String.format(null, TIME_FORMAT, minutes)
        val formattedSeconds = String.format(null, TIME_FORMAT, seconds)

        // For example, 3,725,000 ms gives 1 h 2 m 5 s, which prints as 01:02:05.
        if (totalHours > 0) {
            timeBuffer
                .append(formattedHours)
                .append(':')
                .append(formattedMinutes)
                .append(':')
                .append(formattedSeconds)
        } else {
            timeBuffer
                .append(formattedMinutes)
                .append(':')
                .append(formattedSeconds)
        }
        return timeBuffer.toString()
    }
}
