/*
 * Sets up the favourites menu item for the current playback data. The item is shown only when the
 * video is live and the item is a Programme at the default stream location, and it is hidden
 * otherwise. Its click listener uses the item's checked flag to choose an action. A checked item
 * deletes the favourite. An unchecked item adds it, and once the add completes it fetches the live
 * item by id and reports an add-to-favourites event through AddToFavouritesMapper.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.view.MenuItem

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData

internal class OttPlaybackFragmentOnPlaybackDataClosure1x4(
    private val playbackData: PlaybackData,
    private val fragment: OttPlaybackFragment
) : ((MenuItem) -> Unit) {
    override fun invoke(p1: MenuItem) {
        val isLive = playbackData.videoType == VideoType.LIVE
        val liveItem = playbackData.item as? Programme

        // Only live programmes from the default stream location can be added to favourites
        val isDefaultLive = isLive && liveItem?.streamLocation == StreamLocation.DEFAULT
        if (isDefaultLive) {
            p1.run {
                isVisible = true
                setOnMenuItemClickListener { item ->
                    if (item.isChecked) {
                        // liveItem is non-null here, because a null liveItem makes the
                        // streamLocation comparison false, so this branch is never reached.
                        val completable = fragment.playbackViewModel.deleteFavorite(liveItem!!.ottLiveId)
                        completable.fireAndForget()
                    } else {
                        val completable = fragment.playbackViewModel.addFavorite(liveItem!!.ottLiveId, true)
                        completable
                            .doOnComplete {
                                // The event subscription is added to the fragment's disposables,
                                // success is ignored, and errors only go to DebugLogger.
                                fragment.disposables.add(fragment.playbackViewModel
                                    .getOttLiveByIdUseCase(liveItem.ottLiveId)
                                    .flatMapCompletable(AddToFavouritesMapper(fragment))
                                    .subscribe({}, DebugLogger))
                            }.fireAndForget()
                    }
                    // Returning true marks the click as consumed.
                    true
                }
            }
        } else {
            p1.isVisible = false
        }
    }
}
