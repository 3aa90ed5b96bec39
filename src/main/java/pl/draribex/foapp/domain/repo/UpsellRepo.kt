/*
 * Declares reading an upsell per product id and setting one by upsell id.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.upsell.Upsell

interface UpsellRepo {
    fun getUpsell(productId: Int): Single<Upsell>
    fun setUpsell(upsellId: Int): Completable
}
