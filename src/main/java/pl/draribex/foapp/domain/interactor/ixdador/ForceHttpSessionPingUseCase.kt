/*
 * Default ping that does no work and always emits false; subclasses can override it.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import io.reactivex.Single

open class ForceHttpSessionPingUseCase {
    open operator fun invoke(): Single<Boolean> = Single.just(false)
}
