package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Single
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.draribex.foapp.domain.repo.CategoryRepo

/**
 * Allows for fetching category details based on category id.
 */
class GetCategoryByIdUseCase(private val repo: CategoryRepo) {
    /**
     * Passes the id straight to the repository; what happens for an unknown id is left to the
     * repository.
     */
    operator fun invoke(categoryId: Int): Single<CategorySport> = repo.getCategoryById(categoryId)
}
