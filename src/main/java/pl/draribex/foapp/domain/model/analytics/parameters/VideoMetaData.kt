/*
 * Holds a playable item plus mutable buffering, quality, error and timestamp fields, all null
 * until set; the class is open for subclassing.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

open class VideoMetaData(
    val product: PlaybackableItem
) {
    var bufferingDuration: Int? = null
    var streamQuality: String? = null
    var errorCode: String? = null
    var timeOfBuffering: Long? = null
    var timeOfStop: Long? = null
    var timeOfPause: Long? = null
    var timeOfError: Long? = null
}
