/*
 * Returns the default tenant of the current ApiInfo, or null without one.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

class GetDefaultTenantUseCase(private val getApiInfo: GetApiInfoUseCase) {

    fun invoke(): String? {
        return getApiInfo.invoke()?.defaultTenant
    }

}
