/*
 * Turns a search section into its analytics label: two sections have fixed labels, and every other
 * section uses its lowercased enum name.
 */
package pl.prilatro.obvolor.portal.utils.analytics

import pl.prilatro.obvolor.portal.managers.SearchProvider

fun SearchProvider.SearchSection.analyticsName(): String {
    return when (this) {
        SearchProvider.SearchSection.LIVE_CATCHUP -> "live_tv"
        SearchProvider.SearchSection.TVOD -> "rent"
        else -> this.name.lowercase()
    }
}
