/*
 * Supplies PerformanceAnalyticsDelegate to Koin as a FirebasePerformanceAnalyticsDelegateImpl that
 * takes no dependencies.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.google.FirebasePerformanceAnalyticsDelegateImpl
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsDelegate

internal object RepoModuleRepoModuleClosure1x8 :
    Function2<Scope, ParametersHolder, PerformanceAnalyticsDelegate> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PerformanceAnalyticsDelegate {
        // Neither the scope nor the parameters are read, so each call yields a new instance with
        // no injected state.
        return FirebasePerformanceAnalyticsDelegateImpl()
    }
}
