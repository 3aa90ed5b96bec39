/*
 * Logs the text to the crash reporting log, then shows a toast unless the context is an activity
 * that is finishing. A context that is not an activity always gets the toast.
 */
package pl.prilatro.obvolor.portal.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils

object Go3Toast {
    @JvmStatic
    fun show(context: Context, text: String, duration: Int) {
        CrashlyticsUtils.log(Log.INFO, "Go3Toast", "text to show in toast = $text")

        val activity = context as? Activity

        if (activity == null || activity.isFinishing.not()) {
            Toast.makeText(
                context,
                text,
                duration
            ).show()
        }
    }
}
