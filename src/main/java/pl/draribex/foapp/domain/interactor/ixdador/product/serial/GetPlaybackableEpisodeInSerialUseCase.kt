/*
 * Picks which episode of a serial to play and returns it as an Rx Single. Each invoke builds a
 * fresh PerInvokeWorker, which loads the serial's WATCHED bookmarks and passes them to a closure
 * object that is constructed with the worker itself. The worker's helpers find the first episode,
 * sort episodes by number and map a bookmark to an episode. Supplied prefetched lists take the
 * place of repo calls, and sorted seasons and bookmarks are cached on the worker once they load
 * successfully.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetPlaybackableEpisodeInSerialUseCase(
    private val repo: IxdaDorItemRepo,
    private val bookmarkRepo: BookmarkRepo,
    private val isFullyWatched: IsFullyWatchedUseCase
) {

    fun invoke(
        serialId: Int,
        prefetchedSeasons: List<Season>? = null,
        prefetchedEpisodes: List<Episode>? = null
    ): Single<Episode> {
        return PerInvokeWorker(
            serialId,
            prefetchedSeasons,
            prefetchedEpisodes
        ).invoke()
    }

    internal inner class PerInvokeWorker(
        val serialId: Int,
        private val prefetchedSeasons: List<Season>? = null,
        private val prefetchedEpisodes: List<Episode>? = null
    ) {
        // results cached by this worker and reused by later calls on it
        internal var serialBookmarks: List<Bookmark>? = null
        internal var sortedSeasons: List<Season>? = null

        fun invoke(): Single<Episode> {
            val function = GetPlaybackableEpisodeInSerialUseCasePerInvokeWorkerInvokeClosure(this)
            // Bookmarks must load before the closure runs, because they are its only input.
            return getBookmarksForSerial().flatMap { allSerialBookmarks ->
                function(allSerialBookmarks)
            }
        }

        private fun getBookmarksForSerial(): Single<List<Bookmark>> {
            return serialBookmarks?.let {
                Single.just(it)
            } ?: bookmarkRepo.trackBookmarksByType(Bookmark.Type.WATCHED).firstOrError().map {
                it.filter { bookmark ->
                    when (val item = bookmark.item) {
                        is Episode -> item.serialId == serialId
                        else -> false
                    }
                }
            }.doOnSuccess {
                // Caching happens only on success, so a failed load is retried on the next call.
                serialBookmarks = it
            }
        }

        internal fun getFirstPlaybackableEpisode(): Single<Episode> {
            return getSortedSeasons().map {
                // first() on an empty list throws inside map, so a serial with no seasons or
                // episodes ends in an error Single.
                it.first()
            }.flatMap { season ->
                getSortedEpisodesOfSeason(season.id).map {
                    it.first()
                }
            }
        }

        internal fun getSortedEpisodesOfSeason(seasonId: Int): Single<List<Episode>> {
            prefetchedEpisodes?.filter { it.seasonId == seasonId }?.sortedBy { it.episodeNumber }?.let {
                // An empty match falls through to the repo: prefetched episodes only for season 1
                // still let season 2 load remotely.
                if (it.isNotEmpty()) return Single.just(it)
            }

            return repo.getSeasonEpisodesById(serialId, seasonId).map {
                it.sortedBy { episode -> episode.episodeNumber }
            }
        }

        private fun getSortedSeasons(): Single<List<Season>> {
            return sortedSeasons?.let {
                Single.just(it)
            } ?: (prefetchedSeasons?.let { Single.just(it) } ?: repo.getSerialSeasonsById(serialId)).map {
                it.sortedBy { season -> season.number }
            }.doOnSuccess {
                sortedSeasons = it
            }
        }

        internal fun getPlaybackableEpisodeByBookmark(bookmark: Bookmark): Single<Episode> {
            // The cast throws unless the bookmark holds an Episode.
            val episode = bookmark.item as Episode
            val nextEpisode = episode.nextEpisode
            return Single.just(
                if (isFullyWatched(bookmark) && nextEpisode != null) {
                    nextEpisode
                } else {
                    episode
                }
            )
        }
    }
}
