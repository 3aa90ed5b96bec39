/*
 * Builds a DeleteWatchedUseCase for Koin around a WatchedManager resolved from the requesting
 * scope. The caller's parameters are not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.bookmarks.DeleteWatchedUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x122 : Function2<Scope, ParametersHolder, DeleteWatchedUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): DeleteWatchedUseCase {
        // WatchedManager is resolved with no qualifier, and Koin throws when that type has no
        // definition.
        val watchedManager: WatchedManager = `$this$factory`.get(WatchedManager::class, null, null)
        return DeleteWatchedUseCase(watchedManager)
    }
}
