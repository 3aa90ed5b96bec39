/*
 * Provides GetLiveOttProgrammeUseCase to Koin by resolving IxdaDorItemRepo from the given scope
 * and using it as the use case's only constructor argument.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetLiveOttProgrammeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x8 : Lambda<GetLiveOttProgrammeUseCase>(2), Function2<Scope, ParametersHolder, GetLiveOttProgrammeUseCase> {
    /**
     * Each call yields a new use case object built around the repo that the scope resolves.
     */
    override operator fun invoke(scope: Scope, holder: ParametersHolder): GetLiveOttProgrammeUseCase {
        // Resolution fails when IxdaDorItemRepo has no binding in this scope.
        val repo: IxdaDorItemRepo = scope.get()
        return GetLiveOttProgrammeUseCase(repo)
    }
}
