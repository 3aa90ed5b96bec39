/*
 * Binds the NpawVideoDelegate type to a concrete NpawPlayerDelegate, so requesters receive the
 * player implementation without naming it. The delegate gets the Android Application plus the
 * tenant and subscriber-detail use cases, all pulled from the Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw.NpawPlayerDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw.NpawVideoDelegate

internal object AppModuleAppModuleClosure1x6 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> NpawVideoDelegate {

  /**
   * All three lookups run at request time; a missing Android context or use case declaration
   * throws, and no delegate is built.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): NpawVideoDelegate {
    return NpawPlayerDelegate(
      scope.androidApplication(),
      scope.get<GetTenantUseCase>(),
      scope.get<GetSubscriberDetailUseCase>()
    )
  }
}
