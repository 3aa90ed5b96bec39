/*
 * Supplier that resolves LegacyUpdatePushTokenUseCase from the component's Koin default scope on
 * each invoke, using the stored qualifier and parameters.
 */
package pl.prilatro.obvolor.portal.utils

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.legacy.usecases.analytics.LegacyUpdatePushTokenUseCase

class TvPlayFirebaseMessagingServiceSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> LegacyUpdatePushTokenUseCase {
    override fun invoke(): LegacyUpdatePushTokenUseCase {
        // Whether repeated calls return one shared instance or new ones depends on the Koin
        // definition.
        return callbacks.getDefaultScope().get(LegacyUpdatePushTokenUseCase::class, qualifier, parameters)
    }
}
