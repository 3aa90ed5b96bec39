/*
 * Holds the catalog sort order chosen in a sections fragment, or null.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.lifecycle.ViewModel
import pl.prilatro.obvolor.portal.models.SortOrder

class BaseSectionsFragmentViewModel : ViewModel() {
    var savedCatalogSortOrder: SortOrder? = null
}
