/*
 * A programme is either Error, holding the failure, or Playable, holding its video type.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.VideoType

sealed class PlayableProgrammeState {
    data class Error(val exception: Throwable) : PlayableProgrammeState()
    data class Playable(val videoType: VideoType) : PlayableProgrammeState()
}
