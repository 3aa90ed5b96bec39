/*
 * Recommendation section read through Gson. The JSON key "type_" fills type, and every field is
 * optional.
 */
package pl.prilatro.obvolor.portal.models

import com.google.gson.annotations.SerializedName

data class Recommendation(
        @SerializedName("type_")
        val type:String? = null,
        val id: Int? = null,
        val title: String? = null,
        val streamLocation: String? = null,
        val elements: List<SectionElement> = emptyList(),
        val sectionReference: String? = null
)
