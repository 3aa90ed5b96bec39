/*
 * Implements the domain favorite-deletion use case using the legacy favorites manager, which is
 * looked up once per instance through the legacy singleton supplier.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.fav

import android.content.Context

import io.reactivex.Completable

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyDeleteFavoriteUseCase(context: Context) : DeleteFavoriteUseCase {
    private val favManager = LegacySingletonsSupplier.getFavoritesManager(context)

    override fun invoke(productId: Int): Completable {
        // The removal runs only when the Completable is subscribed, and any exception it throws
        // becomes an error signal.
        return Completable.fromAction {
            favManager.removeFromFavorite(productId)
        }
    }

}
