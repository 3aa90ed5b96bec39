/*
 * Returns a SetPlaybackReferenceUseCase resolved from the Koin default scope of the captured
 * component, using the stored qualifier and parameter supplier.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase

/**
 * Typed as the function () -> SetPlaybackReferenceUseCase, so an instance can be passed wherever a
 * provider is expected, such as lazy.
 */
class EpgChannelFragmentSpecialInlinedInjectDefaultClosure4(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SetPlaybackReferenceUseCase {
    override fun invoke(): SetPlaybackReferenceUseCase {
        return componentCallbacks.getDefaultScope().get(
            SetPlaybackReferenceUseCase::class,
            qualifier,
            parameters,
        )
    }
}
