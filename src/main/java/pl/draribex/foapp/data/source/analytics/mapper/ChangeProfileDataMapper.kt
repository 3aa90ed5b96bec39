/*
 * Builds an analytics parameter map that describes a profile switch. It pairs the previous and the
 * current Profile's name, id and type under two separate sets of keys. Each value is handed to
 * addTextToMap together with its key and the map being filled, so that call decides how the value
 * lands in the map.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.Profile

internal object ChangeProfileDataMapper {

    private const val PREV_PROFILE_NAME = "param_previous_user_profile_name"
    private const val PREV_PROFILE_ID = "param_previous_user_profile_id"
    private const val PREV_USER_TYPE = "param_previous_user_profile_type"

    private const val CURRENT_PROFILE_NAME = "param_current_user_profile_name"
    private const val CURRENT_PROFILE_ID = "param_current_user_profile_id"
    private const val CURRENT_PROFILE_TYPE = "param_current_user_profile_type"

    /**
     * Previous-profile entries are added first, and mutableMapOf keeps insertion order, so the map
     * iterates over the previous profile before the current one.
     */
    fun getUserParametersToMap(currentProfile: Profile, previousProfile: Profile): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            addTextToMap(PREV_PROFILE_NAME,previousProfile.name, this)
            addTextToMap(PREV_PROFILE_ID,previousProfile.id, this)
            addTextToMap(PREV_USER_TYPE,previousProfile.type, this)
            addTextToMap(CURRENT_PROFILE_NAME,currentProfile.name, this)
            addTextToMap(CURRENT_PROFILE_ID,currentProfile.id, this)
            addTextToMap(CURRENT_PROFILE_TYPE,currentProfile.type, this)
        }
}
