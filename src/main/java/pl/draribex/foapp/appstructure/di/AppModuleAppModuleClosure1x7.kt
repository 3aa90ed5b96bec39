/*
 * Supplies a TokenDao created from the Context resolved through Koin, without using any parameters
 * passed at injection.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.auth.dao.TokenDao

internal object AppModuleAppModuleClosure1x7 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> TokenDao {

  /**
   * Requires a Context binding in the graph.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = TokenDao(scope.get<Context>())
}
