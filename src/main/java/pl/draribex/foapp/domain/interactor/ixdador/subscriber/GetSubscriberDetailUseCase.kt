/*
 * Declares a synchronous lookup of the current subscriber detail, which may be null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import pl.draribex.foapp.domain.model.SubscriberDetail

interface GetSubscriberDetailUseCase {
    operator fun invoke(): SubscriberDetail?
}
