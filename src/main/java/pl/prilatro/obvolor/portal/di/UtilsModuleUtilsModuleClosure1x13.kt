/*
 * Koin factory function that wraps a ReportShowAppViewUseCase, resolved from the same scope, in a
 * new AnalyticsViewEventLogger.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger

internal object UtilsModuleUtilsModuleClosure1x13 : (Scope, ParametersHolder) -> AnalyticsViewEventLogger {
    override fun invoke(scope: Scope, holder: ParametersHolder): AnalyticsViewEventLogger {
        // This lookup fails at resolution time unless a ReportShowAppViewUseCase definition is
        // registered and visible to this scope.
        val reportShowAppViewUseCase = scope.get<ReportShowAppViewUseCase>()
        return AnalyticsViewEventLogger(reportShowAppViewUseCase)
    }
}
