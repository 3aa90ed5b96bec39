/*
 * Holds an avatar's id and image url, both nullable and null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileAvatarPojo(

	val id: Int? = null,

	val url: String? = null
)
