/*
 * Creates a PlayableProgrammeDelegate with no dependencies, ignoring both the scope and any passed
 * parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate

internal object AppModuleAppModuleClosure1x2 : (
  @ParameterName(name = "scope") Scope,
  @ParameterName(name = "params") ParametersHolder
) -> PlayableProgrammeDelegate {

  /**
   * Each invocation constructs a new delegate object.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ) = PlayableProgrammeDelegate()
}
