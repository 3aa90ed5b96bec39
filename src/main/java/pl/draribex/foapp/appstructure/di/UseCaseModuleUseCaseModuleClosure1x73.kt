/*
 * Builds a GetProgrammesForOttLiveUseCase inside a Koin scope by resolving its single
 * IxdaDorItemRepo dependency and handing it to the constructor.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x73 : Lambda<GetProgrammesForOttLiveUseCase>(2), Function2<Scope, ParametersHolder, GetProgrammesForOttLiveUseCase> {
    /**
     * Each call does its own lookup and constructs a new use case object around whatever repo the
     * scope returns.
     */
    override operator fun invoke(scope: Scope, holder: ParametersHolder): GetProgrammesForOttLiveUseCase {
        // Resolution fails at call time if no IxdaDorItemRepo is bound in this scope.
        val repo: IxdaDorItemRepo = scope.get()
        return GetProgrammesForOttLiveUseCase(repo)
    }
}
