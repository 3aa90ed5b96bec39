/*
 * Provides a CurrentProfileDao constructed from the Koin-registered Application, ignoring the
 * ParametersHolder argument.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao

internal object AppModuleAppModuleClosure1x9 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> CurrentProfileDao {

  /**
   * androidApplication() throws here when Koin has no Android context.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    CurrentProfileDao(scope.androidApplication())
}
