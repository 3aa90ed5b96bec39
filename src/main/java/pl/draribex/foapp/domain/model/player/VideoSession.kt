/*
 * Holds a video session's id, time bounds and prolong settings; only the last three can be
 * reassigned.
 */
package pl.draribex.foapp.domain.model.player

data class VideoSession(
    val id: String,
    val now: Long,
    val till: Long,
    var prolongUrl: String,
    var prolongInterval: Int,
    var errorInterruptTime: Int
) {
    companion object {
        val EMPTY = VideoSession("", 0, 0, "", 0, 0)
    }
}
