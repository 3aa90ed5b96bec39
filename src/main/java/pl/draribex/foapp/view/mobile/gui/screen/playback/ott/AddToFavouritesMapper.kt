/*
 * Turns a Live item into a completable: it wraps the item in VideoMetaData and passes it to the
 * fragment's playback view model add-to-favourites event use case.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live

internal class AddToFavouritesMapper(
    private val fragment: OttPlaybackFragment
) : ((Live) -> CompletableSource) {
    override fun invoke(live: Live): CompletableSource = fragment.playbackViewModel.addToFavouritesEventUseCase(VideoMetaData(live))
}
