/*
 * Records watch progress as a WATCHED bookmark. It first drops TRAILER and LIVE requests as an
 * immediately completing Completable, then warns about item types other than VOD, EPISODE and
 * OTT_PROGRAMME, and finally posts playTimeSeconds through the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class PostWatchedBookmarkUseCaseImpl(
    private val repo: BookmarkRepo,
    private val logger: DevLogger,
) : PostWatchedBookmarkUseCase {

    override fun invoke(item: IxdaDorItem, videoType: VideoType, playTimeSeconds: Int): Completable {
        if (videoType == VideoType.TRAILER || videoType == VideoType.LIVE) {
            logger.d(LOG_TAG, "Bookmark post request was ignored because video type is $videoType")
            return Completable.complete() // Bookmarks are not posted for trailers and live videos
        }
        // Unexpected item types only produce a warning, and the bookmark is still posted below.
        when (item.type) {
            IxdaDorItem.Type.VOD, IxdaDorItem.Type.EPISODE, IxdaDorItem.Type.OTT_PROGRAMME -> Unit
            else -> {
                logger.w(LOG_TAG, "Trying to send bookmark for type ${item.type} which may not be supported")
            }
        }
        // Reached for every non-trailer, non-live video, whatever the item type.
        return repo.postBookmark(item, Bookmark.Type.WATCHED, playTimeSeconds)
    }

    companion object {
        private val LOG_TAG = "PostWatchedBookmarkUseCase"
    }
}
