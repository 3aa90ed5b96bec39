/*
 * Resolves a TrackNetworkStateUseCase from the Koin default scope of the stored component each
 * time it is invoked.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure3(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TrackNetworkStateUseCase {
    override fun invoke(): TrackNetworkStateUseCase {
        // No result is kept between calls; every invoke asks the scope again with the same
        // qualifier and parameters.
        return componentCallbacks.getDefaultScope().get(
            TrackNetworkStateUseCase::class,
            qualifier,
            parameters,
        )
    }
}
