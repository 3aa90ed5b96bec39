/*
 * Sends diagnostics to Firebase Crashlytics: a non-fatal exception tagged with product id and
 * title when a product lacks a schedule start or end, and log lines prefixed with a one-letter
 * level.
 */
package pl.prilatro.obvolor.portal.utils.exception

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.prilatro.obvolor.portal.models.Product

object CrashlyticsUtils {
    private const val PRODUCT_ID = "product_id"
    private const val PRODUCT_TITLE = "product_title"

    @JvmStatic
    fun logPossibleEmptyScheduleDate(product: Product?) {
        // A null product is ignored; only a missing since or till is reported.
        if (product != null && (product.since == null || product.till == null)) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey(PRODUCT_ID, product.id)
                setCustomKey(PRODUCT_TITLE, product.title)
                recordException(Exception("Product since or till is null: product.since=${product.since}, product.till=${product.till}"))
            }
        }
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, msg: String) {
        // VERBOSE and any unknown priority fall to 'D', so priority 2 with tag "Net" logs as
        // "D/Net: msg".
        val logLevel = when (priority) {
            android.util.Log.ASSERT -> 'A'
            android.util.Log.DEBUG -> 'D'
            android.util.Log.ERROR -> 'E'
            android.util.Log.INFO -> 'I'
            android.util.Log.WARN -> 'W'
            else -> 'D'
        }
        // A null tag is written as the text "null".
        FirebaseCrashlytics.getInstance().log("$logLevel/${tag ?: "null"}: $msg")
    }
}
