/*
 * Converts this Int from dp to pixels for the context's display and rounds to the nearest pixel;
 * at density 2.0, 10 becomes 20.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.toDp(context: Context): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics,
    ).roundToInt()
