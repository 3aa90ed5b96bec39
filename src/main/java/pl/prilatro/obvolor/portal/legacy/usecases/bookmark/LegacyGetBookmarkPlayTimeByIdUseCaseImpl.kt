/*
 * Returns the stored play time for an item as a Single, read from the legacy watched manager.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.bookmark

import android.content.Context

import io.reactivex.Single

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.model.player.VideoType
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetBookmarkPlayTimeByIdUseCaseImpl(context: Context): GetBookmarkPlayTimeByIdUseCase {
    private val watchedManager = LegacySingletonsSupplier.getWatchedManager(context)

    override operator fun invoke(id: Int, videoType: VideoType): Single<Int> {
        return when(videoType) {
            // Live and trailer videos never resume, so they always give 0; other types fall back
            // to 0 when no bookmark is stored.
            VideoType.LIVE, VideoType.TRAILER -> Single.just(0)
            else -> Single.just(watchedManager.getBookmark(id) ?: 0)
        }
    }
}
