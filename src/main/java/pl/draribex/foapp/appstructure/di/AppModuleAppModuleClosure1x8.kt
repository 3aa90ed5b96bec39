/*
 * Exposes the IxdaDorDatabase to Koin using the Application held by the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase

/**
 * Koin factory for IxdaDorDatabase, delegating to its getInstance.
 */
internal object AppModuleAppModuleClosure1x8 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> IxdaDorDatabase {

  /**
   * Whether repeated calls share one database depends on getInstance, because this closure caches
   * nothing itself.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    IxdaDorDatabase.getInstance(scope.androidApplication())
}
