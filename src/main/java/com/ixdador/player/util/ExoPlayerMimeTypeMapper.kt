/*
 * Converts subtitle locations and the library's subtitle and video format enums into Media3 MIME
 * type strings. Subtitle inputs fall back to MimeTypes.TEXT_UNKNOWN when nothing matches, while
 * the video mapping has no fallback because its when covers every VideoMimeType constant.
 */
package com.ixdador.player.util

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import com.ixdador.player.lib.DataSourceDescription

/**
 * ExoPlayer mime type mapper.
 */
object ExoPlayerMimeTypeMapper {
    @OptIn(UnstableApi::class)
    fun getTextMimeTypeByUri(subtitleUri: Uri): String {
        // The check is a case-sensitive suffix match on the whole URI string, so
        // "subs.vtt?lang=en" or "SUBS.VTT" ends up as TEXT_UNKNOWN.
        val uriAsString = subtitleUri.toString()

        return when {
            uriAsString.endsWith(".vtt") -> MimeTypes.TEXT_VTT
            // Any ".xml" location is read as TTML.
            uriAsString.endsWith(".xml") -> MimeTypes.APPLICATION_TTML
            uriAsString.endsWith(".ass") -> MimeTypes.TEXT_SSA
            else -> MimeTypes.TEXT_UNKNOWN
        }
    }

    @OptIn(UnstableApi::class)
    fun mapToExoMimeType(mimeType: DataSourceDescription.SubtitleMimeType): String {
        return when (mimeType) {
            DataSourceDescription.SubtitleMimeType.VTT -> MimeTypes.TEXT_VTT
            // XSSA gets the same SSA type that the ".ass" suffix gets above.
            DataSourceDescription.SubtitleMimeType.XSSA -> MimeTypes.TEXT_SSA
            DataSourceDescription.SubtitleMimeType.TTML -> MimeTypes.APPLICATION_TTML
            else ->  MimeTypes.TEXT_UNKNOWN
        }
    }

    fun mapToExoMimeType(mimeType: DataSourceDescription.VideoMimeType): String {
        return when (mimeType) {
            DataSourceDescription.VideoMimeType.DASH -> MimeTypes.APPLICATION_MPD
            DataSourceDescription.VideoMimeType.MP4 -> MimeTypes.APPLICATION_MP4
            DataSourceDescription.VideoMimeType.HLS -> MimeTypes.APPLICATION_M3U8
        }
    }
}
