package com.ixdador.player.util

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import com.ixdador.player.extension.removeQueryParameters
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.cdn.utils.convertToDSCDateInMillis
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Parse uri to add seeking parameter.
 *
 * The uri is changed only when it contains (ignoring case) at least one of [dvrTemplates].
 * In such case the existing "startTime" and "dvr" query parameters are removed and the one chosen
 * by chooseTimeShiftParameter() from [IxdaDorPlayer] is appended:
 *  -> "startTime" with [startTime] converted to millis,
 *  -> "dvr" with [seconds] converted to millis.
 *
 * Otherwise the uri is returned unchanged.
 */
@UnstableApi
internal fun Uri.parseTimeshiftSourceUri(
    dvrTemplates: List<String>?,
    seconds: Long?,
    startTime: Date?
): Uri {

    // Templates are matched case-insensitively anywhere in the full URI string; a null list means
    // no match and the URI is kept.
    val filteredRecordTemplates = dvrTemplates?.filter { dvrTemplate ->
        this.toString().contains(dvrTemplate, true)
    }

    // We don't want to parse when there is no match
    if (filteredRecordTemplates.isNullOrEmpty()) return this

    val startTimeInMillis = startTime?.convertToDSCDateInMillis()
    // Converts to millis for the choice below only; for example, 30 seconds gives 30000.
    val secondsInMillis = seconds?.let { it * 1000 }

    // Any answer other than "startTime" or "dvr" leaves the URI unchanged.
    return when (IxdaDorPlayer.chooseTimeShiftParameter(secondsInMillis, startTimeInMillis)) {
        "startTime" -> {
            // Old "startTime" and "dvr" parameters are removed first so that only one time-shift
            // parameter is ever present.
            this.removeQueryParameters("startTime", "dvr").buildUpon().apply {
                appendQueryParameter("startTime", startTimeInMillis.toString())
            }.build()
        }

        "dvr" -> {
            this.removeQueryParameters("startTime", "dvr").buildUpon().apply {
                // The "dvr" branch dereferences seconds with !!, so it assumes a non-null seconds
                // whenever "dvr" is chosen.
                appendQueryParameter("dvr", TimeUnit.SECONDS.toMillis(seconds!!).toString())
            }.build()
        }

        else -> this
    }
}
