/*
 * Defers getting a GetAudioAndSubsLanguagesForPlayerUseCase until invoke is called. It then asks
 * the default Koin scope of the held ComponentCallbacks, passing through the given qualifier and
 * parameters.
 */
package pl.prilatro.obvolor.portal.activities.offlinevideo

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.ixdador.language.GetAudioAndSubsLanguagesForPlayerUseCase

/**
 * Resolves the use case from the default Koin scope of the given component.
 */
class OfflineVideoActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetAudioAndSubsLanguagesForPlayerUseCase {

    /**
     * Each call repeats the lookup. Whether it returns the same instance depends on how the
     * definition is registered in Koin, not on this class.
     */
    override fun invoke(): GetAudioAndSubsLanguagesForPlayerUseCase =
        callbacks.getDefaultScope().get(qualifier = qualifier, parameters = parameters)
}
