/*
 * Returns the legacy client's API token synchronously, read again on each call, or an empty string
 * when the client holds no token.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.auth

import android.content.Context
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyGetAuthTokenSyncUseCaseImpl constructor(
    context: Context
) : GetAuthTokenSyncUseCase {

    private val client = LegacySingletonsSupplier.getClient(context)

    override operator fun invoke(): String =
        client.apiToken ?: ""
}
