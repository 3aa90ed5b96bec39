/*
 * A data-layer copy of a profile's id, token and name, built from the domain BaseProfile.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.profile

import pl.galverex.mobile.amb.domain.model.profile.BaseProfile

data class BaseProfilePojo(val id: Int, val token: String, val name: String) {

    companion object {

        /**
         * Named arguments keep token and name from being swapped, because both are strings.
         */
        fun toPojo(profile: BaseProfile): BaseProfilePojo =
            BaseProfilePojo(
                id = profile.id,
                token = profile.token,
                name = profile.name
            )
    }
}
