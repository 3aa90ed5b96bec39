package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetPlaybackStartTimeUseCaseImpl(
    private val bookmarkRepo: BookmarkRepo,
    private val isFullyWatched: IsFullyWatchedUseCase,
) : GetPlaybackStartTimeUseCase {

    override operator fun invoke(id: Int): Single<Long> =
        bookmarkRepo.getBookmarkByIdAndType(id, Bookmark.Type.WATCHED)
            .map { bookmark ->
                if (isFullyWatched(bookmark)) {
                    // If video was fully watched, playback should start from beginning (it's playTime is practically useless)
                    0
                } else {
                    bookmark.playTime * 1000L // playTime is in seconds, need ms
                }
            }
            .onErrorReturn {
                // Bookmark can't be obtained - play from beginning
                0
            }

}
