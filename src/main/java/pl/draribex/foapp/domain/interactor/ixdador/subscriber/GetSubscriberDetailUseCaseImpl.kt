/*
 * Implements the subscriber detail lookup by reading the repository's subscriberDetail property on
 * every call; a null value reaches the caller as is.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSubscriberDetailUseCaseImpl(private val ixdaDorRepo: IxdaDorRepo) : GetSubscriberDetailUseCase {

    override fun invoke(): SubscriberDetail? = ixdaDorRepo.subscriberDetail

}
