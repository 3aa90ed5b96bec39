/*
 * Declares category lookups by id, type, label, top level or parent id, each returning a Single or
 * an Observable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.category.CategorySport

interface CategoryRepo {
    /**
     * Overloaded by parameter type: the Int id returns one CategorySport as a Single, while the
     * String id returns a nullable Category stream.
     */
    fun getCategoryById(id: Int): Single<CategorySport>
    fun getCategoryById(id: String): Observable<Category?>
    fun getCategoriesByType(type: String, isMain: Boolean): Observable<List<Category>>
    fun getCategoriesByLabel(label: String): Observable<List<Category>>
    val topLevelCategories: Observable<List<Category>>
    fun getSubCategoriesById(id: Int): Observable<List<Category>>
}
