/*
 * Koin definition that answers DevLogger requests with a TimberDevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.TimberDevLogger
import pl.draribex.foapp.domain.DevLogger

internal object AppModuleAppModuleClosure1x1 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> DevLogger {

  /**
   * Neither the scope nor the parameters are read, and each call constructs a fresh logger.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): DevLogger = TimberDevLogger()
}
