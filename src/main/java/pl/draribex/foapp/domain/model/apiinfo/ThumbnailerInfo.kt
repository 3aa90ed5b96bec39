/*
 * Holds the live preview interval, in seconds, as its own value type.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ThumbnailerInfo(
    val livePreviewIntervalSeconds: Int,
)
