/*
 * Provides a StyleDao constructed from the Application registered with Koin, ignoring any
 * injection parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.style.StyleDao

internal object AppModuleAppModuleClosure1x11 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> StyleDao {

  /**
   * Needs an Android context set when Koin starts, or androidApplication() throws before the DAO
   * is built.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = StyleDao(scope.androidApplication())
}
