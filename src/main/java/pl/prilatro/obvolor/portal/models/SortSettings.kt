/*
 * Pairs the orders a screen offers with the chosen one, null when none is chosen.
 */
package pl.prilatro.obvolor.portal.models

data class SortSettings(
    val supportedSortOrders: List<SortOrder>,
    val selectedSortOrder: SortOrder? = null
)
