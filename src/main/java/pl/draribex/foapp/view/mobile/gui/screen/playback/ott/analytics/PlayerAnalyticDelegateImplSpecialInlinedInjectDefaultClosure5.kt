package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase

/**
 * Lazily resolves [GetCurrentProfileUseCase] from the component's own scope, or from the root scope
 * when the component has no scope of its own.
 */
@OptIn(KoinInternalApi::class)
class PlayerAnalyticDelegateImplSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<GetCurrentProfileUseCase> {

    /**
     * Resolution happens on each call, so a lazy delegate built from this resolves only on first
     * access.
     */
    override fun invoke(): GetCurrentProfileUseCase {
        val scope =
            (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)

        // The qualifier and parameter supplier are passed through unchanged, so null means the
        // default binding with no parameters.
        return scope.get(GetCurrentProfileUseCase::class, qualifier, function)
    }
}
