/*
 * Declares section lookups by label, CategorySport lists by category label or by label plus
 * category id, and the alphabet characters as a Single.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

interface SectionRepo {
    fun getSectionsByLabel(label: String): Observable<List<Section>>
    fun getSectionsByCategoryLabel(key: String): Observable<List<CategorySport>>
    fun getSectionsByLabelAndCategoryId(cLabel: String, categoryId: Int): Observable<List<CategorySport>>
    val alphabetCharacters: Single<List<String>>
}
