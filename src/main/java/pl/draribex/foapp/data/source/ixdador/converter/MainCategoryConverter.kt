/*
 * Turns a category API object into a domain Category, replacing a missing id with 0 and missing
 * strings with empty strings, while level passes through unchanged; only pojoToDomain is
 * overridden.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.domain.model.Category

object MainCategoryConverter : Converter<Nothing, MainCategoryPojo, Category> {

    override fun pojoToDomain(pojo: MainCategoryPojo) = with(pojo) {
        Category(
            id = id ?: 0,
            name = name ?: "",
            label = label ?: "",
            type = type ?: "",
            key = key ?: "",
            slug = slug ?: "",
            level = level
        )
    }

}
