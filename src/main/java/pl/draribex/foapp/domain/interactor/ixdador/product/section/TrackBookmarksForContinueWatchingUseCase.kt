/*
 * Subscribes to the watch-bookmark stream and passes each emitted list through the
 * continue-watching transform, so every emission becomes a filtered list with one entry per serial
 * or item.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.model.Bookmark

class TrackBookmarksForContinueWatchingUseCase(
    private val trackWatchBookmarks: TrackWatchBookmarksUseCase,
    private val transformBookmarksForContinueWatching: TransformBookmarksForContinueWatchingUseCase
) {

    operator fun invoke(): Observable<List<Bookmark>> =
        trackWatchBookmarks().map(transformBookmarksForContinueWatching::invoke)

}
