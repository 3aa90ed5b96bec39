package pl.draribex.foapp.data.source.firebase

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.ixdador.notification.AddNotificationUseCase

/**
 * Provides an add notification use case from the component's default scope
 */
internal class FMServiceSpecialInlinedInjectDefaultClosure2(
  private val thisInject: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> AddNotificationUseCase {

  /**
   * Get the value from the default scope of the component
   */
  override fun invoke(): AddNotificationUseCase {
    // Resolved on each invoke from the component's default scope; a null qualifier or null
    // parameters factory falls back to the plain definition for the use case type.
    return thisInject.getDefaultScope().get(qualifier = qualifier, parameters = parameters)
  }
}
