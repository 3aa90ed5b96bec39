/*
 * Declares the seek-preview contract: feed preview stripe data with updateStripes, request a
 * thumbnail per position, and bracket scrubbing with startSeek and stopSeek.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

interface ISeekThumbDelegate {
    fun updateStripes(config: PlaybackPreview.StripesConfig,
                      stripes: List<PlaybackPreview.Stripe>,
                      posMs: Long? = null,
                      resetData: Boolean = true)

    fun loadThumbForPos(posMs: Long)

    fun startSeek()

    fun stopSeek()
}
