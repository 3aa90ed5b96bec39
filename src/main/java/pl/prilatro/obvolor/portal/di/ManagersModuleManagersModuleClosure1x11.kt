/*
 * A Koin definition function that builds a SectionHeroConfig.Factory, pulling all four constructor
 * arguments from the dependency graph of the given scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroConfig

internal object ManagersModuleManagersModuleClosure1x11 : (Scope, ParametersHolder) -> SectionHeroConfig.Factory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SectionHeroConfig.Factory {
        // Each scope.get() call infers its requested type from the matching constructor parameter,
        // so the Factory's signature decides which definitions must be registered.
        return SectionHeroConfig.Factory(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
