/*
 * Declares adding a TV device from an Otc value, which completes or fails.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.subscriber.Otc

interface SubscriberRepo {
    fun addTvDevice(otc: Otc): Completable
}
