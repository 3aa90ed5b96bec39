/*
 * Fills a DataSourceDescription.Builder from the stored OfflinePlaybackParams. The builder then
 * carries the source URI, DRM key set id, media id, cache key, stream keys and, when present,
 * external subtitles.
 */
package pl.prilatro.obvolor.portal.activities.offlinevideo

import android.net.Uri
import com.ixdador.player.lib.DataSourceDescription

/**
 * Copies the offline playback parameters onto the media item being built.
 */
internal class OfflineVideoActivityStartPlayingClosure(
    private val playbackParams: OfflineVideoActivity.OfflinePlaybackParams,
) : (DataSourceDescription.Builder) -> Unit {

    override fun invoke(item: DataSourceDescription.Builder) {
        item.apply {
            setSourceUri(playbackParams.sourceUri)
            setDrmKeySetId(playbackParams.drmKeySetId)
            // A null mediaId stays null; any other value is passed in its string form.
            setMediaId(playbackParams.mediaId?.toString())
            setCustomCacheKey(playbackParams.customCacheKey)
            setStreamKeys(playbackParams.streamKeys)
            // The subtitle map and its MIME type are set together, and only when subtitles is
            // non-null; otherwise neither setter runs.
            if (playbackParams.subtitles != null) {
                // Keys are kept as they are, and each string value is parsed into a Uri.
                setExternalSubtitles(playbackParams.subtitles.mapValues { Uri.parse(it.value) })
                setSubtitleMimeType(playbackParams.subtitleMimeType)
            }
        }
    }
}
