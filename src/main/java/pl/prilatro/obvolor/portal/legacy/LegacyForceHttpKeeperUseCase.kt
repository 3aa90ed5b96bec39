/*
 * Adapts the HttpSessionKeeper taken from LegacySingletonsSupplier, using the given context, to
 * the ForceHttpSessionPingUseCase contract; each invoke delegates straight to forceHttpSessionPing
 * and returns its Single.
 */
package pl.prilatro.obvolor.portal.legacy

import android.content.Context
import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.ForceHttpSessionPingUseCase
import pl.prilatro.obvolor.portal.managers.sessionKeeper.HttpSessionKeeper
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class LegacyForceHttpKeeperUseCase constructor(
    context: Context
) : ForceHttpSessionPingUseCase() {

    private val httpSessionKeeper: HttpSessionKeeper = LegacySingletonsSupplier.getHttpSessionKeeper(context)

    override fun invoke(): Single<Boolean> =
        httpSessionKeeper.forceHttpSessionPing()
}
