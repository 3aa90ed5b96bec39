/*
 * Reads the stored SubscriberDetail from the OfflineCache that LegacySingletonsSupplier provides
 * for the given Context.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.subscriber

import android.content.Context

import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetSubscriberDetailUseCaseImpl(
    context: Context
) : GetSubscriberDetailUseCase {

    private val prefs: OfflineCache =
        LegacySingletonsSupplier.getOfflineCache(context)

    override fun invoke(): SubscriberDetail {
        // When the cache holds no subscriber, SubscriberDetail.EMPTY_USER is returned, so invoke
        // never yields null.
        return prefs.subscriber ?: SubscriberDetail.EMPTY_USER
    }
}
