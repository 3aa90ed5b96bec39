/*
 * Resolves the tenant string, preferring the tenant of the subscriber kept in OfflineCache and
 * otherwise falling back to GetDefaultTenantUseCase.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.tenant

import android.content.Context

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetDefaultTenantUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetTenantUseCaseImpl(
    context: Context,
    private val getDefaultTenant: GetDefaultTenantUseCase
) : GetTenantUseCase {

    private val prefs: OfflineCache =
        LegacySingletonsSupplier.getOfflineCache(context)

    override fun invoke(): String {
        // The cached subscriber's tenant wins when both it and the subscriber exist, then the
        // default tenant, then an empty string. For example, with no cached subscriber and a null
        // default, the result is "".
        return prefs.subscriber?.tenant ?: getDefaultTenant.invoke() ?: ""
    }
}
