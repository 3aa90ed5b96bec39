/*
 * Holds the media source, DRM and offset used to resume playback. The offset may be null, and
 * DEFAULT sets undefined DRM with a zero offset.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.Drm

data class ResumePlaybackConfig(
    val resumeMediaSource: String,
    val resumeDrm: Drm,
    val resumeMediaOffsetPosition: Long? = 0
) {

    companion object {
        val DEFAULT = ResumePlaybackConfig(
            resumeMediaSource = "",
            resumeDrm = Drm.UNDEFINED,
            resumeMediaOffsetPosition = 0L
        )
    }
}
