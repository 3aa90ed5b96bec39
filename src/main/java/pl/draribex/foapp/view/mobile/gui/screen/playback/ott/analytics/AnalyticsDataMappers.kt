/*
 * Maps a playable item's stream location to the CDN name sent to analytics: the default location
 * gives ANEVIA, digital syndication gives DISCAKA, and any other location gives its enum name.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

object AnalyticsDataMappers {

    const val VIDEO_CDN_NAME_ANEVIA = "ANEVIA"
    const val VIDEO_CDN_NAME_DISCOVERY = "DISCAKA"
}

fun PlaybackableItem.getCdnName(): String = when (streamLocation) {
    StreamLocation.DEFAULT -> AnalyticsDataMappers.VIDEO_CDN_NAME_ANEVIA
    StreamLocation.DIGITAL_SYNDICATION -> AnalyticsDataMappers.VIDEO_CDN_NAME_DISCOVERY
    else -> streamLocation.name
}
