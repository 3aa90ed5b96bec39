/*
 * A Koin definition function that creates a LegacyRatingsRepository, taking its only dependency
 * from the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository

internal object ManagersModuleManagersModuleClosure1x17 : (Scope, ParametersHolder) -> LegacyRatingsRepository {
    /**
     * The type that scope.get() requests is inferred from the constructor parameter, so that type
     * must have its own registered definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LegacyRatingsRepository {
        return LegacyRatingsRepository(scope.get())
    }
}
