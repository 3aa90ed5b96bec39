/*
 * Adapts the shared favorites manager to the AddFavoriteUseCase interface as an Rx Completable.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.fav

import android.content.Context
import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyAddFavoriteUseCase(context: Context) : AddFavoriteUseCase {
    private val favManager: FavoritesManager = LegacySingletonsSupplier.getFavoritesManager(context)

    /**
     * Nothing runs until subscription; each subscription calls addToFavorite again, and any
     * exception it throws is delivered as onError.
     */
    override fun invoke(id: Int, favorite: Boolean): Completable = Completable.fromAction {
        favManager.addToFavorite(id, favorite)
    }
}
