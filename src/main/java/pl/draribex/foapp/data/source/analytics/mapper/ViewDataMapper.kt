/*
 * Produces the screen-view parameters for analytics: one function writes a view's name and type
 * under the current-view keys, the other writes them under the previous-view keys.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap

object ViewDataMapper {

    private const val PARAM_VIEW_NAME = "param_view_name"
    private const val PARAM_VIEW_TYPE = "param_view_type"

    private const val PARAM_PREVIOUS_NAME = "param_prev_view_name"
    private const val PARAM_PREVIOUS_TYPE = "param_prev_view_type"

    /**
     * Each call returns a new map holding at most the two current-view entries.
     */
    fun getViewParametersToMap(
        viewName: String,
        viewType: String
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        addTextToMap(PARAM_VIEW_NAME, viewName, this)
        addTextToMap(PARAM_VIEW_TYPE, viewType, this)
    }

    /**
     * Uses the prev_view keys, which differ from the current-view ones, so this map and the one
     * above never share a key.
     */
    fun getPreviousViewParametersToMap(
        viewName: String,
        viewType: String
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        addTextToMap(PARAM_PREVIOUS_NAME, viewName, this)
        addTextToMap(PARAM_PREVIOUS_TYPE, viewType, this)
    }
}
