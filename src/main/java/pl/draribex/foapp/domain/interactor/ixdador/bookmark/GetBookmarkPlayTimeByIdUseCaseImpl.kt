/*
 * Returns the stored play time for an item. For LIVE and TRAILER it answers 0 without querying the
 * repository, and every other VideoType reads bookmarkRepo.getPlayTimeById.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetBookmarkPlayTimeByIdUseCaseImpl(
    private val bookmarkRepo: BookmarkRepo,
) : GetBookmarkPlayTimeByIdUseCase {

    override fun invoke(id: Int, videoType: VideoType): Single<Int> =
        when (videoType) {
            VideoType.LIVE, VideoType.TRAILER -> Single.just(0) // do not return any playtime for live video or trailers
            else -> bookmarkRepo.getPlayTimeById(id)
        }

}
