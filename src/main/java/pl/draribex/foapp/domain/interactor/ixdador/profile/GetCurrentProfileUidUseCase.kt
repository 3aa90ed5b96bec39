/*
 * Contract for reading the current profile uid synchronously, possibly null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

interface GetCurrentProfileUidUseCase {
	operator fun invoke(): String?
}
