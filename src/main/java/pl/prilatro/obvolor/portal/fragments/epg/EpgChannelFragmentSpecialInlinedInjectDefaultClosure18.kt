/*
 * Provides a LegacyAddToFavoritesUseCase by resolving it from the Koin default scope of the stored
 * component when called, with the given qualifier and parameter supplier.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase

/**
 * As a () -> LegacyAddToFavoritesUseCase it fits any provider slot, such as a lazy initializer.
 */
class EpgChannelFragmentSpecialInlinedInjectDefaultClosure18(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LegacyAddToFavoritesUseCase {

    override fun invoke(): LegacyAddToFavoritesUseCase {
        return componentCallbacks.getDefaultScope().get(
            LegacyAddToFavoritesUseCase::class,
            qualifier,
            parameters,
        )
    }
}
