/*
 * Turns the favorites manager's set stream into a stream of whether one id is a favorite.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.fav

import android.content.Context
import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyTrackIsInFavoriteUseCase(context: Context) : TrackIsInFavoriteUseCase {
    private val favManager: FavoritesManager = LegacySingletonsSupplier.getFavoritesManager(context)

    /**
     * Each set emission maps to membership of id, and repeats are suppressed: true, true, false is
     * emitted as true, false.
     */
    override fun invoke(id: Int): Observable<Boolean> =
        favManager.observableFavoritesSet
            .map { it.contains(id) }
            .distinctUntilChanged()
}
