/*
 * Maps ExoTrackInfo entries and external Subtitles into downloadable track models, implementing
 * DownloadableTrackMapper. Each in-stream track keeps its renderer, group and track indexes as
 * InStreamTrackData, and its id falls back to an index-based key when the format has no id. Audio
 * and video tracks also get a size estimate from their bitrate and the duration given at
 * construction. When that duration is null, the estimate is left null.
 */
package com.ixdador.player.lib.offline2.downloadhelper

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.ExoTrackInfo
import com.ixdador.player.lib.offline2.model.Subtitles

@Suppress("MagicNumber")
class GalverexDownloadHelperCompanionGetDefaultDownloadableTrackMapperClosure(
    val videoDurationMs: Long?,
) : DownloadableTrackMapper {
    @OptIn(markerClass = [UnstableApi::class])
    fun Format.getEstimatedSize(durationMs: Long): Long {
        // Delegates to GalverexDownloadHelper.getEstimatedTrackSizeBytes with this format's
        // bitrate; how an unknown bitrate is handled is up to that function.
        return GalverexDownloadHelper.getEstimatedTrackSizeBytes(bitrate, durationMs)
    }

    fun getDefaultTrackId(info: ExoTrackInfo): String {
        // Builds a key from the renderer, group and track indexes in that order; for example,
        // renderer 1, group 0 and track 2 give "1-0-2".
        return "${info.rendererIndex}-${info.groupIndex}-${info.trackIndex}"
    }

    @OptIn(markerClass = [UnstableApi::class])
    override fun mapExoAudioTracks(exoTrackInfos: List<ExoTrackInfo>): List<DownloadableAudioTrack> {
        return exoTrackInfos.map { info ->
            DownloadableAudioTrack(
                id = info.exoTrack.id ?: getDefaultTrackId(info),
                label = info.exoTrack.label,
                type = DownloadableTrack.Type.AUDIO,
                trackData = DownloadableTrack.InStreamTrackData(
                    exoGroupIndex = info.groupIndex,
                    exoTrackIndex = info.trackIndex,
                    exoRendererIndex = info.rendererIndex,
                ),
                bitrate = info.exoTrack.bitrate,
                estimatedSize = videoDurationMs?.let { info.exoTrack.getEstimatedSize(it) },
                language = info.exoTrack.language.orEmpty(),
            )
        }
    }

    override fun mapExoTextTracks(exoTrackInfos: List<ExoTrackInfo>): List<DownloadableTextTrack> {
        return exoTrackInfos.map { info ->
            DownloadableTextTrack(
                id = info.exoTrack.id ?: getDefaultTrackId(info),
                label = info.exoTrack.label,
                type = DownloadableTrack.Type.TEXT,
                trackData = DownloadableTrack.InStreamTrackData(
                    exoGroupIndex = info.groupIndex,
                    exoTrackIndex = info.trackIndex,
                    exoRendererIndex = info.rendererIndex,
                ),
                language = info.exoTrack.language.orEmpty(),
            )
        }
    }

    override fun mapExoVideoTracks(exoTrackInfos: List<ExoTrackInfo>): List<DownloadableVideoTrack> {
        return exoTrackInfos.map { info ->
            DownloadableVideoTrack(
                id = info.exoTrack.id ?: getDefaultTrackId(info),
                label = info.exoTrack.label,
                type = DownloadableTrack.Type.VIDEO,
                trackData = DownloadableTrack.InStreamTrackData(
                    exoGroupIndex = info.groupIndex,
                    exoTrackIndex = info.trackIndex,
                    exoRendererIndex = info.rendererIndex,
                ),
                bitrate = info.exoTrack.bitrate,
                estimatedSize = videoDurationMs?.let { info.exoTrack.getEstimatedSize(it) },
                height = info.exoTrack.height,
            )
        }
    }

    override fun mapExternalTextTracks(externalTextTracks: List<Subtitles>): List<DownloadableExternalTextTrack> {
        return externalTextTracks.map { srtTrack ->
            DownloadableExternalTextTrack(
                id = srtTrack.language,
                label = srtTrack.language,
                type = DownloadableTrack.Type.TEXT_EXTERNAL,
                subtitles = srtTrack,
            )
        }
    }
}
