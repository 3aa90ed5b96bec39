/*
 * Maps subtitle URIs, subtitle format values and stream types to Media3 MIME type strings, falling
 * back to the unknown text type for subtitles that match no case.
 */
package o

import android.net.Uri
import androidx.media3.common.MimeTypes
import o.MediaTypes.StreamType
import o.MediaTypes.SubtitleFormat

internal object MimeTypeResolver {
    fun getMimeTypeFromUri(uri: Uri): String {
        val uriStr = uri.toString()
        return when {
            // Matching is case-sensitive against the whole URI string, so an uppercase extension
            // or anything after the extension falls through to TEXT_UNKNOWN.
            uriStr.run { endsWith(".vtt") } -> MimeTypes.TEXT_VTT
            uriStr.run { endsWith(".xml") } -> MimeTypes.APPLICATION_TTML
            uriStr.run { endsWith(".ass") } -> MimeTypes.TEXT_SSA
            else -> MimeTypes.TEXT_UNKNOWN
        }
    }

    @OptIn(androidx.media3.common.util.UnstableApi::class)
    fun getMimeTypeFromSubtitleFormat(format: SubtitleFormat): String {
        return when (format) {
            SubtitleFormat.VTT -> MimeTypes.TEXT_VTT
            SubtitleFormat.XSSA -> MimeTypes.TEXT_SSA
            SubtitleFormat.TTML -> MimeTypes.APPLICATION_TTML
            else -> MimeTypes.TEXT_UNKNOWN
        }
    }

    fun getMimeTypeFromStreamType(streamType: StreamType): String {
        // With no else branch, this when covers every StreamType case, so a new case needs its own
        // branch here.
        return when (streamType) {
            StreamType.DASH -> MimeTypes.APPLICATION_MPD
            StreamType.MP4 -> MimeTypes.APPLICATION_MP4
            StreamType.HLS -> MimeTypes.APPLICATION_M3U8
        }
    }
}
