/*
 * Treats a Uri as HLS when its string ends in .m3u8, ignoring case.
 */
@file:JvmName("UriExtensions")

package o

import android.net.Uri

/** @suppress */
fun Uri.isHlsUri(): Boolean {
    return hasM3u8Extension()
}

private fun Uri.hasM3u8Extension(): Boolean {
    return toString().endsWith(".m3u8", ignoreCase = true)
}
