/*
 * Subcategory record whose id defaults to 0; level sits outside the constructor, stays null, and
 * its adapter never reads or writes it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryPojo(

        val id: Int = 0,

        val name: String? = null,

        val type: String? = null,

        val label: String? = null,

        val key: String? = null,

        val slug: String? = null
) {
        val level: String? = null
}
