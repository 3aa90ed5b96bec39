package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable

interface DeleteFavoriteUseCase {

    fun invoke(id: Int): Completable

}
