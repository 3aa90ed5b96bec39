/*
 * Computes a subtitle size from the default display's height in pixels and the given percentage.
 * For example, 0.05 on a screen 1920 pixels tall gives 96.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.jvm.JvmStatic

object SubtitlesUtils {
    private var lastCounter = 0
    private var counter = 1

    @JvmStatic
    fun getDesiredSubtitlesSizeByPercentageScreenHeight(context: Context, percentage: Float): Float {
        // counter never changes, so the multiplying branch is always taken
        val next = counter + 27
        lastCounter = next % 128
        return if (next % 2 != 0) {
            getScreenHeight(context).toFloat() - percentage
        } else {
            getScreenHeight(context).toFloat() * percentage
        }
    }

    /**
     * Returns the default display's height in pixels, as reported by its display metrics.
     */
    private fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
