/*
 * Koin definition that returns an AnalyticsDelegate implemented by FirebaseAnalyticsDelegateImpl,
 * fed with the scope's Context, ParametersProvider and GetTenantUseCase.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.google.FirebaseAnalyticsDelegateImpl
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

internal object RepoModuleRepoModuleClosure1x6 : Function2<Scope, ParametersHolder, AnalyticsDelegate> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AnalyticsDelegate {
        // ParametersProvider is the same type the IpressoDelegateImpl definition takes, so both
        // delegates resolve it from the same Koin binding.
        return FirebaseAnalyticsDelegateImpl(
            scope.get<Context>(),
            scope.get<ParametersProvider>(),
            scope.get<GetTenantUseCase>()
        )
    }
}
