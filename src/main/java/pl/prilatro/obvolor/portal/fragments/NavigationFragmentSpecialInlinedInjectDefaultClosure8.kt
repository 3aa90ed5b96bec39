/*
 * Supplies ShouldShowLanguageChangeDialogUseCase from a component's Koin default scope, using the
 * qualifier and parameters stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.ixdador.language.ShouldShowLanguageChangeDialogUseCase

class NavigationFragmentSpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ShouldShowLanguageChangeDialogUseCase {

    /**
     * Each call repeats the lookup, so scoping and reuse follow the Koin definition, and Koin
     * throws when no definition matches.
     */
    override fun invoke(): ShouldShowLanguageChangeDialogUseCase =
        callbacks.getDefaultScope().get(ShouldShowLanguageChangeDialogUseCase::class, qualifier, parameters)
}
