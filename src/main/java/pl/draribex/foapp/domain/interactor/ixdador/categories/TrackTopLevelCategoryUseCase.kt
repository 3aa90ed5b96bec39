package pl.draribex.foapp.domain.interactor.ixdador.categories

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.repo.CategoryRepo

/**
 * Allows for observing changes in top level categories.
 */
class TrackTopLevelCategoryUseCase(
    private val categoryRepo: CategoryRepo
) {

    /**
     * The stream keeps emitting as top level categories change, so callers must dispose the
     * subscription.
     */
    operator fun invoke(): Observable<List<Category>> = categoryRepo.topLevelCategories

}
