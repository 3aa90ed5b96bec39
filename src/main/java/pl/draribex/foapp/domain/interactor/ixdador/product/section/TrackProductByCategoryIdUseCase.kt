/*
 * Resolves a category id to its category, then streams the sections registered under that
 * category's label.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.SectionRepo

class TrackProductByCategoryIdUseCase(
    private val categoryRepo: CategoryRepo,
    private val sectionRepo: SectionRepo
) {

    /**
     * flatMap starts one section lookup per emitted category and merges their outputs, so a
     * category stream that emits twice yields sections from both lookups.
     */
    operator fun invoke(categoryId: String): Observable<List<Section>> =
        categoryRepo.getCategoryById(categoryId)
            .flatMap { category ->
                sectionRepo.getSectionsByLabel(category.label)
            }
}
