/*
 * Passes a label straight to the category repository and returns its Observable of category lists
 * unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

class GetSubCategoriesByLabelUseCase(private val categoryRepo: CategoryRepo) {

    operator fun invoke(label: String): Observable<List<Category>> =
        categoryRepo.getCategoriesByLabel(label)

}
