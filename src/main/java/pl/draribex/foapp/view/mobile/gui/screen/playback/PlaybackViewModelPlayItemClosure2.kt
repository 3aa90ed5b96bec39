/*
 * Turns a pair of item to play and item with poster into a Single of PlaybackData, which also
 * takes the request's media source type and video type. A LIVE request for a Programme first
 * fetches the live by ottLiveId and lets LiveItemPlaybackMapper adjust the data. Every other case
 * emits the data as built.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.atomic.AtomicReference
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams

internal class PlaybackViewModelPlayItemClosure2 constructor(
    private val playbackItemParams: PlaybackItemParams,
    private val viewModel: PlaybackViewModel,
) : (Pair<PlaybackableItem, PlaybackableItem>) -> SingleSource<out PlaybackData> {
    override fun invoke(pair: Pair<PlaybackableItem, PlaybackableItem>): SingleSource<out PlaybackData> {
        val (itemToPlay, itemWithPoster) = pair

        // Held in an AtomicReference so the mapper can swap in a modified copy that is then
        // emitted from the same reference.
        val playbackData = AtomicReference<PlaybackData?>(
            PlaybackData(
                itemToPlay, itemWithPoster,
                playbackItemParams.mediaSourceType,
                playbackItemParams.videoType
            )
        )

        return when {
            // The smart cast to Programme supplies ottLiveId here and makes the mapper's own
            // Programme cast succeed.
            playbackItemParams.videoType == VideoType.LIVE && itemToPlay is Programme -> {
                viewModel.getOttLiveByIdUseCase(itemToPlay.ottLiveId)
                    .flatMap { LiveItemPlaybackMapper(viewModel, itemToPlay, playbackData).invoke(it) }
            }

            else -> Single.just(playbackData.get()!!)
        }
    }
}
