/*
 * Unwraps a Result, rethrowing its stored exception on failure, then casts the value to
 * PlaybackableItem; a null or non-playbackable value makes the cast throw.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

internal object PlaybackViewModelGetPlaybackableItemSourceClosure : (Result<Any?>) -> PlaybackableItem {
    override fun invoke(result: Result<Any?>): PlaybackableItem {
        return result.getOrThrow() as PlaybackableItem
    }
}
