package com.ixdador.player.util

import android.net.Uri
import android.webkit.MimeTypeMap
import com.ixdador.player.lib.DataSourceDescription

object VideoMimeTypeResolver {
    /**
     * Map of registered mime types: extension to video mime type.
     */
    @JvmField
    val extensionsMap: HashMap<String, DataSourceDescription.VideoMimeType> = hashMapOf(
        "mpd" to DataSourceDescription.VideoMimeType.DASH,
        "mp4" to DataSourceDescription.VideoMimeType.MP4,
        "m3u8" to DataSourceDescription.VideoMimeType.HLS,
    )

    /**
     * Return video mime type based on uri.
     *
     * @param uri uri to be checked
     * @param defaultType mime type to be used when mime type was not recognized from uri
     * by file extension via [extensionsMap].
     */
    fun getVideoMimeTypeFromUri(
        uri: Uri, defaultType: DataSourceDescription.VideoMimeType
    ): DataSourceDescription.VideoMimeType {
        // The extension is lower-cased so that "MPD" and "mpd" both match; when no extension is
        // found the key is empty and defaultType is used.
        val mimeTypeFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()

        // Lookups use extensionsMap, which is public and mutable, so extensions added at runtime
        // are honoured here.
        return extensionsMap[mimeTypeFromUrl] ?: defaultType
    }
}
