/*
 * Converts a subcategory response object into the domain Category, turning each null text field
 * into an empty string while id and level are copied unchanged.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.foapp.domain.model.Category

internal object SubCategoryConverter : Converter<Nothing, SubCategoryPojo, Category> {
    override fun pojoToDomain(pojo: SubCategoryPojo): Category = Category(
        id = pojo.id,
        name = pojo.name ?: "",
        label = pojo.label ?: "",
        type = pojo.type ?: "",
        key = pojo.key ?: "",
        slug = pojo.slug ?: "",
        level = pojo.level
    )
}
