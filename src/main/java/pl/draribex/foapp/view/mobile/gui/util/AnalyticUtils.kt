/*
 * Turns video dimensions and bitrate into display strings, returning null for zero or negative
 * input, e.g. 1920, 1080 gives "1920x1080".
 */
package pl.draribex.foapp.view.mobile.gui.util

object AnalyticUtils {
    fun getResolutionString(width: Int, height: Int): String? {
        return if (width > 0 && height > 0) "${width}x$height" else null
    }

    fun getStreamQuality(bitrate: Int): String? {
        return when {
            bitrate > 0 -> {
                // Divides by one million, so a bitrate in bits per second gives Mbps. For example,
                // 2500000 gives "2.50 Mbps", and String.format uses the default locale's decimal
                // separator.
                String.format("%.2f Mbps", (bitrate / 1000000f))
            }
            else -> {
                null
            }
        }
    }
}
