/*
 * Maps LocaleUpdater requests onto the existing LegacyLocaleUpdater value instead of constructing
 * a new instance.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.apputils.LocaleUpdater
import pl.prilatro.obvolor.portal.utils.LegacyLocaleUpdater

internal object AppModuleAppModuleClosure1x12 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> LocaleUpdater {

  /**
   * Returning it through the declared LocaleUpdater type lets requesters depend only on that type.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): LocaleUpdater = LegacyLocaleUpdater
}
