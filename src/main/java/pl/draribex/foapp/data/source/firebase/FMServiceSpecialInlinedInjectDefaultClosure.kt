package pl.draribex.foapp.data.source.firebase

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase

/**
 * Provides an update push token use case from the component's default scope
 */
internal class FMServiceSpecialInlinedInjectDefaultClosure(
  private val thisInject: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> UpdatePushTokenUseCase {

  /**
   * Get the value from the default scope of the component
   */
  override fun invoke(): UpdatePushTokenUseCase {
    // Resolution happens on each call, so the default scope is looked up at invoke time rather
    // than when this closure is built; a null qualifier picks the unqualified definition.
    return thisInject.getDefaultScope().get(qualifier = qualifier, parameters = parameters)
  }
}
