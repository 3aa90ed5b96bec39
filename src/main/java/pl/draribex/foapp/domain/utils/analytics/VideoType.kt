/*
 * Builds the type labels sent to NPAW analytics for a playable item. getNpawAnalyticsType lets the
 * player's VideoType decide for trailers and live streams. For anything else it defers to
 * getNpawAnalyticsAssetType, which classifies by the item's subclass. For programmes it also
 * compares server time against the airing window.
 */
package pl.draribex.foapp.domain.utils.analytics

import pl.draribex.foapp.domain.utils.DateRanges
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.payment.isTVod
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod

/**
 * For example, a Vod played as a TRAILER reports "TRAILER" rather than "MOVIE". Any other
 * VideoType falls through to the item's own class.
 */
fun getNpawAnalyticsType(item: PlaybackableItem, videoType: VideoType): String =
        when (videoType) {
            VideoType.TRAILER -> "TRAILER"
            VideoType.LIVE -> "LIVE"
            else -> item.getNpawAnalyticsAssetType()
        }

/**
 * Gives "tVOD" when isTVod() holds for the item, and "sVOD" otherwise.
 */
fun PlaybackableItem.getNpawAnalyticsContentType() =
        if (this.isTVod()) "tVOD" else "sVOD"

fun PlaybackableItem.getNpawAnalyticsAssetType(): String {
    // The first matching branch wins. Subclasses not listed here report "UNKNOWN".
    return when (this) {
        is Live -> "LIVE"
        is Programme -> {
            // A programme airing at the current server time counts as live
            val isLive = DateRanges.isBetween(ServerTime.asZonedDateTime(), since, till)

            // A programme whose since–till window does not contain the current server time is
            // reported as "CATCHUP".
            if (isLive) "LIVE" else "CATCHUP"
        }
        is Vod -> "MOVIE"
        is Episode -> "EPISODE"
        is Clip -> "CLIP"
        else -> "UNKNOWN"
    }
}
