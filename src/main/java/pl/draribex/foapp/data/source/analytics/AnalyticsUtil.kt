/*
 * Holds section-name constants for analytics and builds composite section values by joining the
 * detail view name and a title with a slash, so the recommended section becomes
 * "detail/recommended".
 */
package pl.draribex.foapp.data.source.analytics

object AnalyticsUtil {

    object Section {
        const val VIEW_NEXT_EPISODE = "nextEpisode"
        const val VIEW_EPISODE_LIST = "episode_list"
        const val VIEW_DETAIL = "detail"
        const val VIEW_SEARCH = "search"
        const val TITLE_RECOMMENDED = "recommended"
        const val TITLE_CLIPS = "clips"

        fun getDetailRecommendedSectionValue(): String {
            return "$VIEW_DETAIL/$TITLE_RECOMMENDED"
        }

        fun getDetailClipsSectionValue(): String {
            return "$VIEW_DETAIL/$TITLE_CLIPS"
        }
    }
}
