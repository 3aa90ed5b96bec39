/*
 * Builds the analytics parameter map for a search event: the phrase fills both the search-phrase
 * and previous-view-name entries, and the previous view type is always SEARCH.
 */
package pl.prilatro.obvolor.portal.utils.analytics

import pl.prilatro.obvolor.portal.utils.search.SearchDetails

object SearchDetailsMapper {
    fun map(details: SearchDetails): Map<String, Any?> {
        // The section goes through analyticsName, so LIVE_CATCHUP is sent as live_tv.
        return mapOf(
            SEARCH_PHRASE to details.phrase,
            SECTION_REFERENCE to details.section.analyticsName(),
            PREVIOUS_VIEW_TYPE to SEARCH,
            PREVIOUS_VIEW_NAME to details.phrase
        )
    }

    const val SEARCH = "SEARCH"
    const val SEARCH_PHRASE = "param_search_phrase"
    const val SECTION_REFERENCE = "param_section_reference"
    const val PREVIOUS_VIEW_TYPE = "prev_view_type"
    const val PREVIOUS_VIEW_NAME = "prev_view_name"
}
