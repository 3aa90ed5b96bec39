/*
 * Provides an IpressoContactDao built with whatever Context the Koin scope resolves, instead of
 * going through androidApplication().
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao

internal object AppModuleAppModuleClosure1x4 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> IpressoContactDao {

  /**
   * Resolution fails if the graph has no Context binding.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    IpressoContactDao(scope.get<Context>())
}
