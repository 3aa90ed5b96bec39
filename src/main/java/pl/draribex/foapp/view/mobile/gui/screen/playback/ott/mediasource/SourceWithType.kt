/*
 * Pairs a source type with its URL, as the selector returns.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.mediasource

import pl.draribex.foapp.domain.model.player.SourceType

data class SourceWithType(
    val type: SourceType,
    val url: String,
)
