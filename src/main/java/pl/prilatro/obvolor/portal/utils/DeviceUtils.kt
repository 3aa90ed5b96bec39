/*
 * Reports tablet status from a boolean resource value.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.Context
import pl.prilatro.obvolor.portal.R

object DeviceUtils {
    @JvmStatic
    fun isTablet(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_large)
    }
}
