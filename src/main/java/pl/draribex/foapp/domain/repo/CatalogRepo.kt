/*
 * Declares a catalog lookup that returns sections for a label, with an optional parent.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

interface CatalogRepo {
    fun getCatalog(label: String, parent: String?): Observable<List<Section>>
}
