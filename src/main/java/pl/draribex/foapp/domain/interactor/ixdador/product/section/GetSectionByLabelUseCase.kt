/*
 * Forwards a label to the section repository and returns its section stream; without the operator
 * modifier, callers must write invoke explicitly.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.SectionRepo

class GetSectionByLabelUseCase(
    private val sectionRepo: SectionRepo
) {

    fun invoke(label: String): Observable<List<Section>> =
        sectionRepo.getSectionsByLabel(label)

}
