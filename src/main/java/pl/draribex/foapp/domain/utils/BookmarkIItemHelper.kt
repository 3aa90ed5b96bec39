/*
 * Adds IxdaDorItem properties that read a field from whichever subtype declares it, and give null
 * for any other subtype.
 */
package pl.draribex.foapp.domain.utils

import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod

/**
 * In each branch the smart cast makes the name resolve to the subtype's own member, since members
 * win over extensions; it is not a recursive call.
 */
val IxdaDorItem.duration: Int?
    get() = when (this) {
        is MediaDescriptionItem -> duration
        is BookmarkItemWrapper -> duration
        else -> null
    }

val IxdaDorItem.bookmarkWatchedMinimumDuration: Int?
    get() = when (this) {
        is Vod -> bookmarkWatchedMinimumDuration
        is Episode -> bookmarkWatchedMinimumDuration
        is BookmarkItemWrapper -> bookmarkWatchedMinimumDuration
        else -> null
    }

val IxdaDorItem.serialId: Int?
    get() = when (this) {
        is Episode -> serialId
        is BookmarkItemWrapper -> serialId
        else -> null
    }

/**
 * Returns an IxdaDorItem, so these helpers chain, as in item.nextEpisode?.serialId.
 */
val IxdaDorItem.nextEpisode: IxdaDorItem?
    get() = when (this) {
        is Episode -> nextEpisode
        is BookmarkItemWrapper -> nextEpisode
        else -> null
    }
