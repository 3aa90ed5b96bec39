/*
 * A function object that, when called, gets GetCategoryByIdUseCase from the Koin default scope of
 * the given component, using the stored qualifier and parameters. A lazy delegate can call it to
 * resolve the use case on first use.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategoryByIdUseCase

class CategorySectionFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetCategoryByIdUseCase {

    override fun invoke(): GetCategoryByIdUseCase {
        return with(thisInject) { getDefaultScope().get(qualifier, parameters) }
    }
}
