/*
 * Declares the favourite toggle as a contract; implementations report success or failure through
 * the returned Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable

interface AddFavoriteUseCase {

    /** Marks the item [id] as a favourite ([favorite] true) or takes it off the favourites. */
    operator fun invoke(id: Int, favorite: Boolean): Completable

}
