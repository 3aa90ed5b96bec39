/*
 * Picks a playback source for an item: select maps the item's stream location to a manifest
 * format, HLS for DIGITAL_SYNDICATION and IVI and DASH for anything else. That format chooses an
 * AVC and an HEVC URL from the play list, and the pair overload returns one of them or throws
 * AppException. No state is kept between calls.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.mediasource

import com.ixdador.player.lib.DataSourceDescription.VideoMimeType
import o.DecoderSupport

import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

class MediaSourceDataSelector {

    fun select(productPlayList: ProductPlayList, playbackableItem: PlaybackableItem): SourceWithType {
        // Example: an item whose streamLocation is IVI gets HLS and so reads hlsUrl and
        // hlsHevcUrl, while any location not named here reads the DASH URLs.
        val mimeType = playbackableItem.run {
            if (streamLocation == StreamLocation.DIGITAL_SYNDICATION) {
                VideoMimeType.HLS
            } else if (streamLocation == StreamLocation.IVI) {
                VideoMimeType.HLS
            } else {
                VideoMimeType.DASH
            }
        }

        return selectMediaSource(productPlayList, mimeType)
    }

    /**
     * avc
     * hls - adaptive stream
     * dash - adaptive stream
     * mp4 - one file
     * hevc
     * hls h265 - adaptive stream
     * dash h265 - adaptive stream
     */

    private fun selectMediaSource(products: ProductPlayList, format: VideoMimeType): SourceWithType {
        return when (format) {
            // Each branch builds a Pair of (AVC, HEVC) sources that the run block hands to the
            // pair overload; an unlisted format throws IllegalStateException through error.
            VideoMimeType.HLS -> SourceWithType(SourceType.HLS, products.hlsUrl) to SourceWithType(SourceType.HLS_HEVC, products.hlsHevcUrl)
            VideoMimeType.DASH -> SourceWithType(SourceType.DASH, products.dashAvcUrl) to SourceWithType(SourceType.DASH_HEVC, products.dashHevcUrl)
            // This return leaves the function at once with the single MP4 source, so it skips the
            // pair overload and its blank and scheme checks.
            VideoMimeType.MP4 -> return SourceWithType(SourceType.MP4, products.mp4Url)
            else -> error("unhandled mimeType=${format.name}")
        }.run {
            selectMediaSource(first, second)
        }
    }

    // Prefers the HEVC source when it is present and the device supports it.
    private fun selectMediaSource(avcSource: SourceWithType, hevcSource: SourceWithType): SourceWithType {
        fun validate(url: String) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                throw AppException(AppException.Type.PLAYER_ERROR_INVALID_URI, "invalid uri: $url")
            }
        }

        if (hevcSource.url.isBlank() && avcSource.url.isBlank()) {
            throw AppException(AppException.Type.SOURCE_UNAVAILABLE, "no source provided")
        }
        // Blank means empty or whitespace only. Example: HEVC set, AVC blank and no HEVC support
        // gives NOT_SUPPORTED_FILE; with AVC set it falls through to the AVC path.
        if (!hevcSource.url.isBlank()) {
            if (DecoderSupport.isHevcSupported()) {
                // Only the source being returned is validated, so a malformed HEVC URL throws here
                // rather than falling back to AVC.
                validate(hevcSource.url)
                return hevcSource
            }
            if (avcSource.url.isBlank()) {
                throw AppException(
                    AppException.Type.PLAYER_ERROR_NOT_SUPPORTED_FILE,
                    "only HEVC source provided, but not supported by device"
                )
            }
        }
        validate(avcSource.url)
        return avcSource
    }
}
