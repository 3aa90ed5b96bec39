/*
 * Contract for looking up the stored play time of an item id, which depends on the kind of video
 * being played.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single
import pl.draribex.foapp.domain.model.player.VideoType

interface GetBookmarkPlayTimeByIdUseCase {

    operator fun invoke(id: Int, videoType: VideoType): Single<Int>

}
