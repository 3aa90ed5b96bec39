/*
 * Assembles a WatchedBookmarkControllerFactory from three bookmark use cases, each looked up in
 * the same Koin scope that runs this definition. The lookups run only when the factory is
 * requested, so those use cases must be declared in a module that is loaded by then.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.WatchedBookmarkControllerFactory

internal object AppModuleAppModuleClosure1x3 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> WatchedBookmarkControllerFactory {

  override fun invoke(scope: Scope, params: ParametersHolder): WatchedBookmarkControllerFactory {
    // If any of the three use cases has no declaration, scope.get throws and no factory is
    // created.
    return WatchedBookmarkControllerFactory(
      scope.get<PostWatchedBookmarkUseCase>(),
      scope.get<GetBookmarkPlayTimeByIdUseCase>(),
      scope.get<GetBookmarkMinTimeUseCase>()
    )
  }
}
