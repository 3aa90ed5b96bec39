/*
 * Forwards a catalog lookup by label, with an optional parent, to the catalog repository and
 * returns its stream of sections unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CatalogRepo

class GetCatalogByLabelUseCase(
    private val sectionRepo: CatalogRepo
) {

    operator fun invoke(label: String, parent: String?): Observable<List<Section>> =
        sectionRepo.getCatalog(label, parent = parent)

}
