/*
 * Contract for observing whether an item id is currently a favourite.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable

interface TrackIsInFavoriteUseCase {

    operator fun invoke(id: Int): Observable<Boolean>

}
