/*
 * Reduces a subscriber list to one value. It returns the first element, or
 * SubscriberDetail.EMPTY_USER when the list is empty, so it never yields null.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.domain.model.SubscriberDetail

internal object IxdaDorRepoImplTrackSubscriberDetailClosure2 : (List<SubscriberDetail>) -> SubscriberDetail {
    override fun invoke(users: List<SubscriberDetail>): SubscriberDetail = users.firstOrNull() ?: SubscriberDetail.EMPTY_USER

}
