/*
 * JSON body for a bookmark request: an item id, a copy of the profile and an optional play time,
 * buildable directly from a domain Profile.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.domain.model.Profile

@JsonClass(generateAdapter = true)
data class BookmarkRequestBody(
    val itemId: Int,
    val profile: ProfileDto,
    val playTime: Int? = null,
) {

    /**
     * A null profile token becomes an empty string, because ProfileDto requires a non-null token.
     */
    constructor(itemId: Int, profile: Profile, playTime: Int? = null) : this(
        itemId = itemId,
        profile = ProfileDto(
            id = profile.id,
            token = profile.token.orEmpty(),
            name = profile.name,
        ),
        playTime = playTime,
    )

    @JsonClass(generateAdapter = true)
    data class ProfileDto(
        val id: Int,
        val token: String,
        val name: String,
    )
}
