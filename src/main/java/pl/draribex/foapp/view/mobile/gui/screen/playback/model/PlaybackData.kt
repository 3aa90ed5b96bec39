/*
 * Holds what the player needs to start one item: the item, an optional related item, a media
 * source and video type that default to the item's own values, and start times where NO_TIME means
 * none was given.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import androidx.annotation.DrawableRes
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.R

data class PlaybackData(
    val item: PlaybackableItem,
    val relatedItem: PlaybackableItem? = null,
    val mediaSourceType: MediaSourceType = item.mediaType,
    val videoType: VideoType = item.defaultVideoType,
    val startTimeMs: Long = NO_TIME,
    val useStartTime: Boolean? = null,
    val liveStartEpochMs: Long = NO_TIME
) {

    // Episodes take their rating from the related item when there is one
    fun getAgeRating(): Int {
        return when (item.type) {
            // An episode with no related item falls back to its own rating.
            IxdaDorItem.Type.EPISODE -> relatedItem ?: item
            else -> item
        }.rating
    }

    val splashScreenResId: Int
        /**
         * Zero stands for no splash drawable. Because this `when` is an expression, a new enum
         * value needs its own branch.
         */
        @DrawableRes get() = when (item.splashScreen) {
            PlaybackableItem.SplashScreen.SETANTA -> R.drawable.splash_setanta
            PlaybackableItem.SplashScreen.NONE -> 0
        }

    companion object {
        const val NO_TIME: Long = -1L
    }
}
