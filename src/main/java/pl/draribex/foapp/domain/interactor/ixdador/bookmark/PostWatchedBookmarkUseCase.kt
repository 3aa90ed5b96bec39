/*
 * Contract for recording how far, in seconds, an item of a given video type has been played.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

interface PostWatchedBookmarkUseCase {

    operator fun invoke(item: IxdaDorItem, videoType: VideoType, playTimeSeconds: Int): Completable

}
