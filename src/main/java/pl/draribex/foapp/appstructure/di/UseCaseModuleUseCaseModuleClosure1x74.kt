/*
 * Produces a GetOttLiveByIdUseCase for a Koin scope by looking up IxdaDorItemRepo by type and
 * passing it straight into the use case constructor.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetOttLiveByIdUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x74 : Lambda<GetOttLiveByIdUseCase>(2), Function2<Scope, ParametersHolder, GetOttLiveByIdUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): GetOttLiveByIdUseCase {
        // Throws when the scope has no IxdaDorItemRepo definition.
        val repo: IxdaDorItemRepo = scope.get()
        // A new use case instance is created on every invocation, built around whichever repo
        // object the scope resolved.
        return GetOttLiveByIdUseCase(repo)
    }
}
