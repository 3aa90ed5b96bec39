/*
 * Deprecated holder for one category's product list with its total count; empty gives zero count,
 * no items and blank category fields.
 */
package pl.draribex.foapp.domain.model

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

@Deprecated(message = "use Page and PageMetadata")
data class AllProductsData(
    val allProductsCount: Int,
    val allProducts: List<IxdaDorItem>,
    val categoryName: String,
    val categoryLabel: String,
    val categoryId: String
) {
    companion object {
        val empty = AllProductsData(0, emptyList(), "", "", "")
    }
}
