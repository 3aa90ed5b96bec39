/*
 * Provides GetSectionByLabelUseCase to Koin by resolving SectionRepo from the given scope and
 * handing it to the constructor; injection parameters go unread, and a missing SectionRepo binding
 * stops creation.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.repo.SectionRepo

internal object UseCaseModuleUseCaseModuleClosure1x72 : (Scope, ParametersHolder) -> GetSectionByLabelUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSectionByLabelUseCase {
        return GetSectionByLabelUseCase(scope.get<SectionRepo>())
    }
}
