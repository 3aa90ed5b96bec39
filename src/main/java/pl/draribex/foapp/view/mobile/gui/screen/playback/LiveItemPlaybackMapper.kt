/*
 * Handles a fetched Live for a programme being played live. The live's start-over flags and the
 * programme's liveProgramme go to the view model, and its Boolean answer decides whether the
 * shared PlaybackData is rewritten before it is emitted. The caller must fill the AtomicReference
 * with a non-null value before invoke runs.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.atomic.AtomicReference
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData

internal class LiveItemPlaybackMapper(private val viewModel: PlaybackViewModel, private val playbackableItem: PlaybackableItem, private val playbackData: AtomicReference<PlaybackData?>) : (Live) -> SingleSource<out PlaybackData> {
    override fun invoke(live: Live): SingleSource<out PlaybackData> {
        val shouldSeekToLiveEdge = viewModel.updateShowStartOverDialog(
            live.startOver,
            live.isEventProgramme,
            live.liveProgrammeIndicatorDisabled,
            (playbackableItem as Programme).liveProgramme
        )

        if (shouldSeekToLiveEdge) {
            // copy keeps every other field and replaces only startTimeMs with 1L; storing it back
            // makes the Single below emit the changed copy.
            playbackData.set(playbackData.get()!!.copy(startTimeMs = 1L))
        }

        return Single.just(playbackData.get()!!)
    }
}
