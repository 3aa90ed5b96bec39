/*
 * Declares a synchronous lookup that returns the tenant as a non-null String.
 */
package pl.draribex.foapp.domain.interactor.ixdador.tenant

interface GetTenantUseCase {
    operator fun invoke(): String
}
