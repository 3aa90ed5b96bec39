/*
 * Supplies a LanguageDao built on the Android Application object held by the Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao

internal object AppModuleAppModuleClosure1x10 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> LanguageDao {

  /**
   * androidApplication() throws when Koin was started without an Android context, so this
   * definition needs one registered.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    LanguageDao(scope.androidApplication())
}
