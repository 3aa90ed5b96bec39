package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable

interface TrackIsInFavoriteUseCase {

    fun invoke(id: Int): Observable<Boolean>

}
