/*
 * Koin factory function that creates a LocalProductCache with its no-argument constructor, so it
 * looks nothing up in the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache

internal object UtilsModuleUtilsModuleClosure1x14 : (Scope, ParametersHolder) -> LocalProductCache {
    override fun invoke(scope: Scope, holder: ParametersHolder): LocalProductCache {
        return LocalProductCache()
    }
}
