/*
 * Mutable record of an item's id, its item, media and video types, and its playback progress, kept
 * for a lost network connection and marked deprecated.
 */
package pl.draribex.foapp.domain.model.player

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * hasLostConnection defaults to true, so any instance built without it reports a lost connection.
 */
@Deprecated("Since change that after lost network connection app shouldn't close player that class is maybe should be removed in future")
data class LostConnectionData(
        var productId: Int,
        var type: IxdaDorItem.Type,
        var mediaType: MediaSourceType,
        var videoType: VideoType,
        var progressTime: Long,
        var hasLostConnection: Boolean = true
) {
    companion object {
        /**
         * Id -1, NOT_KNOWN types and zero progress mark "no data"; the properties are var, so
         * changing EMPTY changes every holder of it.
         */
        val EMPTY = LostConnectionData(
            productId = -1,
            type = IxdaDorItem.Type.NOT_KNOWN,
            mediaType = MediaSourceType.NOT_KNOWN,
            videoType = VideoType.NOT_KNOWN,
            progressTime = 0,
            hasLostConnection = false
        )
    }
}
