/*
 * Builds the analytics user parameters: the tenant plus the name, id and type of one Profile, each
 * written through addTextToMap.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.Profile

internal object UserDataMapper {

    private const val TENANT = "param_tenant"
    private const val USER_PROFILE_NAME = "param_user_profile_name"
    private const val USER_PROFILE_ID = "param_user_profile_id"
    private const val USER_PROFILE_TYPE = "param_user_profile_type"

    /**
     * Both inputs may be null. A null profile makes all three profile values null through the safe
     * calls, and tenant stays null unless a caller passes it.
     */
    fun getUserParametersToMap(tenant: String? = null, profile: Profile?): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            addTextToMap(TENANT, tenant, this)
            addTextToMap(USER_PROFILE_NAME, profile?.name, this)
            addTextToMap(USER_PROFILE_ID, profile?.id, this)
            addTextToMap(USER_PROFILE_TYPE, profile?.type, this)
        }
}
