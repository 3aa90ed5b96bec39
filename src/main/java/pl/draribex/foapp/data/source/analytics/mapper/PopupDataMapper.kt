/*
 * Packs the view, popup and button names of a popup interaction into an analytics parameter map,
 * passing each through addTextToMap in that order.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap

internal object PopupDataMapper {

    private const val PARAM_VIEW_NAME = "param_view_name"
    private const val PARAM_POPUP_NAME = "param_popup_name"
    private const val PARAM_BUTTON_NAME = "param_button_name"

    fun getPopupParametersToMap(viewName: String, popupName: String, buttonName: String): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            addTextToMap(PARAM_VIEW_NAME,viewName, this)
            addTextToMap(PARAM_POPUP_NAME,popupName, this)
            addTextToMap(PARAM_BUTTON_NAME,buttonName, this)
        }
}
