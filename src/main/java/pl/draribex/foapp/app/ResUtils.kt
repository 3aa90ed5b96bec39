/*
 * Answers device-class and unit-conversion questions from ResProvider's resources and context, so
 * ResProvider.init must run first.
 */
package pl.draribex.foapp.app

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.TypedValue
import kotlin.math.roundToInt

/** Device-class checks and unit conversion over the app's resources (see [ResProvider]). */
object ResUtils {

    /** A large or bigger screen layout counts as a tablet. */
    @JvmStatic
    fun isTablet(): Boolean =
        ResProvider.get().configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)

    /** A TV or leanback device, or one whose UI mode is television. */
    @JvmStatic
    fun isTv(): Boolean {
        val pm = ResProvider.appContext().packageManager
        // Checked in order and stopping at the first match: leanback feature, television feature,
        // then UI mode; the mask keeps only the type bits of uiMode, dropping flags such as night
        // mode.
        return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            || pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
            || (ResProvider.get().configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Multiplies by display density and then rounds to the nearest integer, so 10 dp at density
     * 2.625 gives 26.25 and then 26.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), ResProvider.get().displayMetrics)
            .roundToInt()
}
