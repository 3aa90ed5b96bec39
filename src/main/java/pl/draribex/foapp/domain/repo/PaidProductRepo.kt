/*
 * Declares paid-state checks per product id, either streamed or read from cache.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable

interface PaidProductRepo {
    fun trackIsProductPaid(productId: Int): Observable<Boolean>
    fun fetchPaidProducts(): Completable
    fun reloadPaidProducts(): Completable
    /**
     * The Boolean is nullable, so null is a third outcome alongside true and false.
     */
    fun getIsProductPaidFromCache(productId: Int): Boolean?
}
