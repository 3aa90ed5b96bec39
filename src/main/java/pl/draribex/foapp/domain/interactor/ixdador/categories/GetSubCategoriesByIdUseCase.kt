/*
 * Fetches the subcategories of a category by id as a Single; singleOrError makes it fail if the
 * repository emits no lists or more than one.
 */
package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

/**
 * Allows for fetching subcategories for given Category.
 */
class GetSubCategoriesByIdUseCase(
    private val repo: CategoryRepo
) {

    operator fun invoke(categoryId: Int): Single<List<Category>> =
        repo.getSubCategoriesById(categoryId).singleOrError()
}
