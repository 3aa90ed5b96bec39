/*
 * Picks the title reported to analytics for a playable item. An original title is preferred over
 * the display title whenever it is present and not blank.
 */
package pl.draribex.foapp.domain.utils.analytics

import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

/**
 * Episodes report originalSerialTitle, falling back to serialTitle when it is null or blank. Every
 * other item goes through getAnalyticsTitle.
 */
fun PlaybackableItem.getTitleByType(): String? {
    return when (val playbackableItem = this) {
        is Episode -> playbackableItem.originalSerialTitle.takeIf { !it.isNullOrBlank() }
                ?: playbackableItem.serialTitle
        else -> getAnalyticsTitle()
    }
}

/**
 * Only items that are also a MediaDescriptionItem can supply originalTitle. Other items, and blank
 * originals, fall back to title.
 */
fun PlaybackableItem.getAnalyticsTitle() =
        (this as? MediaDescriptionItem)?.originalTitle?.takeIf { !it.isNullOrBlank() }
                ?: title
