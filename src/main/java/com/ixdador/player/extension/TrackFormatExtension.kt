/*
 * Turns track formats into labels for a settings list. The public dispatcher picks the private
 * extension for video, audio or text. Those extensions either read fixed labels from string
 * resources or name the track's language in the context's locale.
 */
package com.ixdador.player.extension

import android.content.Context
import com.ixdador.player.lib.R
import com.ixdador.player.lib.settings.TrackFormat
import java.text.DecimalFormat
import java.util.Locale

/**
 * Keeps at most two decimals and drops trailing zeros, using the default locale's decimal
 * separator.
 */
private val mbpsFormat = DecimalFormat("#.##")

fun TrackFormat.toHumanReadableText(ctx: Context): String {
    return when (this) {
        is TrackFormat.VideoTrackFormat -> toHumanReadableText(ctx)
        is TrackFormat.AudioTrackFormat -> toHumanReadableText(ctx)
        is TrackFormat.TextTrackFormat -> toHumanReadableText(ctx)
        else -> id
    }
}

private fun TrackFormat.VideoTrackFormat.toHumanReadableText(ctx: Context): String {
    return when (this) {
        is TrackFormat.VideoTrackFormat.Auto -> ctx.getString(R.string.settings_autoAdaptiveLabel)
        is TrackFormat.VideoTrackFormat.Regular -> "${height}p, ${mbpsFormat.format(bitrate.toDouble() / 1000000)}Mbps"
    }
}

private fun TrackFormat.TextTrackFormat.toHumanReadableText(ctx: Context): String {
    return when (this) {
        is TrackFormat.TextTrackFormat.Disabled -> ctx.getString(R.string.settings_disabledSubtitlesLabel)
        is TrackFormat.TextTrackFormat.Regular -> Locale(language).getDisplayLanguage(ctx.getCurrentLocale())
    }
}

private fun TrackFormat.AudioTrackFormat.toHumanReadableText(ctx: Context): String {
    return Locale(language).getDisplayLanguage(ctx.getCurrentLocale())
}
