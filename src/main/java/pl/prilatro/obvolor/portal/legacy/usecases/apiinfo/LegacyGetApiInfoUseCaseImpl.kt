/*
 * Adapts the shared legacy client to GetApiInfoUseCase without any network call. The client is
 * taken once from LegacySingletonsSupplier at construction, so every caller reads the same
 * client's state.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.apiinfo

import android.content.Context
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetApiInfoUseCaseImpl constructor(
    context: Context
) : GetApiInfoUseCase {

    private val client = LegacySingletonsSupplier.getClient(context)

    /**
     * The info the client last loaded; null until the first load.
     */
    override operator fun invoke(): ApiInfo? =
        client.currentApiInfo
}
