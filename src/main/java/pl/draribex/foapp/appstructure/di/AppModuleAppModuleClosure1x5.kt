/*
 * Provides an IpressoConfigurationDao built from the Context that the Koin scope resolves,
 * ignoring the injection parameters.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao

internal object AppModuleAppModuleClosure1x5 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> IpressoConfigurationDao {

  /**
   * Throws during resolution when no Context is bound.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    IpressoConfigurationDao(scope.get<Context>())
}
